/*
 * Base screen that can push another screen on top of itself. enterScreenWith stages the screen,
 * then act waits for its assets, plays a TransitionListener over it, keeps it in parentScreen and
 * renders it each frame. exitScreen plays the transition backwards and drops the pushed screen.
 * Input is off during each step and goes to the new top screen's processors when the step
 * completes. Messages and the back key go to the pushed screen, and hide tears down the pushed
 * chain before freeing this screen's resources.
 */
package com.TorroNia.entity;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

public abstract class ScreenBase implements Screen {
    /**
     * Set by enterScreenWith on the pushed screen to the screen that pushed it.
     */
    public ScreenBase current;
    public TweenManager tweenManager;
    public GameApp app;
    /**
     * Holds the screen this one pushed, once entering completes; null when none is shown.
     */
    public ScreenBase parentScreen;
    public ArrayList<SceneActor> actors;
    public Batch batch;
    public TextureAtlas atlas;
    public AssetManager assets;

    private FrameBuffer transitionBuffer;
    private Batch transitionBatch;
    private boolean transitioning;
    TransitionListener transition;
    /**
     * The screen being entered, or the pushed screen being left, while a push or exit is in
     * progress.
     */
    private ScreenBase nextScreen;
    private float transitionTime;
    public ShapeRenderer shapeRenderer;
    /**
     * True while pushing and false while exiting; it decides what completion does and which way
     * the blend runs.
     */
    private boolean entering;
    public InputProcessor inputProcessor;
    public ScreenBase self;

    public ScreenBase(GameApp app) {
        this.app = app;
        self = this;
        assets = new AssetManager();
    }

    public void onEnter() {
    }

    public void onActivate() {
    }

    public Object queryState(int eventCode, Object arg) {
        return arg;
    }

    public abstract void buildUi();

    public void enterScreen(ScreenBase screen) {
        enterScreenWith(screen, null);
    }

    /**
     * Input stays off until act finishes the push. The pushed screen records this one as
     * current.
     */
    public void enterScreenWith(ScreenBase screen, TransitionListener transition) {
        if (transitionBuffer == null) {
            transitionBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }
        if (transitionBatch == null) {
            transitionBatch = new SpriteBatch();
        }
        entering = true;
        transitioning = false;
        nextScreen = screen;
        nextScreen.current = this;
        // show runs loadAssets; if the assets are already loaded, activation happens now instead
        // of in act.
        nextScreen.show();
        if (nextScreen.isReady()) {
            nextScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            onActivate();
            nextScreen.onActivate();
            transitioning = true;
        }
        Gdx.input.setInputProcessor(null);
        this.transition = transition;
        transitionTime = 0;
    }

    public void exitScreen(TransitionListener transition) {
        if (transitionBuffer == null) {
            transitionBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
        }
        if (transitionBatch == null) {
            transitionBatch = new SpriteBatch();
        }
        entering = false;
        transitioning = true;
        // Requires a pushed screen. There is no asset wait, so the transition starts at once over
        // it.
        nextScreen = parentScreen;
        onActivate();
        nextScreen.onActivate();
        Gdx.input.setInputProcessor(null);
        this.transition = transition;
        transitionTime = 0;
    }

    public boolean onMessage(Event event) {
        // Messages go only to the pushed screen; with none, they go unhandled and false is
        // returned.
        return parentScreen != null && parentScreen.onMessage(event);
    }

    /**
     * The back key goes to the pushed screen first. With none, it is not handled.
     */
    public boolean onBack() {
        return parentScreen != null && parentScreen.onBack();
    }

    public boolean finish() {
        return false;
    }

    public void onReturn() {
        exitScreen(null);
    }

