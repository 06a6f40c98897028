/*
 * Routes the back button through the level-select button's own filter, so both run the same quit
 * handling, confirmation dialog included.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class CloseBackListener implements ActorFilter
{
	private final PauseScreen screen;

	CloseBackListener(PauseScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
		screen.levelSelectButton.getFilter().matches(screen.levelSelectButton);
	    return true;
    }
}
