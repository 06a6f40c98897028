/*
 * On a tap, resets the world's level, calls onReturn, dispatches the same event that advancing a
 * level sends, and always reports the tap as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;

class RestartClickListener implements ActorFilter
{
	final GameScreen screen;

	RestartClickListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean matches(SceneActor actor)
	{
		screen.world.resetLevel();
		screen.current.onReturn();
		screen.game.dispatchEvent(new Event(7, false));
		return true;
	}
}
