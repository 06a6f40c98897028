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
        // Stopping first makes play() start the track from the beginning instead of leaving it
        // running.
        if (screen.game.audio.music.isPlaying()) {
            screen.game.audio.music.stop();
        }
        screen.game.audio.music.play();
    }

    @Override
    public void onComplete(Tween tween) {
    }
}
