/*
 * Builds and runs the home screen. loadAssets blocks until the screen's atlas is loaded, then
 * buildUi creates every actor, lays out the logo, big bubble, play button and six character
 * bubbles from the design size, wires their listeners and starts the looping tweens. render draws
 * these actors in a fixed back-to-front order and then advances tweenManager. Touches reach only
 * the actors added to stage, which is the sole input processor. A repeating zero-duration tween on
 * sparkle drives a chain of listeners that play effects across the screen, and onMessage rebuilds
 * the pro button when event type 13 arrives.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.BoyCharacter;
import com.TorroNia.BubbleEscape.objects.GirlCharacter;
import com.TorroNia.BubbleEscape.objects.LilGuy;
import com.TorroNia.BubbleEscape.objects.OldMan;
import com.TorroNia.BubbleEscape.objects.Ragdoll;
import com.TorroNia.BubbleEscape.objects.RagdollPlayer;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;

/**
 * The application's home screen.
 * Displays a looping animation of bubbles.
 */
public class HomeScreen extends BaseScreen {

    TiledMapActor background;
    SpriteItem logoLeft;
    SpriteItem logoRight;
    SpriteItem logoText;
    SpriteItem bigBubble;
    PatchItem whiteBox;
    /**
     * The letters do not follow on-screen order: from left to right the bubbles are E, D, B, A, C,
     * F.
     */
    GameObject bubbleButtonA;
    GameObject bubbleButtonB;
    GameObject bubbleButtonC;
    GameObject bubbleButtonD;
    GameObject bubbleButtonE;
    GameObject bubbleButtonF;
    /**
     * Touches only reach the actors added to this dispatcher at the end of buildUi; the
     * background, platform and logo sprites are drawn but never added.
     */
    TouchDispatcher stage;
    LayeredActor settingsButton;
    /**
     * Reassigned in onMessage; render and stage both use whichever instance the field currently
     * holds.
     */
    LayeredActor proButton;
    /**
     * Never added to stage, so its listener runs only when BigBubbleTouchListener forwards action
     * codes to it.
     */
    LayeredActor playButton;
    SpriteGrid platform;
    /**
     * A single-value tween target used only for timing. The zero-duration tweens of the sparkle
     * chain fire their listeners after their delays, and ButtonTouchListener cancels them all
     * through this target.
     */
    FloatArrayAccessor sparkle;
    boolean loaded = false;

    public HomeScreen(BubbleEscapeGame game) {
        super(game);
        // Opaque black; render clears to this color at the start of every frame.
        Gdx.gl.glClearColor(0, 0, 0, 1);
    }

    @Override
    public void loadAssets() {
        assets.load("homescreen-TexAtlas.atlas", TextureAtlas.class);
        // Blocks until the atlas is ready, which buildUi depends on because it fetches the atlas
        // with assets.get.
        assets.finishLoading();
        // Scene resources are prepared before buildUi, which reads bigCharactersAtlas and creates
        // the background from them; releaseResources releases them again.
        game.scene.preload(0);
        game.scene.resources.register(this);
        this.buildUi();
    }

    @Override
    public boolean onMessage(Event msg) {
        // The base screen gets the first chance at each event; only events it does not handle
        // reach the switch.
        if (super.onMessage(msg)) {
            return true;
        }
        switch (msg.type) {
            case 13:
                // The filter carries the click handler, so passing it to the new button keeps the
                // store opening after the rebuild.
                ActorFilter oldFilter = proButton.getFilter();
                // Removed while the field still refers to it; once the field is reassigned, the
                // old instance can no longer be reached from here.
                stage.removeActor(proButton);
                if (game.proVersion) {
                    proButton = game.createIconButton("butpro", atlas, tweenManager, this);
                    proButton.setName("");
                } else {
                    proButton = game.createIconButton("butbuypro", atlas, tweenManager, this);
                    proButton.setName("Buy Pro");
                }
                // Same placement as in buildUi: 20 units in from the right edge, at y 20.
                proButton.setPosition2(game.designWidth - proButton.getWidth() - 20, 20);
                proButton.setFilter(oldFilter);
                stage.addActor(proButton);
                break;
            default:
                // Any other event type returns false, telling the caller this screen did not
                // handle it.
                return false;
        }
        return true;
    }

    @Override
    public boolean keepsPreviousScreen() {
        return true;
    }

