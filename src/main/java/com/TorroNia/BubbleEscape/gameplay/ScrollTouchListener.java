/*
 * Scrolls the season row by dragging, through the screen's shared dragStartX. scrollGroup's x is
 * clamped to the range buildUi computed. Every event returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class ScrollTouchListener implements TouchListener {

    final SeasonSelectorScreen screen;

    ScrollTouchListener(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(SceneActor actor, Vector3 v, short event) {
        switch (event)
        {
            case 1:
            {
                screen.dragStartX = v.x;
                // A touch here also cancels the tweens on pulseAction, which stops the recurring
                // intro effects.
                screen.tweenManager.cancelTarget(screen.pulseAction);
                break;
            }
            case 2:
            {
                // The delta is measured from the previous move, not from the touch start, because
                // dragStartX is reset below. For example, with the group at 100, a move from 300
                // to 340 sets it to 140 before clamping.
                float value = v.x - screen.dragStartX;
                screen.scrollGroup.setX(value + screen.scrollGroup.getX());

                if(screen.scrollGroup.getX() > screen.maxScrollX)
                {
                    screen.scrollGroup.setX(screen.maxScrollX);
                }
                else if(screen.scrollGroup.getX() < screen.minScrollX)
                {
                    screen.scrollGroup.setX(screen.minScrollX);
                }

                screen.dragStartX = v.x;
                break;
            }
        }


        return true;
    }
}
