/*
 * Sends any tap on the matched actor to screen.onBack and always reports it as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class MenuClickListener implements ActorFilter
{
	final GameScreen screen;

	MenuClickListener(GameScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public boolean matches(SceneActor actor)
	{
		screen.onBack();
		return true;
	}
}
