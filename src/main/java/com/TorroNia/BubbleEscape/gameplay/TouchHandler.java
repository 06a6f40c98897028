/*
 * Actor filter for the about screen that calls onBack on every match test and matches every actor.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class TouchHandler implements ActorFilter {
    final AboutScreen owner;

    TouchHandler(AboutScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(SceneActor actor) {
        owner.onBack();
        return true;
    }
}
