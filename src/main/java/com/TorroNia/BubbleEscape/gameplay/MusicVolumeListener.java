/*
 * On every tween update, sets the scene music volume to the first tweened value, so a tween on
 * that value fades the music.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

class MusicVolumeListener implements TweenUpdateListener {
    final PlayScreen screen;

    MusicVolumeListener(PlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUpdate(Object target, Tween tween, float[] values, float newValue, float originalValue) {
        screen.game.scene.music.setVolume(values[0]);
    }
}
