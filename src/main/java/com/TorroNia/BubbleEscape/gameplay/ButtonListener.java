/*
 * Touch listener that leaves the play screen for a new TapToPlayScreen when the touch reports
 * button 3; it returns true for every button, so all touches count as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class ButtonListener implements TouchListener {
    final PlayScreen screen;

    ButtonListener(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 coords, short button) {
        switch (button) {
            case 3:
                screen.enterScreen(new TapToPlayScreen(screen.game));
                break;
        }
        return true;
    }
}
