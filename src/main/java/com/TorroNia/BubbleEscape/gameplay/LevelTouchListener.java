/*
 * Handles touches on the player bubble: touch down tints it with the season's colour, a click
 * opens CharacterSelectScreen, and release restores white.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class LevelTouchListener implements TouchListener {
    final LevelSelectScreen screen;

    LevelTouchListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 position, short evt) {
        switch(evt) {
            case 1: // touch down
                actor.setColor(LevelTheme.getLevelColor(0, screen.game.getSeasonId()));
                break;
            case 3: // click
                screen.game.scene.switchScreen(screen.game, screen.actors, new CharacterSelectScreen(screen.game, 1), screen.game.createTransition(true), screen.tweenManager);
            // Case 3 has no break, so after a click the tint is also reset to white.
            case 4: // release
                actor.setColor(1, 1, 1, 1);
                break;
            default:
                break;
        }
        return true;
    }
}
