/*
 * Season toggle button that takes its hit area, width and height from child 0 of normalActors
 * alone, so later overlays never widen its touch area or change buildUi's layout math.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ToggleActor;
import com.badlogic.gdx.math.Vector3;

class SeasonButton extends ToggleActor {

    final SeasonSelectorScreen screen;

    SeasonButton(SeasonSelectorScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean contains(Vector3 v)
    {
        return normalActors.getChild(0).contains(v);
    }

    @Override
    public float getHeight() {
        return normalActors.getChild(0).getHeight();
    }

    @Override
    public float getWidth() {
        return normalActors.getChild(0).getWidth();
    }
}