    /**
     * Must run every frame for a push or exit to progress and for the pushed screen to be drawn.
     */
    public void act(float delta) {
        if (nextScreen == null) {
            if (parentScreen != null) {
                parentScreen.render(delta);
            }
        } else if (!transitioning) {
            if (nextScreen.assets.update()) {
                nextScreen.buildUi();
                nextScreen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                onActivate();
                nextScreen.onActivate();
                transitioning = true;
            }
        } else {
            float duration = 0;
            if (transition != null) {
                duration = transition.getDuration();
            }
            transitionTime = Math.min(transitionTime + delta, duration);
            if (transition == null || transitionTime >= duration) {
                // Finishing a push hides any screen pushed earlier, gives input to the new one,
                // and calls act again so it is drawn this frame.
                if (entering) {
                    if (parentScreen != null) {
                        parentScreen.hide();
                    }
                    app.setInputProcessors(nextScreen.getInputProcessors());
                    onEnter();
                    nextScreen.onEnter();
                    parentScreen = nextScreen;
                    nextScreen = null;
                    act(delta);
                } else {
                    // Finishing an exit hides the pushed screen and returns input to this screen.
                    // The buffer is freed here, while a push keeps it for warmUp and later exits.
                    onEnter();
                    parentScreen.hide();
                    this.parentScreen = null;
                    nextScreen = null;
                    app.setInputProcessors(getInputProcessors());
                    transitionBuffer.dispose();
                    transitionBuffer = null;
                }
                transitionBatch.dispose();
                transitionBatch = null;
            } else {
                transitionBuffer.begin();
                nextScreen.render(delta);
                transitionBuffer.end();
                // Exits run the factor backwards: 0.1 s into a 0.5 s transition gives 0.2 when
                // entering and 0.8 when exiting.
                float flip = transitionTime / duration;
                if (!entering) flip = 1 - flip;
                transition.renderFrame(transitionBatch, transitionBuffer.getColorBufferTexture(), flip);
            }
        }
    }

    /**
     * Draws the pending screen, or else the pushed screen, depth + 1 times with delta 0 into the
     * transition buffer, for example 3 times for depth 2. It does nothing until the first push or
     * exit creates the buffer.
     */
    public void warmUp(final int depth) {
        if (transitionBuffer != null) {
            if (nextScreen != null) {
                transitionBuffer.begin();
                int d = depth;
                while (d >= 0) {
                    nextScreen.render(0);
                    d--;
                }
                transitionBuffer.end();
            } else if (parentScreen != null) {
                transitionBuffer.begin();
                int d = depth;
                while (d >= 0) {
                    parentScreen.render(0);
                    d--;
                }
                transitionBuffer.end();
            }
        }
    }

    public float getDelta() {
        return app.getDelta();
    }

    @Override
    public void show() {
        loadAssets();
    }

    public void loadAssets() {
    }

    public boolean isReady() {
        // Each call advances loading by one step and returns true only once every queued asset is
        // loaded.
        return assets.update();
    }

    public void releaseResources() {
    }

    public void onHide() {
    }

    public abstract InputProcessor[] getInputProcessors();

    @Override
    public void resize(int width, int height) {

    }

    public boolean keepsPreviousScreen() {
        return false;
    }

    public boolean isOpaque() {
        return false;
    }

    public boolean isCovered() {
        // True if any screen up the pushed chain is opaque. If this screen pushes B and B pushes
        // an opaque C, this screen is covered even though B is not opaque.
        return parentScreen != null && (parentScreen.isOpaque() || parentScreen.isCovered());
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Order matters: the pushed screen is hidden first, then this screen's resources are released,
     * then releaseResources and onHide run.
     */
    @Override
    public void hide() {
        closeChild();
        dispose();
        releaseResources();
        onHide();
    }

    public void closeChild() {
        // Input returns to this screen only if something was pushed; a pending screen is dropped
        // without being hidden.
        if (parentScreen != null) {
            parentScreen.hide();
            app.setInputProcessors(getInputProcessors());
        }
        parentScreen = null;
        nextScreen = null;
    }

    @Override
    public void dispose() {
        // Called from hide, so a hidden screen's atlas, asset manager and batches are released
        // while the fields keep pointing at them.
        if (atlas != null) atlas.dispose();
        if (assets != null) assets.dispose();
        if (batch != null) batch.dispose();
        if (shapeRenderer != null) shapeRenderer.dispose();
        if (transitionBatch != null) transitionBatch.dispose();
        if (transitionBuffer != null) transitionBuffer.dispose();
    }
}
