/*
 * Plays the highscore sound at the game's volume when the tween starts. Completion does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ExitSoundTween extends TweenListener
{
	final GameScreen screen;

	ExitSoundTween(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onComplete(Tween tween)
	{

	}

	@Override
	public void onStart(Tween tween)
	{
		screen.highscoreSound.play(screen.game.soundVolume);
	}
}
