/*
 * Used as the settings button's click handler: each time it is consulted, it opens SettingsScreen
 * with a pop transition and returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class SettingsClickListener implements ActorFilter {

    final HomeScreen screen;

    SettingsClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        screen.enterScreenWith(
                new SettingsScreen(screen.game),
                screen.game.createPopTransition(true));
        return true;
    }
}
