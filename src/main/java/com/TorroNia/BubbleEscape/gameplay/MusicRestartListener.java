/*
 * When its tween starts, stops the scene music if it is playing and then plays it, so the track
 * starts again; tween completion does nothing.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class MusicRestartListener extends TweenListener {
    final PlayScreen screen;

    MusicRestartListener(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onStart(Tween tween) {
        if (screen.game.scene.music.isPlaying()) {
            screen.game.scene.music.stop();
        }
        screen.game.scene.music.play();
    }

    @Override
    public void onComplete(Tween tween) {
    }
}
