/*
 * Touch handler shared by the six character bubbles. On action code 1 it sets the touched bubble's
 * state to 202 and halts the timed sparkle chain.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.Bubble;
import com.badlogic.gdx.math.Vector3;

class ButtonTouchListener implements TouchListener {

    final HomeScreen screen;

    ButtonTouchListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 pos, short action) {
        switch (action) {
            case 1:
                ((Bubble) actor).setState(202);
                // Every tween in the sparkle and pop chain targets sparkle, so cancelling by that
                // target stops the chain. The cast above assumes the actor is a Bubble.
                screen.tweenManager.cancelTarget(screen.sparkle);
                break;
            default:
                break;
        }
        return true;
    }
}
