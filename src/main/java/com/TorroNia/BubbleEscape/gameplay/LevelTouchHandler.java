/*
 * Handles touches on each level button, with event codes 1 to 4. Touch down tweens both visual
 * sets up and cancels the intro hint. A drag of more than 20 units hands the gesture to the level
 * row's listener. A click opens the level or a locked dialog, and release tweens the sets back. It
 * shares dragStartX, dragging, lockedFlags, tweenTarget and currentPage with LevelSelectScreen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.actor.ToggleActor;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class LevelTouchHandler implements TouchListener {
    final LevelSelectScreen screen;

    LevelTouchHandler(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 position, short evt) {
        final ToggleActor button = (ToggleActor)actor;
        switch(evt) {
            case 1: // touch down
                // This tweens the normal set's type-9 values to 1.25 on both axes, and release
                // tweens them back to 1.
                Tween.create(button.normalActors, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);

                if(button.pressedActors != null) {
                    Tween.create(button.pressedActors, 9, 0.5f).target(1.25f, 1.25f).setEasing(Interpolation.swingOut).start(screen.tweenManager);
                    Tween.create(button.normalActors, 3, 0.5f).from(0).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
                    Tween.create(button.pressedActors, 3, 0.5f).from(1).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
                }

                // Each touch starts as a possible click at this x.
                screen.dragStartX = position.x;
                screen.dragging = false;
                // Cancels the intro hint tween on every touch down.
                screen.tweenManager.cancelTarget(screen.tweenTarget);
                return true;
            case 2: // drag: past 20 units the touch scrolls the row instead
                if(screen.dragging) {
                    // Once dragging has started, every later drag event goes straight to the row's
                    // listener so the row scrolls.
                    screen.levelRow.getListener().onTouch(screen.levelRow, position, evt);
                    return true;
                }
                // Starting at 300 and moving to 275 gives d = 25, which is past 20 and counts as a
                // drag, while moves within 20 units fall through to break.
                float d = screen.dragStartX - position.x;
                if(d > 20 || d < -20) {
                    screen.dragging = true;
                    // Event 4 goes to the button's own listener, so the button plays its release
                    // tweens before scrolling takes over.
                    actor.getListener().onTouch(actor, position, (short) 4);
                    return true;
                }
                break;
            case 3: // click
                // A touch that became a drag never opens a level.
                if(!screen.dragging) {
                    screen.game.playMusic();
                    int i = (Integer)button.getUserData();
                    // lockedFlags holds Booleans at the same index as the button's user data.
                    if(!(Boolean)screen.lockedFlags.get(i)) {
                        screen.game.currentPage = i;
                        if (screen.game.useExternalFiles) {
                            if(LevelSelectScreen.editMode)
                                screen.game.setScreen(new LevelEditorScreen(screen.game), screen.game.createTransition(true));
                            else
                                screen.game.scene.switchScreen(screen.game, screen.actors, new PlayScreen(screen.game), screen.game.createTransition(true).setDuration(0.5f), screen.tweenManager);
                        } else
                            screen.game.scene.switchScreen(screen.game, screen.actors, new PlayScreen(screen.game), screen.game.createTransition(true).setDuration(0.5f), screen.tweenManager);
                    } else {
                        // A locked level shows a pop-up dialog instead of opening.
                        ConfirmDialogScreen dialog = new ConfirmDialogScreen(screen.game, "Locked!\nComplete previous level to unlock");
                        screen.enterScreenWith(dialog, screen.game.createPopTransition(true));
                    }
                }
            // Case 3 has no break, so every click also runs these release tweens.
            case 4: // release or cancel
                Tween.create(button.normalActors, 9, 0.5f).target(1, 1).setEasing(Interpolation.swingOut).start(screen.tweenManager);
                if(button.pressedActors != null) {
                    Tween.create(button.pressedActors, 9, 0.5f).target(1, 1).setEasing(Interpolation.swingOut).start(screen.tweenManager);
                    Tween.create(button.normalActors, 3, 0.5f).from(1).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
                    Tween.create(button.pressedActors, 3, 0.5f).from(0).setEasing(Interpolation.pow2Out).start(screen.tweenManager);
                }
        }
        return true;
    }
}
