/*
 * Plays the opening splash: a background, logos, a tagline and 51 looping bubbles, all driven by
 * tweens on the screen's tweenManager. loadAssets loads the splash atlas synchronously, then
 * buildUi creates the sprites and starts their tweens. The 2.5 s tween on backgroundOverlay
 * carries a LogoAnimationListener, so its completion calls goToNextScreen. Back does the same
 * earlier, and the navigated flag makes sure only the first call changes screen. hide releases the
 * atlas, asset manager, batch and tweens.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;
import java.util.Random;

public class SplashScreen extends BaseScreen {

    TextureAtlas splashAtlas;

    SpriteItem logo;

    SpriteItem tagline;
    SpriteItem logoHindi;

    SpriteGrid background;
    SpriteGrid backgroundOverlay;

    boolean active = true;

    /**
     * Raw list holding only SpriteItem bubbles, which render casts back.
     */
    ArrayList bubbles = new ArrayList();

    /**
     * Latched by goToNextScreen so the tween listener and back cannot both switch screens.
     */
    boolean navigated = false;

    public SplashScreen(BubbleEscapeGame game) {
        super(game);
        Gdx.gl.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void loadAssets() {

        TextureParameter param = new TextureParameter();

        param.minFilter = TextureFilter.MipMapLinearNearest;
        param.magFilter = TextureFilter.MipMapLinearNearest;
        param.genMipMaps = true;

        assets.load("gamegscreen-TexAtlas.atlas", TextureAtlas.class);
        // Blocks until the atlas is ready, because buildUi reads it immediately.
        assets.finishLoading();

        buildUi();
    }

    @Override
    public boolean isOpaque() {
        return true;
    }

    @Override
    public void buildUi() {

        splashAtlas = assets.get("gamegscreen-TexAtlas.atlas", TextureAtlas.class);

        backgroundOverlay = new SpriteGridBuilder(splashAtlas.createSprite("logobg2")).addCenteredColumn(1)
                .addRowFraction(0, 1).build();

        logo = SpriteItem.fromSprite(splashAtlas.createSprite("gameglogo"));
        logoHindi = SpriteItem.fromSprite(splashAtlas.createSprite("gameglogohindi"));
        // Starts invisible; its tween below runs from 1 after a one-second delay.
        logoHindi.setAlpha(0);

        logo.setPosition2((game.designWidth - logo.getWidth()) / 2, (game.designHeight - logo.getHeight()) * 0.51f);
        // Centred like the main logo but shifted 100 units left.
        logoHindi.setPosition2((game.designWidth - logoHindi.getWidth()) / 2 - 100,
                (game.designHeight - logoHindi.getHeight()) * 0.51f);

        tagline = SpriteItem.fromSprite(splashAtlas.createSprite("tagline"));

        // The tagline's top overlaps the logo's bottom by 10 units.
        tagline.setPosition2((game.designWidth - tagline.getWidth()) / 2, logo.getY() - tagline.getHeight() + 10);

        Random random = new Random();

        for (int i = 0; i < 51; i++) {
            SpriteItem bubble = new SpriteItem(splashAtlas.createSprite("bubble"));
            // Random x across the design width, centred on the bubble, starting just below the
            // bottom edge.
            bubble.setPosition2(random.nextInt(game.designWidth) - bubble.getWidth() / 2, -bubble.getHeight());

            // randomPos lies in [10, bubble width - 1], and hover adds 20%. For a 64-wide sprite,
            // nextInt(54) + 10 gives 10..63, so 50 gets a hover of 10.
            int randomPos = random.nextInt((int) (bubble.getWidth() - 10)) + 10;
            int hover = (int) (randomPos * 0.2f);

            // One random delay from 0 to 2 s is shared by both tweens of the bubble, so they start
            // together.
            float delay = random.nextFloat() * 2;

            Tween t = new Tween(bubble, 6, 0.3f);
            t.setDelay(delay);
            // Repeats forever with yoyo, swinging the pair from (randomPos + hover, randomPos) to
            // (randomPos, randomPos + hover) and back every 0.3 s.
            t.repeat(-1);
            t.setYoyo(true);
            t.setEasing(Interpolation.sine);
            t.target(randomPos, randomPos + hover);
            t.from(randomPos + hover, randomPos);
            tweenManager.add(t);

            // A one-shot tween of random length, 0 to 2 s, running its type-1 value from
            // designHeight.
            t = new Tween(bubble, 1, random.nextFloat() * 2);
            t.setDelay(delay);
            t.from(game.designHeight);
            tweenManager.add(t);

            bubbles.add(bubble);
        }

        // The 8-unit oversize, with background placed at (-4, -4), leaves a 4-unit margin past
        // every edge.
        backgroundOverlay.setSize(game.designWidth + 8, game.designHeight + 8);
        backgroundOverlay.setAlpha(0);

        background = new SpriteGridBuilder(splashAtlas.createSprite("logobg")).addCenteredColumn(1).addRowFraction(0, 1)
                .build();
        background.setPosition2(-4, -4);
        background.setSize(game.designWidth + 8, game.designHeight + 8);

        // This is the longest of these tweens at 2.5 s, and its completion ends the splash.
        Tween.create(backgroundOverlay, 3, 2.5f).from(1).setListener(new LogoAnimationListener(this))
                .start(tweenManager);
        Tween.create(tagline, 3, 0.5f).from2(0).from(1).setEasing(Interpolation.sineOut)
                .start(tweenManager);
        Tween.create(tagline, 1, 0.5f).from(tagline.getY() - 30).setEasing(Interpolation.sineOut)
                .start(tweenManager);

        Tween.create(logo, 3, 0.5f).setDelay(1).from(0).setEasing(Interpolation.sineOut).start(tweenManager);

        // Runs after the one-second delay together with the logo tweens, and ends 1.5 s in.
        Tween.create(tagline, 0, 0.5f).setDelay(1).from(tagline.getX() + 250)
                .setEasing(Interpolation.sineOut).start(tweenManager);
        Tween.create(logoHindi, 3, 0.5f).setDelay(1).from(1).setEasing(Interpolation.sineOut)
                .start(tweenManager);

        // A zero-time update runs before the first render, so every started tween has been
        // processed once before anything is drawn.
        tweenManager.update(0);

    }

    @Override
    public InputProcessor[] getInputProcessors() {
        // The splash takes no touch input; only back, through onBack, can skip it.
        return new InputProcessor[] {};
    }

    /**
     * Left empty; cleanup happens in releaseResources, which hide calls.
     */
    @Override
    public void dispose() {

    }

    @Override
    public boolean onBack() {
        // Back skips straight to the next screen instead of waiting for the tween.
        goToNextScreen();
        return true;
    }

    @Override
    public void releaseResources() {
        // Once this runs the batch and atlas are gone, so render must not be called again after
        // hide.
        splashAtlas.dispose();
        assets.dispose();
        batch.dispose();
        tweenManager.cancelAll();
    }

    @Override
    public void hide() {
        releaseResources();

        onHide();
    }

    public void goToNextScreen() {

        if (!navigated) {
            // The stored settings flag selects HomeScreen when true and IntroScreen otherwise;
            // when it is missing it defaults to false.
            if (game.settingsPrefs.getBoolean("param1", false))
                game.setScreen(new HomeScreen(game), game.createTransition(true));
            else
                game.setScreen(new IntroScreen(game), game.createTransition(true));
        }
        navigated = true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        // render childs here
        background.draw(batch);
        backgroundOverlay.draw(batch);

        logo.draw(batch);
        logoHindi.draw(batch);
        tagline.draw(batch);

        // Bubbles draw after the logos and tagline, so they pass in front of them.
        for (int i = 0; i < bubbles.size(); i++) {
            SpriteItem bubble = (SpriteItem) bubbles.get(i);
            bubble.draw(batch);
        }

        for (SceneActor actor : actors) {
            actor.draw(batch);
        }

        batch.end();

        // Tweens advance after drawing, so the LogoAnimationListener fires during an update that
        // follows a completed frame.
        tweenManager.update(delta);
        act(delta);

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }
}
