/*
 * Opens SettingsScreen over the pause screen with a pop transition. enterScreenWith sets hudHidden
 * and dispatches event 8 with false first.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class SettingsListener implements ActorFilter
{
	private final PauseScreen screen;

	SettingsListener(PauseScreen screen)
	{
		this.screen = screen;
    }

	@Override
    public boolean matches(SceneActor to)
    {
	    screen.enterScreenWith(new SettingsScreen(screen.game), screen.game.createPopTransition(true));
	    return true;
    }
}
