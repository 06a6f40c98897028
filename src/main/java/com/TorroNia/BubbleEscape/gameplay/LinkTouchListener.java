/*
 * Handles touches on AboutScreen's link actors. Code 1 stops scrolling and clears pending timers.
 * Code 3 follows the link named in the actor's user data. Codes 3 and 4 both disable the actor and
 * schedule EnableFlagRunnable after a delay of 3.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.Event;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

class LinkTouchListener implements TouchListener {

    final AboutScreen screen;

    LinkTouchListener(AboutScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor caller, Vector3 pos, short action) {
        switch (action) {
            case 1:
                caller.setTouchable(true);
                screen.timers.clear();
                screen.scrolling = false;
                return true;

            case 3:
                // User data must be a String; null fails at startsWith. A "page" target reads the
                // single character at index 4, so "page1" dispatches event 10. "page" alone, or a
                // non-digit at that index, throws; digits other than 0 and 1 do nothing.
                String target = (String) caller.getUserData();
                if (target.startsWith("page")) {
                    switch (Integer.parseInt("" + target.charAt(4))) {
                        case 0:
                            screen.game.dispatchEvent(new Event(9, null));
                            break;
                        case 1:
                            screen.game.dispatchEvent(new Event(10, null));
                            break;
                    }
                } else {
                    Gdx.net.openURI(target);
                }

            // intentional fall-through

            case 4:
                caller.setTouchable(false);
                screen.timers.addDelayed(new EnableFlagRunnable(this), 3);
                return true;
        }
        return true;
    }
}
