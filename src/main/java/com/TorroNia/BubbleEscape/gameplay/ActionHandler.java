package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class ActionHandler implements ActorFilter {
    final LevelScreen screen;

    ActionHandler(LevelScreen screen) {
        this.screen = screen;
    }

    /**
     * Every actor matches, and each match test also calls LevelScreen.handleBack.
     */
    @Override
    public boolean matches(SceneActor actor) {
        screen.handleBack();
        return true;
    }
}
