/*
 * Base for game screens; it gives each one a sprite batch that uses the game camera's projection,
 * a tween manager and an empty actor list.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.timer.TimerManager;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public abstract class BaseScreen extends com.TorroNia.entity.ScreenBase {
    public BubbleEscapeGame game;
    public TimerManager timers;

    public BaseScreen(BubbleEscapeGame game) {
        super(game);
        this.game = game;
        batch = new SpriteBatch();
        // The camera is updated before its combined matrix is copied, so the batch starts with the
        // current projection.
        game.camera.update();
        batch.setProjectionMatrix(game.camera.combined);
        tweenManager = new TweenManager();
        actors = new ArrayList<>();
    }
}
