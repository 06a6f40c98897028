/*
 * Controller for the random level bubbles in the coming-soon panel. On event 1 it casts the actor
 * to Bubble and sets state 202; it ignores other events and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Bubble;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class SelectorActorListener implements TouchListener {

    final SeasonSelectorScreen screen;

    SelectorActorListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 v, short event) {
        switch (event)
        {
            case 1:
                ((Bubble)actor).setState(202);
                break;
        }
        return true;
    }
}
