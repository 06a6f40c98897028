/*
 * Opens the screen's license address through libGDX's net module each time the link is tapped, and
 * always reports the tap as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Gdx;

class LicenseLinkListener implements ActorFilter
{
	final LicensesScreen screen;

	LicenseLinkListener(LicensesScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
		Gdx.net.openURI(screen.licenseUrl);
	    return true;
    }
}
