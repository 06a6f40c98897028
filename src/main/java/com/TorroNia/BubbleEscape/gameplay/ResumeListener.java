/*
 * Sends the resume button through onBack, so it shares the slide-out path with the system back
 * key.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ResumeListener implements ActorFilter
{
	private final PauseScreen screen;

	ResumeListener(PauseScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
		screen.onBack();
	    return true;
    }
}
