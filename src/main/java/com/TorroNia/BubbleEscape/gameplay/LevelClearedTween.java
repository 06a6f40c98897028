/*
 * Plays the score-counting sound when the tween starts. When the tween completes, it starts a new
 * tween on the bonus label, replaces the label's text with a rating, recentres it and shows the
 * exact final score.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class LevelClearedTween extends TweenListener
{
	final GameScreen screen;

	LevelClearedTween(GameScreen screen)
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

		// Count 0 gives "Level Cleared" and count 1 gives "Good". Count 2 gives "Great" above
		// 50000, otherwise "Good". Count 3 gives "Awesome" on a new highscore, otherwise
		// "Excellent" above 75000, otherwise "Great". Any other count leaves the text unchanged.
		// For example, count 3 with a score of 80000 and no highscore gives "Excellent".
		switch (screen.selectedCount)
		{
		case 0:
			screen.timeBonusLabel.setText("Level Cleared");
			break;
		case 1:
			screen.timeBonusLabel.setText("You are Good");
			break;
		case 2:
			if (screen.world.score > 50000)
				screen.timeBonusLabel.setText("You are Great");
			else
				screen.timeBonusLabel.setText("You are Good");
			break;
		case 3:
			if (screen.newHighscore)
				screen.timeBonusLabel.setText("You are Awesome");
			else
			{
				if (screen.world.score > 75000)
					screen.timeBonusLabel.setText("You are Excellent");
				else
					screen.timeBonusLabel.setText("You are Great");
			}
			break;
		}

		// Centring happens after the text is set because the width depends on the text. For
		// example, a 300-wide label on an 800 design width gets x = 250.
		screen.timeBonusLabel
				.setX((screen.game.designWidth - screen.timeBonusLabel.getWidth())
						/ 2);

		// Replaces the truncated counting value with the exact world score.
		screen.scoreLabel.setText(screen.world.score + "");

	}

	@Override
	public void onStart(Tween tween)
	{
		screen.scoreCountingSound.play(screen.game.soundVolume);
	}
}
