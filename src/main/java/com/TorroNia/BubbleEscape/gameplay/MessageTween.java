/*
 * Plays the counting sound when the tween starts. On completion it starts a new tween on the bonus
 * label, shows the tween's user data as text and recentres the label.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class MessageTween extends TweenListener
{
	final GameScreen screen;

	MessageTween(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onComplete(Tween tween)
	{
		Tween.create(
				screen.timeBonusLabel,
				3, 0.3f)
				.from2(0).from(1).start(screen.tweenManager);

		// The user data must be a String, or this cast throws ClassCastException.
		screen.timeBonusLabel.setText((String) tween.getUserData());

		screen.timeBonusLabel
				.setX((screen.game.designWidth - screen.timeBonusLabel.getWidth())
						/ 2);
	}

	@Override
	public void onStart(Tween tween)
	{
		screen.scoreCountingSound.play(screen.game.soundVolume);
	}
}