    @Override
    public void buildUi() {
        // Created first because it is both the input processor and the container that the actors
        // are added to at the end of this method.
        stage = new TouchDispatcher(game.camera);
        inputProcessor = stage;

        atlas = assets.get("homescreen-TexAtlas.atlas", TextureAtlas.class);

        // game-wide atlas resources
        TextureAtlas gameAtlas = game.scene.resources.bigCharactersAtlas;

        // Fixed at 400 by 400 whatever the sprite's own size, with its origin at the centre (200,
        // 200).
        bigBubble = new SpriteItem(gameAtlas.createSprite("bubbleBig"));
        bigBubble.setSize(400, 400);
        bigBubble.setOrigin(bigBubble.getWidth() / 2, bigBubble.getHeight() / 2);

        // play button
        ActorGroup normalGroup = new ActorGroup();
        ActorGroup hoverGroup = new ActorGroup();
        SpriteItem normalOverlay = new SpriteItem(atlas.createSprite("homeplaybutoverlay"));
        SpriteItem hoverOverlay = new SpriteItem(atlas.createSprite("homeplaybutoverlay"));
        // The hover copy of the overlay is tinted near black, while the normal copy keeps its
        // sprite colors.
        hoverOverlay.setColor(0.1f, 0.1f, 0.1f, 1);
        SpriteItem normalButton = new SpriteItem(atlas.createSprite("homeplaybut"));
        SpriteItem hoverButton = new SpriteItem(atlas.createSprite("homeplaybuth"));
        // Level 0 color of the current season; the platform and playButton.front get the same
        // tint.
        normalButton.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
        normalGroup.addChild(normalButton);
        normalGroup.addChild(normalOverlay);
        hoverGroup.addChild(hoverButton);
        hoverGroup.addChild(hoverOverlay);
        playButton = new LayeredActor(normalGroup, hoverGroup, tweenManager, this);
        playButton.front.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

        // Passed to each character constructor, with the game-wide atlas first.
        TextureAtlas[] atlases = new TextureAtlas[]{gameAtlas, atlas};

        background = game.scene.resources.createBackground();

        // platform
        platform = new SpriteGridBuilder(new SpriteItem(atlas.createSprite("homescreenplatform"))).addCenteredColumn(16).build();
        // After the grid is built with a centred column of 16, it is stretched across the full
        // design width.
        platform.setWidth(game.designWidth);
        platform.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

        // character bubbles
        bubbleButtonA = new BoyCharacter(null, atlases, "{\"size\":\"Big\"}", null);
        bubbleButtonB = new GirlCharacter(null, atlases, "{\"size\":\"Big\"}", null);
        bubbleButtonD = new OldMan(null, atlases, "{\"size\":\"Big\"}", null);
        bubbleButtonC = new RagdollPlayer(null, atlases, "{\"size\":\"Big\"}", null);
        bubbleButtonE = new LilGuy(null, atlases, "{\"size\":\"Big\"}", null);
        bubbleButtonF = new Ragdoll(null, atlases, "{\"size\":\"Big\"}", null);

        // Spreads six bubbles over seven equal slots of a span 5% wider than the screen, shifted
        // left by margin. For example, with designWidth 1280 the offset is 1344, separation 192
        // and margin 32, so x runs 160, 352, 544, 736, 928, 1120, leaving 160 on each side.
        // separation is truncated by integer division.
        int offset = (int) (game.designWidth * 1.05f);
        int separation = offset / 7;
        int margin = (offset - game.designWidth) / 2;

        // Heights alternate from slot to slot between offsetY + 90 and offsetY + 120.
        bubbleButtonE.setPosition2(separation * 1 - margin, ((Bubble)bubbleButtonE).getOffsetY() + 90);
        bubbleButtonD.setPosition2(separation * 2 - margin, ((Bubble)bubbleButtonD).getOffsetY() + 120);
        bubbleButtonB.setPosition2(separation * 3 - margin, ((Bubble)bubbleButtonB).getOffsetY() + 90);
        bubbleButtonA.setPosition2(separation * 4 - margin, ((Bubble)bubbleButtonA).getOffsetY() + 120);
        bubbleButtonC.setPosition2(separation * 5 - margin, ((Bubble)bubbleButtonC).getOffsetY() + 90);
        bubbleButtonF.setPosition2(separation * 6 - margin, ((Bubble)bubbleButtonF).getOffsetY() + 120);

        // logo and text
        logoLeft = new SpriteItem(atlas.createSprite("behomelogo1"));
        logoRight = new SpriteItem(atlas.createSprite("behomelogo2"));
        logoText = new SpriteItem(atlas.createSprite("behomelogowth"));
        whiteBox = new PatchItem(atlas.createPatch("smallwhitebox"));

        // The box is 200 larger than logoText in each dimension and is later placed 100 further
        // left and lower, which leaves a 100-unit border around the text.
        whiteBox.setSize(logoText.getWidth() + 200, logoText.getHeight() + 200);

        // Row width needed: both logos, the 400-wide bubble, two 25-unit gaps (the 50) and 200 of
        // side margin.
        float width = logoLeft.getWidth() + 50 + 200 + bigBubble.getWidth() + logoRight.getWidth();
        // When the row is too wide, the excess comes out of the two logos in proportion to their
        // widths. For example, with designWidth 1280, left 600 and right 400: width is 1650 and
        // overshot is 370, so left loses 222 and becomes 378, and right loses 148 and becomes 252.
        if (width > game.designWidth) {
            float overshot = width - game.designWidth;
            float overshotLeft = logoLeft.getWidth() * overshot / (logoLeft.getWidth() + logoRight.getWidth());
            float newWidthLeft = logoLeft.getWidth() - overshotLeft;
            float newWidthRight = logoRight.getWidth() - (overshot - overshotLeft);
            // Height is scaled before setWidth because the ratio must use the width that has not
            // changed yet; this keeps each logo's aspect ratio.
            logoLeft.setHeight(logoLeft.getHeight() * newWidthLeft / logoLeft.getWidth());
            logoLeft.setWidth(newWidthLeft);
            logoRight.setHeight(logoRight.getHeight() * newWidthRight / logoRight.getWidth());
            logoRight.setWidth(newWidthRight);
        }

        // Centres the row. In the example above, (1280 - 50 - 378 - 400 - 252) / 2 = 100, which is
        // the 200 margin split evenly.
        logoLeft.setX((game.designWidth - 50 - logoLeft.getWidth() - bigBubble.getWidth() - logoRight.getWidth()) / 2);
        // The bubble sits at 80% of the free vertical space. The logos, text and play button are
        // placed relative to it, so this step must come before theirs.
        bigBubble.setPosition2(logoLeft.getX() + logoLeft.getWidth() + 25, (game.designHeight - bigBubble.getHeight()) * 0.8f);
        logoLeft.setY(bigBubble.getY() + (bigBubble.getHeight() - logoLeft.getHeight()) * 0.5f);
        // Shifting by the height difference makes y plus height equal for both logos, which lines
        // up their top edges.
        logoRight.setPosition2(bigBubble.getX() + bigBubble.getWidth() + 25, logoLeft.getY() - (logoRight.getHeight() - logoLeft.getHeight()));
        // Right edge aligned with logoRight's right edge, directly beneath it.
        logoText.setPosition2(logoRight.getX() + logoRight.getWidth() - logoText.getWidth(), logoRight.getY() - logoText.getHeight());
        whiteBox.setPosition2(logoText.getX() - 100, logoText.getY() - 100);

        // Horizontally 57% of the way across the bubble's free width, slightly right of centre;
        // vertically centred on the bubble.
        playButton.setPosition2(
                bigBubble.getX() + (bigBubble.getWidth() - playButton.getWidth()) * 0.57f,
                bigBubble.getY() + (bigBubble.getHeight() - playButton.getHeight()) / 2);

        // Over 0.5 with sine easing, yoyos forever between two value pairs that swap places from
        // start to target.
        Tween.create(bigBubble, 9, 0.5f)
                .repeat(-1).setYoyo(true)
                .from(1.03f, 0.96f)
                .target(0.96f, 1.03f)
                .setEasing(Interpolation.sine)
                .start(tweenManager);

        // Loops forever with a repeat delay of 6; LogoPulseListener adds the pulse tweens at each
        // repeat start.
        Tween.create(logoText, 12, 0.15f)
                .from2(0)
                .from(10)
                .setEasing(Interpolation.pow2)
                .setRepeatDelay(6)
                .repeat(-1)
                .setListener(new LogoPulseListener(this))
                .start(tweenManager);

        settingsButton = game.createIconButton("butsettings", atlas, tweenManager, this);

        // either show the pro button or the buy pro button
        if (game.proVersion) {
            // Mirrored in onMessage for event type 13, so the two branches must stay in sync.
            proButton = game.createIconButton("butpro", atlas, tweenManager, this);
            proButton.setName("");
        } else {
            proButton = game.createIconButton("butbuypro", atlas, tweenManager, this);
            proButton.setName("Buy Pro");
        }

        proButton.setPosition2(game.designWidth - proButton.getWidth() - 20, 20);
        settingsButton.setPosition2(20, 20);
        settingsButton.setName("Settings");

        // whiteBox is added to stage but not drawn by render; it serves as the touch area around
        // logoText that opens IntroScreen.
        whiteBox.setReleaseListener(new PlayClickListener(this));

        settingsButton.setFilter(new SettingsClickListener(this));

        proButton.setFilter(new BuyProClickListener(this));

        // A single instance is shared by all six bubbles; it keeps no per-bubble state.
        ButtonTouchListener buttonTouch = new ButtonTouchListener(this);

        bubbleButtonA.setController(buttonTouch);
        bubbleButtonB.setController(buttonTouch);
        bubbleButtonF.setController(buttonTouch);
        bubbleButtonE.setController(buttonTouch);
        bubbleButtonD.setController(buttonTouch);
        bubbleButtonC.setController(buttonTouch);
        bigBubble.setTouchListener(new BigBubbleTouchListener(this));

        stage.addActor(bigBubble);
        stage.addActor(settingsButton);
        stage.addActor(proButton);
        stage.addActor(bubbleButtonA);
        stage.addActor(bubbleButtonB);
        stage.addActor(bubbleButtonF);
        stage.addActor(bubbleButtonE);
        stage.addActor(bubbleButtonD);
        stage.addActor(bubbleButtonC);
        stage.addActor(whiteBox);

        // kick off the music
        if (!game.scene.music.isPlaying()) {
            // Started only when not already playing, so returning to this screen does not restart
            // the track.
            game.scene.music.setLooping(true);
            game.scene.music.setVolume(game.musicVolume);
            game.scene.music.play();
        }

        game.dispatchEvent(new Event(7, false));

        // After creation, a zero-duration tween on it fires SparkleStartListener on each repeat:
        // first after a delay of 5, then with a repeat delay of 17.
        sparkle = new FloatArrayAccessor(1);
        Tween.create(sparkle, 0, 0).setDelay(5).setRepeatDelay(17).repeat(-1).setListener(
                new SparkleStartListener(this)).start(tweenManager);
    }

