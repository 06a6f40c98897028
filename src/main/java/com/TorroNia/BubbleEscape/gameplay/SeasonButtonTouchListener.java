/*
 * Runs each season button's touch sequence. Event 1 grows the button's layers and anchors the
 * touch x. Event 2 becomes a scroll once the finger moves more than 20 units, handing moves to the
 * scroll group. Event 3 without a drag opens the season, or opens the store if the season is
 * locked. The listener shares dragStartX, dragging, lockedFlags and pulseAction with
 * SeasonSelectorScreen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.actor.ToggleActor;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class SeasonButtonTouchListener implements TouchListener {

    final SeasonSelectorScreen screen;

    SeasonButtonTouchListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor a, Vector3 v, short event)
    {
        // The cast holds because buildUi installs this listener on the ToggleActor season buttons.
        ToggleActor actor = (ToggleActor)a;
        ActorGroup scrollGroup = this.screen.scrollGroup;

        switch(event)
        {
            case 1:
            {
                Tween.create(actor.normalActors, 9, 0.5f)
                        .target(1.25f, 1.25f)
                        .setEasing(Interpolation.swingOut)
                        .start(screen.tweenManager);

                // pressedActors may be null, so its tweens are guarded; the type-3 tween from 1
                // here mirrors the one from 0 in event 4.
                if(actor.pressedActors != null)
                {
                    Tween.create(actor.pressedActors, 9, 0.5f)
                            .target(1.25f, 1.25f)
                            .setEasing(Interpolation.swingOut)
                            .start(screen.tweenManager);


                    Tween.create(actor.pressedActors, 3, 0.5f)
                            .from(1f)
                            .setEasing(Interpolation.pow2Out)
                            .start(screen.tweenManager);
                }

                // A new touch clears dragging and anchors dragStartX, which both this listener and
                // ScrollTouchListener measure from.
                screen.dragStartX = v.x;
                screen.dragging = false;
                screen.tweenManager.cancelTarget(screen.pulseAction);

                return true;
            }
            case 2:
            {
                // Once dragging, moves go to the scroll group's own listener. The first forwarded
                // move still measures from the touch x, so the distance covered while crossing the
                // threshold is not lost.
                if(screen.dragging)
                {
                    scrollGroup.getListener().onTouch(scrollGroup, v, event);
                    return true;
                }

                float deltaX = screen.dragStartX - v.x;
                // For example, touched at 500 and now at 470, deltaX is 30, which is past 20.
                // Dragging starts and the button gets event 4 to shrink back.
                if((deltaX > 20)||(deltaX < -20))
                {
                    screen.dragging = true;
                    actor.getListener().onTouch(actor, v, (short) 4);
                    return true;
                }

                return true;
            }
            case 3:
            {
                if(screen.dragging == false)
                {
                    screen.game.playMusic();
                    // The flag is looked up by the index buildUi set on normalActors, and the user
                    // data holds the season id. game.initialized picks MainMenuScreen over
                    // LevelSelectScreen.
                    if((Boolean)screen.lockedFlags.get(actor.normalActors.getIndex()) == false)
                    {
                        screen.game.loadSeason((Integer)a.getUserData());
                        screen.game.loadProgress();

                        if(screen.game.initialized)
                        {
                            screen.game.setScreen(
                                    new MainMenuScreen(screen.game),
                                    screen.game.createTransition(true));
                        }
                        else
                        {
                            screen.game.scene.switchScreen(screen.game, screen.actors, new LevelSelectScreen(screen.game),
                                    screen.game.createTransition(true), screen.tweenManager);
                        }
                    }
                    else
                    {
                         // Locked seasons enter the store over this screen with a pop transition.
                         screen.enterScreenWith(new StoreScreen(screen.game), screen.game.createPopTransition(true));
                    }
                }

            }
            // Event 3 has no break, so every release also runs this branch and tweens the button
            // back to 1.0.
            case 4:
            {
                Tween.create(actor.normalActors, 9, 0.5f)
                        .target(1.0f, 1.0f)
                        .setEasing(Interpolation.swingOut)
                        .start(screen.tweenManager);

                if (actor.pressedActors != null)
                {
                    Tween.create(actor.pressedActors, 9, 0.5f)
                            .target(1f, 1f)
                            .setEasing(Interpolation.swingOut)
                            .start(screen.tweenManager);

                    Tween.create(actor.pressedActors, 3, 0.5f)
                            .from(0f)
                            .setEasing(Interpolation.pow2Out)
                            .start(screen.tweenManager);
                }
            }
        }
        return true;
    }
}
