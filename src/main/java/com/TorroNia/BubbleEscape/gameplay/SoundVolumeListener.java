/*
 * On every tween update, sets the scene music volume, not a sound volume, to the first tweened
 * value, the same as MusicVolumeListener.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class SoundVolumeListener implements TweenUpdateListener {
    final PlayScreen screen;

    SoundVolumeListener(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUpdate(Object target, Tween tween, float[] values, float newValue, float originalValue) {
        screen.game.scene.music.setVolume(values[0]);
    }
}
