/*
 * Handles the level-select button. It always dispatches event 8 with false first. If more than 3
 * seconds have passed on the play screen, a confirmation dialog opens over the pause screen;
 * otherwise it switches screens at once, using the same initialized rule as QuitConfirmListener.
 * current must be a PlayScreen, or the cast throws.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;

class QuitListener implements ActorFilter
{
	final PauseScreen screen;

	QuitListener(PauseScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
		screen.game.dispatchEvent(new Event(8, false));
		
		// Check if the user is actually playing before ending the game
		if (((PlayScreen)screen.current).elapsedTime > 3f)
		{
			ConfirmDialogScreen dialog = new ConfirmDialogScreen(screen.game, "Quit Level?\nYour progress will be lost!");
			screen.enterScreenWith(dialog, screen.game.createPopTransition(true));
			dialog.setListener(new QuitConfirmListener(this));
		}
		
		else
		{
			if (screen.game.initialized)
				screen.game.setScreen(new MainMenuScreen(screen.game), screen.game.createTransition(false));
			
			else
				screen.game.setScreen(new LevelSelectScreen(screen.game), screen.game.createTransition(false));
		}
	    return true;
    }
}