    @Override
    public InputProcessor[] getInputProcessors() {
        return new InputProcessor[]{inputProcessor};
    }

    @Override
    public boolean onBack() {
        // The base class gets the first chance at back; otherwise the exit confirmation opens, and
        // the event is always reported as handled.
        if (super.onBack()) {
            return true;
        }
        enterScreenWith(new ExitConfirmScreen(game), game.createPopTransition(true));
        return true;
    }

    @Override
    public void releaseResources() {
        game.scene.resources.release();
    }

    @Override
    public void onHide() {
        // Base hide logic runs before event type 2 is dispatched.
        super.onHide();

        game.dispatchEvent(new Event(2, null));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        // Draws back to front, each call painting over earlier ones, so the big bubble covers the
        // play button and the character bubbles sit above the platform.
        background.draw(batch);
        platform.draw(batch);

        logoLeft.draw(batch);
        logoRight.draw(batch);
        logoText.draw(batch);
        playButton.draw(batch);
        bigBubble.draw(batch);
        bubbleButtonD.draw(batch);
        bubbleButtonA.draw(batch);
        bubbleButtonF.draw(batch);
        bubbleButtonC.draw(batch);
        bubbleButtonB.draw(batch);
        bubbleButtonE.draw(batch);
        settingsButton.draw(batch);
        proButton.draw(batch);

        // Actors in the actors list, the same list passed to switchScreen, draw last, above
        // everything else.
        for (SceneActor actor : actors) {
            actor.draw(batch);
        }

        batch.end();

        // Tweens and actor updates run after drawing, so each frame shows the values from the
        // previous update.
        tweenManager.update(delta);
        this.act(delta);
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }
}
