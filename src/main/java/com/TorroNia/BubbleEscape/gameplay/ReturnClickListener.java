/*
 * Sends any tap on the matched actor to screen.onBack and always reports it as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ReturnClickListener implements ActorFilter
{
	final GameScreen screen;

	ReturnClickListener(GameScreen screen)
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
