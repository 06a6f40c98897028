/*
 * On each tween update, shows values[0] as the level clearing bonus and values[1] as the score,
 * both truncated to int, so the two labels count together.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class LevelBonusListener implements TweenUpdateListener
{
	final GameScreen screen;

	LevelBonusListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onUpdate(Object userData, Tween tween, float[] values,
			float progress, float dt)
	{
		screen.timeBonusLabel.setText("Level Clearing Bonus : "
				+ (int) values[0]);

		screen.scoreLabel.setText((int) values[1] + "");
	}
}
