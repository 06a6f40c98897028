/*
 * Makes the large bubble on the home screen stand in for the play button. Touch action codes 1, 3
 * and 4 are passed to the play button's own listener, so the button reacts as if it had been
 * touched directly. Code 3 also switches screens, and which screen depends on whether the game
 * already has a selected level.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class BigBubbleTouchListener implements TouchListener {

    final HomeScreen screen;

    BigBubbleTouchListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 pos, short action) {
        // Codes other than 1, 3 and 4 are ignored, but the method still returns true, so every
        // touch counts as handled.
        switch (action) {
            case 1:
                screen.playButton.getListener().onTouch(screen.playButton, pos, (short) 1);
                return true;
            case 3:
                // Code 3 is forwarded before the screen switch starts, and the fall-through below
                // then forwards code 4, so in one call the play button receives 3 followed by 4.
                screen.playButton.getListener().onTouch(screen.playButton, pos, (short) 3);
                
                // straight to the season selector once a level has been selected; otherwise, character select
                if (screen.game.selectedLevel > -1) {
                    // Any selectedLevel of 0 or above takes this branch. A value of -1 or lower
                    // opens the character screen, created with argument 0.
                    screen.game.scene.switchScreen(
                            screen.game,
                            screen.actors,
                            new SeasonSelectorScreen(screen.game),
                            screen.game.createTransition(true),
                            screen.tweenManager);
                } else {
                    screen.game.scene.switchScreen(
                            screen.game,
                            screen.actors,
                            new CharacterSelectScreen(screen.game, 0),
                            screen.game.createTransition(true),
                            screen.tweenManager);
                }

            // intentional fall-through: release the play button

            case 4:
                screen.playButton.getListener().onTouch(screen.playButton, pos, (short) 4);
                break;
        }
        return true;
    }
}
