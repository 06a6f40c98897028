/*
 * Plays the score-counting sound when a summary score tween starts. When that tween completes, it
 * starts a 0.3 s tween on the screen's time-bonus label, sets the label to the tween's user-data
 * string and centres it horizontally.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class BonusTextTweenListener extends TweenListener
{
	final GameScreen levelClear;
	BonusTextTweenListener (GameScreen l)
	{
		this.levelClear = l;
	}
	@Override
	public void onComplete (Tween tween)
	{
		Tween.create (levelClear.timeBonusLabel, 3, 0.3f).from2(0).from(1).start(levelClear.tweenManager);
		levelClear.timeBonusLabel.setText ((String)tween.getUserData());
		levelClear.timeBonusLabel.setX ((levelClear.game.designWidth - levelClear.timeBonusLabel.getWidth()) / 2);
	}
	@Override
	public void onStart (Tween tween)
	{
		levelClear.scoreCountingSound.play (levelClear.game.soundVolume);
	}
}
