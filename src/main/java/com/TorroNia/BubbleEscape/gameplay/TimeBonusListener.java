/*
 * Shows values[0] as a minutes:seconds time bonus and values[1] as the score on each tween update.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class TimeBonusListener implements TweenUpdateListener
{
	final GameScreen screen;

	TimeBonusListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onUpdate(Object userData, Tween tween, float[] values,
			float progress, float dt)
	{
		// Takes values[0] as seconds. For example, 125.7 gives mm = 2 and ss = 5, which displays
		// as "2:05" because single-digit seconds are zero-padded.
		int mm = (int) (values[0] / 60);
		int ss = (int) (values[0] - mm * 60);

		screen.timeBonusLabel.setText("Time Bonus : " + mm
				+ ":" + (ss < 10 ? "0" + ss : ss + ""));

		screen.scoreLabel.setText((int) values[1] + "");
	}
}
