/*
 * Forwards each matched actor to the parent StoreScreen's game as event 12 and always returns
 * true, whatever actor it is given.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.Event;

class BackButtonListener implements ActorFilter
{
    final StoreScreen parent;

    BackButtonListener(StoreScreen parent)
    {
        this.parent = parent;
    }

    @Override
    public boolean matches(SceneActor actor)
    {
        parent.game.dispatchEvent(new Event(12));
        return true;
    }
}
