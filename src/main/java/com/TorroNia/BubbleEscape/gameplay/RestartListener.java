/*
 * Handles the restart button. After more than 3 seconds of play it sends event 8 false and opens a
 * confirmation dialog with keepOpen off. Otherwise it sets selectedAction to 1 and calls onBack at
 * once, sending no event. current must be a PlayScreen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;

class RestartListener implements ActorFilter
{
	final PauseScreen screen;

	RestartListener(PauseScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
		// Check if the user is actually playing before ending the game
		if (((PlayScreen)screen.current).elapsedTime > 3)
		{
			screen.game.dispatchEvent(new Event(8, false));
			ConfirmDialogScreen dialog = new ConfirmDialogScreen(screen.game, "Restart Level?\nYour progress will be lost!");
			screen.enterScreenWith(dialog, screen.game.createPopTransition(true));
			dialog.keepOpen = false;
			dialog.setListener(new RestartConfirmListener(this));
		}
		else
		{
			screen.selectedAction = 1;
			screen.onBack();
		}
	    return true;
    }
}
