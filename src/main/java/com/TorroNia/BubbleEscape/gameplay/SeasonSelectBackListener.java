/*
 * Passes a back activation to SeasonSelectorScreen.onBack and returns true, so every actor it is
 * asked about counts as matched.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

// Listeners
class SeasonSelectBackListener implements ActorFilter {

    final SeasonSelectorScreen screen;

    SeasonSelectBackListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        this.screen.onBack();
        return true;
    }
}
