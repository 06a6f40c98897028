package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class OldSelectorToggleListener implements ActorFilter {

    final SeasonSelectorScreen screen;

    OldSelectorToggleListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        // Flips which level select screen SeasonButtonTouchListener opens. The label text is updated to
        // match.
        screen.game.initialized = !screen.game.initialized;
        screen.oldSelectorLabel.setText("Use Old\nLevelSelector " + screen.game.initialized);
        return true;
    }
}
