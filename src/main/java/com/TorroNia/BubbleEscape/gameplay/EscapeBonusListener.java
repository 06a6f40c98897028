/*
 * On each tween update, shows values[0] as the escape bonus and values[1] as the score, both
 * truncated to int, so the two labels count together as the tween runs.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class EscapeBonusListener implements TweenUpdateListener
{
	final GameScreen screen;

	EscapeBonusListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onUpdate(Object userData, Tween tween, float[] values,
			float progress, float dt)
	{
		screen.timeBonusLabel.setText("Escapes Bonus : "
				+ (int) values[0]);

		screen.scoreLabel.setText((int) values[1] + "");
	}
}
