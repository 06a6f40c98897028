/*
 * Click handler for the box around the logo text. It switches to IntroScreen with the standard
 * transition, handing over the home screen's actors and tweenManager, and always reports a match.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class PlayClickListener implements ActorFilter {

    final HomeScreen screen;

    PlayClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        screen.game.scene.switchScreen(
                screen.game,
                screen.actors,
                new IntroScreen(screen.game),
                screen.game.createTransition(true),
                screen.tweenManager);
        return true;
    }
}
