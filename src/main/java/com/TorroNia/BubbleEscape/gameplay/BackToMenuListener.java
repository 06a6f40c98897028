package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

/**
 * The back button goes through onBack, so the button and the system back key share one exit
 * path.
 */
class BackToMenuListener implements ActorFilter
{
	private final LicensesScreen screen;

	BackToMenuListener(LicensesScreen screen)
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
