/*
 * On every repeat of the tween it listens to, launches a randomly placed, randomly tinted firework
 * on the scene and plays the firework sound at the game's volume. Start and completion do nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

class BubbleSpawnTween extends TweenListener
{
	final GameScreen screen;

	BubbleSpawnTween(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onComplete(Tween tween)
	{
	}

	@Override
	public void onRepeatStart(Tween tween, int count)
	{
		// X falls in [200, designWidth - 200] and Y in [500, designHeight - 200]. Each colour
		// channel is drawn from 0.65 to 1 so the bursts stay bright.
		screen.game.scene.playFirework(MathUtils.random(200,
				screen.game.designWidth - 200), MathUtils.random(500,
				screen.game.designHeight - 200), screen, 1f, new Color(
				MathUtils.random(0.65f, 1.0f), MathUtils.random(0.65f, 1.0f),
				MathUtils.random(0.65f, 1.0f), 1.0f), 36, 350);
		screen.fireworkSound.play(screen.game.soundVolume);
	}
}
