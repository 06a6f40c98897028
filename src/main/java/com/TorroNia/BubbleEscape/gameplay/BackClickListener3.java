package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

// Listeners
class BackClickListener3 implements ActorFilter {

    final SeasonSelectorScreen screen;

    BackClickListener3(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        this.screen.onBack();
        return true;
    }
}
