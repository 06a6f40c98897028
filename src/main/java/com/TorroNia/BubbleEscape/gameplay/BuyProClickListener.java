/*
 * Opens the store screen with a pop transition each time the pro button's filter is consulted.
 * matches() serves as the click handler and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class BuyProClickListener implements ActorFilter {

    final HomeScreen screen;

    BuyProClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        screen.enterScreenWith(
                new StoreScreen(screen.game),
                screen.game.createPopTransition(true));
        return true;
    }
}
