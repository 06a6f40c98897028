/*
 * On each tween update, shows values[0] as the continued penalty and values[1] as the score, both
 * truncated to int.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class PenaltyScoreListener implements TweenUpdateListener
{
	final GameScreen screen;

	PenaltyScoreListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onUpdate(Object userData, Tween tween, float[] values,
			float progress, float dt)
	{
		screen.timeBonusLabel.setText("Continued Penalty : "
				+ (int) values[0]);
		screen.scoreLabel.setText((int) values[1] + "");
	}
}
