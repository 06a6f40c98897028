/*
 * Handles touches on the season screen's player bubble. Event 1 tints it with the current season's
 * level colour, event 3 opens CharacterSelectScreen, and event 4 resets the tint to white; every
 * event returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class PlayerTouchListener implements TouchListener {

    final SeasonSelectorScreen screen;

    PlayerTouchListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 v, short event) {

        switch (event)
        {
            case 1:
            {
                actor.setColor(LevelTheme.getLevelColor(0, screen.game.getSeasonId()));
                break;
            }
            case 3:
            {
                // No break follows, so event 3 also runs the event 4 branch, and the bubble turns
                // white again as the screen switches.
                screen.game.scene.switchScreen(screen.game, screen.actors,
                        new CharacterSelectScreen(screen.game, 0),
                        screen.game.createTransition(true), screen.tweenManager);
            }
            case 4:
            {
                actor.setColor(1, 1, 1, 1);
                break;
            }

        }
        return true;
    }
}
