/*
 * On a tap, moves to the next page unless the current one is the last, resets the level, calls
 * onReturn and dispatches an event. It always reports the tap as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;

class NextLevelClickListener implements ActorFilter
{
	final GameScreen screen;

	NextLevelClickListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean matches(SceneActor actor)
	{
		System.out.println("Next");

		// With four season names the pages run 0 to 3, so a tap on page 3 only prints.
		if (screen.game.currentPage < screen.game.seasonNames.size() - 1)
		{
			screen.game.currentPage++;

			screen.world.resetLevel();
			screen.current.onReturn();

			screen.game.dispatchEvent(new Event(7, false));
		}

		return true;
	}
}
