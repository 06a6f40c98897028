/*
 * Touch filter for the Yes button: it flags exitRequested so releaseResources disposes game.scene,
 * asks libGDX to exit the application, and reports true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.badlogic.gdx.Gdx;

class ExitYesListener implements ActorFilter {

    final ExitConfirmScreen screen;

    ExitYesListener(ExitConfirmScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean matches(SceneActor actor) {
        screen.exitRequested = true;
        Gdx.app.exit();
        return true;
    }
}
