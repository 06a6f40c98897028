/*
 * Answering yes switches the scene to a new CharacterSelectScreen with a transition, passing this
 * screen's actors and tween manager. Answering no does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

class PlayAgainCallback implements ConfirmListener
{
	final GameScreen screen;

	PlayAgainCallback(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void onYes()
	{
		screen.game.scene.switchScreen(
				screen.game,
				screen.actors,
				new CharacterSelectScreen(screen.game, 1),
				screen.game.createTransition(true),
				screen.tweenManager);
	}

	@Override
	public void onNo()
	{
	}
}
