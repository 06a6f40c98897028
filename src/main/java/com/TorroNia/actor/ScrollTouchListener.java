/*
 * Turns touch events into scrolling for one ScrollPanel, keeping all drag state in the panel's
 * public fields. Button codes are 1 press, 2 move, 3 release and 4 defocus. A press records the
 * start position and hands the event to the first visible child under the point; moves drag
 * content by each delta and cancel that child's press once the drag passes 10 units. Release and
 * defocus notify the pressed child and launch a coasting tween from the last move's speed, and
 * every event returns true.
 */
package com.TorroNia.actor;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

class ScrollTouchListener implements TouchListener {

    final ScrollPanel panel;
    final TweenManager tm;

    ScrollTouchListener(ScrollPanel panel, TweenManager tm) {

        this.panel = panel;

        this.tm = tm;

    }

    public boolean onTouch(SceneActor touched, Vector3 point, short buttonCode) {

        switch (buttonCode) {

            case 1: // press

                if (panel.vertical) {

                    panel.lastPosition = point.y;

                } else {

                    panel.lastPosition = point.x;

                }

                panel.pressPosition = panel.lastPosition;

                panel.velocity = 0;
                panel.touchInterval = 0;
                panel.lastTouchTime = System.currentTimeMillis();

                // Stops any coasting tween on content so the finger takes over at once.
                panel.tweenManager.cancelTarget(panel.content);

                panel.pressedIndex = -1;

                for (int index = 0; index < panel.children.size(); index++) {

                    SceneActor actor = (SceneActor) panel.children.get(index);

                    if (panel.vertical) {

                        // Only children whose Y lies strictly inside the viewport's vertical span
                        // are hit-tested; the first one containing the point gets the press and
                        // the loop stops.
                        if (actor.getY() > panel.viewport.getY() && actor.getY() < panel.viewport.getY() + panel.viewport.getHeight())

                            if (actor.contains(point)) {

                                panel.pressedIndex = index;

                                TouchListener listener = actor.getListener();

                                if (listener != null)
                                    listener.onTouch(actor, point, buttonCode);

                                break;

                            }

                    } else {

                        if (actor.getX() > panel.viewport.getX() && actor.getX() < panel.viewport.getX() + panel.viewport.getWidth())

                            if (actor.contains(point)) {

                                panel.pressedIndex = index;

                                TouchListener listener = actor.getListener();

                                if (listener != null)
                                    listener.onTouch(actor, point, buttonCode);

                                break;

                            }

                    }

                }

                break;

            // This case has no break, so a release continues into the defocus code. pressedIndex
            // is already -1 there, so the child is not notified again, but the coasting tween
            // still starts.
            case 3: // release

                // release the pressed child and notify its filter

                if (panel.pressedIndex != -1) {

                    SceneActor actor = (SceneActor) panel.children.get(panel.pressedIndex);

                    TouchListener listener = actor.getListener();

                    if (listener != null)
                        listener.onTouch(actor, point, buttonCode);

                    ActorFilter filter = actor.getFilter();

                    // The child's ActorFilter is called only on release, and its result is not
                    // used.
                    if (filter != null)
                        filter.matches(actor);

                    panel.pressedIndex = -1;

                }

            case 4: { // defocus

                if (panel.pressedIndex != -1) {

                    SceneActor actor = (SceneActor) panel.children.get(panel.pressedIndex);

                    TouchListener listener = actor.getListener();

                    if (listener != null) {

                        listener.onTouch(actor, point, buttonCode);

                    }

                    panel.pressedIndex = -1;

                }

                // Apply the scrolling velocity as a coasting easing tween

                float d = panel.touchInterval / 1000.0f;

                // d is the last move interval in seconds, and a zero interval skips the tween.
                // With speed v = velocity / d, dd is v / 1.5, ddd is 1.5 and h is 0.75 v. Example:
                // 12 units in 40 ms is 300 per second, giving h 225 and ddd 1.5.
                if (d > 0) {

                    d = panel.velocity / d;
                    float dd = d / 1.5f;
                    float ddd = d / dd;

                    float h = (dd * ddd * ddd) / 2.0f;

                    // Zero velocity makes ddd 0/0, which is NaN, so this check skips the tween in
                    // that case.
                    if (!Float.isNaN(h) && !Float.isNaN(ddd) && h != 0 && ddd != 0)

                        if (panel.vertical) {

                            // Channel 1 is paired with Y and 0 with X; the tween starts h beyond
                            // the current position and eases with sineOut.
                            Tween.create(panel.content, 1, ddd).from(panel.content.getY() + h).setEasing(Interpolation.sineOut)
                                    .start(tm);

                        } else {

                            Tween.create(panel.content, 0, ddd).from(panel.content.getX() + h).setEasing(Interpolation.sineOut)
                                    .start(tm);

                        }

                }

            }

            break;

            case 2: // move or drag

                if (panel.vertical) {

                    // velocity is the change since the previous event, applied directly to
                    // content; draw clamps the result into range.
                    panel.velocity = point.y - panel.lastPosition;

                    panel.content.setY(panel.content.getY() + panel.velocity);
                    panel.lastPosition = point.y;

                    if (panel.pressedIndex != -1) {

                        float d = point.y - panel.pressPosition;

                        // Once the finger drifts more than 10 units from the press point, the
                        // pressed child is sent defocus (4) and dropped, so a later release never
                        // reaches it.
                        if (d > 10 || d < -10) {

                            SceneActor actor = (SceneActor) panel.children.get(panel.pressedIndex);

                            TouchListener listener = actor.getListener();

                            if (listener != null) {

                                listener.onTouch(actor, point, (short) 4);

                            }

                            panel.pressedIndex = -1;

                        }

                    }

                } else {

                    panel.velocity = point.x - panel.lastPosition;

                    panel.content.setX(panel.content.getX() + panel.velocity);
                    panel.lastPosition = point.x;

                    if (panel.pressedIndex != -1) {

                        float d = point.x - panel.pressPosition;

                        if (d > 10 || d < -10) {

                            SceneActor actor = (SceneActor) panel.children.get(panel.pressedIndex);

                            TouchListener listener = actor.getListener();

                            if (listener != null)
                                listener.onTouch(actor, point, (short) 4);

                            panel.pressedIndex = -1;

                        }

                    }

                }

                // Time since the previous press or move, which release uses to turn velocity into
                // speed.
                panel.touchInterval = (System.currentTimeMillis()) - panel.lastTouchTime;
                panel.lastTouchTime = System.currentTimeMillis();

                break;

        }

        return true;

    }

}
