/*
 * A scrolling credits screen. loadAssets loads the texture atlas and then calls buildUi. buildUi
 * stacks a title, a description, credit labels and two rows of link icons inside one group. render
 * moves that group upward every frame and wraps it back below the view once it passes the top.
 * Icon taps go to a shared LinkTouchListener, drags on the group go to DragTouchHandler, and the
 * back button is routed through TouchHandler. render draws first, then advances the timers, the
 * tweens and the actors.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.PressableSpriteActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.timer.TimerManager;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;


public class AboutScreen extends BaseScreen
{
    PatchItem background;

    LayeredActor backButton;

    LabelActor bodyLabel, creditsLabel, musicLabel, titleLabel;

    ActorGroup scrollGroup;

    float time = 0;
    /**
     * While true, render moves the scroll group up by 50 design units per second.
     */
    boolean scrolling = true;

    BitmapFont labelFont;

    PressableSpriteActor facebookIcon, twitterIcon, youtubeIcon, webIcon,
    		facebookIconLower, twitterIconLower, youtubeIconLower, webIconLower;
    PressableSpriteActor aboutMeIcon;

	/**
	 * Holds the actors and also serves as this screen's only input processor.
	 */
	TouchDispatcher stage;

    public AboutScreen(BubbleEscapeGame _game)
    {
        super(_game);

        // Clears to opaque black, so anything the translucent backdrop does not cover stays dark.
        Gdx.gl.glClearColor(0,0,0,1);

        timers = new TimerManager();
    }

    @Override
    public void loadAssets()
    {
        assets.load("aboutscreen-TexAtlas.atlas", TextureAtlas.class);

        // Blocks until the atlas is loaded, because buildUi reads it straight away through
        // assets.get, which fails for an asset that has not finished loading.
        assets.finishLoading();

        buildUi();
    }

    @Override
    public boolean keepsPreviousScreen()
    {
        return true;
    }

    @Override
    public void buildUi()
    {
        // The dispatcher is stored as inputProcessor, which is what getInputProcessors hands back,
        // so touches reach the actors added at the end of this method.
        stage = new TouchDispatcher(game.camera);
        inputProcessor = stage;

        labelFont = game.scene.font;
        // The font is shared with game.scene. The title is created at scale 1 and the later labels
        // after the scale drops to 0.45, and whatever scale is set here last stays on the shared
        // font.
        labelFont.getData().setScale(1.0f);

        atlas = assets.get("aboutscreen-TexAtlas.atlas", TextureAtlas.class);

        // A full design-size patch tinted black at 85% alpha, drawn first in render as a dim
        // backdrop.
        background = new PatchItem(atlas.createPatch("smallwhitebox"));
        background.setSize(game.designWidth, game.designHeight);
        background.setColor(0.f, 0.f, 0.f, 0.85f);

        titleLabel = new LabelActor(labelFont, "Bubble Escape");

        // The title tween animates toward the RGB of the level 0 colour for the current season,
        // swinging back and forth through yoyo and repeat.
        Color c = LevelTheme.getLevelColor(0, game.getSeasonId());

        Tween.create(titleLabel, 11, 3).setYoyo(true)
                .repeat(-1).target(c.r, c.g, c.b).start(tweenManager)
                .setEasing(Interpolation.pow2In);

        labelFont.getData().setScale(0.45f);

        // Every child of the scroll group is laid out inside a column this wide, and the group is
        // later offset to centre the column. For example, a design width of 800 gives a 640 column
        // starting at x = 80.
        float maxWidth = game.designWidth * 0.8f;

        bodyLabel =
                new LabelActor(
                		labelFont,

                		"Bubble Escape Willing To Help?(WTH?)\n" +
                		"In this game helping is not an easy task!\n \n" +

                		"An Innovative and Unique Bubble Flying Game (Motion Sensor)\n \n" +

                		"GAME PLAY: Your friends and family members are stuck in a maze, you must help them to escape, but how?\n \n" +

                		"> Get inside a bubble - Get Ready " +
                		"> Fly / float inside the maze - Get Set Go " +
                		"> Collect others in your bubble - Do The Action " +
                		"> Drop them to escape points - Be The Hero. But the challenge is to avoid various amazing obstacles like canons, spikes, lasers, acid drops etc and foremost prevent your bubble from BLASTING\n \n" +

                		"CONTROLS: Motion Sensor (Accelerometer), the direction and speed of the flying bubble is controlled by tilting or rotating your device (android mobile / tablet).");

        bodyLabel.setAlign(Align.center);
        bodyLabel.setWrapWidth(maxWidth);

        scrollGroup = new ActorGroup();

        creditsLabel = new LabelActor(labelFont, "- Credits -\n \n- Designing and Developing -\nExample Studio Team");

        creditsLabel.setAlign(Align.center);
        // Places the label at the column's midpoint, for example 320 in a 640 column.
        creditsLabel.setX(maxWidth / 2);

        musicLabel =
                new LabelActor(labelFont,
                		"- Music and Level Designing -\nJordan Vale");
        musicLabel.setAlign(Align.center);
        musicLabel.setX(maxWidth / 2);

        facebookIcon = new PressableSpriteActor(atlas.createSprite("fbicon"),
                atlas.createSprite("fbicon"));
        twitterIcon = new PressableSpriteActor(
                atlas.createSprite("twittericon"),
                atlas.createSprite("twittericon"));
        youtubeIcon = new PressableSpriteActor(
                atlas.createSprite("youtubeicon"),
                atlas.createSprite("youtubeicon"));
        webIcon = new PressableSpriteActor(atlas.createSprite("webicon"),
                atlas.createSprite("webicon"));

        facebookIconLower = new PressableSpriteActor(atlas.createSprite("fbicon"),
                atlas.createSprite("fbicon"));
        twitterIconLower = new PressableSpriteActor(
                atlas.createSprite("twittericon"),
                atlas.createSprite("twittericon"));
        youtubeIconLower = new PressableSpriteActor(
                atlas.createSprite("youtubeicon"),
                atlas.createSprite("youtubeicon"));
        webIconLower = new PressableSpriteActor(atlas.createSprite("webicon"),
                atlas.createSprite("webicon"));

        aboutMeIcon = new PressableSpriteActor(
        		atlas.createSprite("about.meicon"),
                atlas.createSprite("about.meicon"));


        // Only the pressed sprite is enlarged, so a pressed icon appears 20% bigger as feedback.
        facebookIcon.pressedActor.setScale(1.2f, 1.2f);
        twitterIcon.pressedActor.setScale(1.2f, 1.2f);
        youtubeIcon.pressedActor.setScale(1.2f, 1.2f);
        webIcon.pressedActor.setScale(1.2f, 1.2f);
        
        facebookIconLower.pressedActor.setScale(1.2f, 1.2f);
        twitterIconLower.pressedActor.setScale(1.2f, 1.2f);
        youtubeIconLower.pressedActor.setScale(1.2f, 1.2f);
        webIconLower.pressedActor.setScale(1.2f, 1.2f);

        aboutMeIcon.pressedActor.setScale(1.2f, 1.2f);

        // Each icon carries its own payload as user data, either a web address or a page key, so
        // the single listener below can serve every icon.
        facebookIcon.setUserData("page0");
        twitterIcon.setUserData("https://twitter.com/example_studio");
        youtubeIcon.setUserData("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
        webIcon.setUserData("http://studio.example");
        
        facebookIconLower.setUserData("page1");
        twitterIconLower.setUserData("https://twitter.com/example_developer");
        youtubeIconLower.setUserData("http://www.youtube.com/user/example_developer");
        webIconLower.setUserData("http://developer.example");

        aboutMeIcon.setUserData("http://about.me/example_developer");

        LinkTouchListener linkListener = new LinkTouchListener(this);

        facebookIcon.setInputListener(linkListener);
        twitterIcon.setInputListener(linkListener);
        youtubeIcon.setInputListener(linkListener);
        webIcon.setInputListener(linkListener);
        
        facebookIconLower.setInputListener(linkListener);
        twitterIconLower.setInputListener(linkListener);
        youtubeIconLower.setInputListener(linkListener);
        webIconLower.setInputListener(linkListener);
        aboutMeIcon.setInputListener(linkListener);

        ActorGroup upperIcons, lowerIcons;
        upperIcons = new ActorGroup();

        // Each icon starts 30 units past the right edge of the one before it, and facebookIcon
        // keeps its default X. With 64-wide icons starting at 0 this gives x = 0, 94, 188 and 282.
        twitterIcon.setX(facebookIcon.getX() + facebookIcon.getWidth() + 30);
        youtubeIcon.setX(twitterIcon.getX() + twitterIcon.getWidth() + 30);
        webIcon.setX(youtubeIcon.getX() + youtubeIcon.getWidth() + 30);

        upperIcons.addChild(facebookIcon);
        upperIcons.addChild(twitterIcon);
        upperIcons.addChild(youtubeIcon);
        upperIcons.addChild(webIcon);
        
        
        lowerIcons = new ActorGroup();

        // The lower row runs youtube, facebook, twitter, aboutMe, web. youtubeIconLower keeps its
        // default X and each following icon is chained 30 units after the previous one.
        facebookIconLower.setX(youtubeIconLower.getX() + youtubeIconLower.getWidth() + 30);
        twitterIconLower.setX(facebookIconLower.getX() + facebookIconLower.getWidth() + 30);
        aboutMeIcon.setX(twitterIconLower.getX() + twitterIconLower.getWidth() + 30);
        webIconLower.setX(aboutMeIcon.getX() + aboutMeIcon.getWidth() + 30); 
        
        lowerIcons.addChild(youtubeIconLower);
        lowerIcons.addChild(facebookIconLower);
        lowerIcons.addChild(twitterIconLower);
        lowerIcons.addChild(aboutMeIcon);
        lowerIcons.addChild(webIconLower);

        // Centres each row in the column using (maxWidth - rowWidth) / 2. For example, a 376-wide
        // row in a 640 column gets x = 132.
        lowerIcons.setX((maxWidth - lowerIcons.getWidth()) / 2);
        upperIcons.setX((maxWidth - upperIcons.getWidth()) / 2);
        
        
        // Stacks the content from the bottom up, with Y growing upward: lower icons, then music 30
        // above, upper icons 80 above, credits 30 above, body 100 above and title 100 above. The
        // title therefore ends up at the top of the group.
        musicLabel.setY(lowerIcons.getY() + lowerIcons.getHeight() + 30);
        upperIcons.setY(musicLabel.getY() + musicLabel.getHeight() + 80);
        creditsLabel.setY(upperIcons.getY() + upperIcons.getHeight() + 30);
        bodyLabel.setY(creditsLabel.getY() + creditsLabel.getHeight() + 100);
        titleLabel.setPosition2((maxWidth - titleLabel.getWidth()) / 2,
                bodyLabel.getY() + bodyLabel.getHeight() + 100);

        scrollGroup.addChild(titleLabel);
        scrollGroup.addChild(bodyLabel);
        scrollGroup.addChild(creditsLabel);
        scrollGroup.addChild((SceneActor) upperIcons);
        scrollGroup.addChild(musicLabel);
        scrollGroup.addChild((SceneActor) lowerIcons);

        // Starts the group so that its top edge sits at 70% of the design height and the title
        // shows first. With a group height of 2000 and a design height of 1280, y = -2000 + 896 =
        // -1104.
        scrollGroup.setPosition2((game.designWidth - maxWidth) / 2, -scrollGroup
                .getHeight() + game.designHeight * 0.7f);

        scrollGroup.setInputListener(new DragTouchHandler(this));

        backButton =
                game.createIconButton("butback", game.scene.atlas,
                        tweenManager, this);

        backButton.setPosition2(20, 20);

        backButton.setFilter(new TouchHandler(this));

        stage.addActor(facebookIcon);
        stage.addActor(twitterIcon);
        stage.addActor(youtubeIcon);
        stage.addActor(webIcon);
        stage.addActor(facebookIconLower);
        stage.addActor(twitterIconLower);
        stage.addActor(youtubeIconLower);
        stage.addActor(webIconLower);
        stage.addActor(aboutMeIcon);
        stage.addActor(scrollGroup);
        stage.addActor(backButton);
    }

    @Override
    public InputProcessor[] getInputProcessors()
    {
        // Returns the dispatcher assigned in buildUi, so this holds no processor until buildUi has
        // run.
        return new InputProcessor[]
        { inputProcessor };
    }

    @Override
    public boolean onBack()
    {
        // If the base class does not consume back, this pops back to the screen below. Back is always reported
        // as handled.
        if (!super.onBack())
        {
            current.exitScreen(game.createPopTransition(false));
            current.warmUp(4);
        }

        return true;
    }

    @Override
    public void releaseResources()
    {

    }

    @Override
    public void render(float delta)
    {
        // Draw order is backdrop, scrolling content, back button, then the remaining actors, so
        // the back button stays above the scrolled text.
        batch.begin();
        background.draw(batch);

        if (scrolling)
        {
            // The step scales with delta, so the speed does not depend on frame rate. At 60 frames
            // per second this is about 0.83 units per frame.
            scrollGroup.setY(scrollGroup.getY() + 50 * delta);

            // Once the group's bottom edge passes the top of the view, it restarts with its top at
            // the bottom edge. With a design height of 1280 and a group height of 2000, one full
            // pass takes (1280 + 2000) / 50 ≈ 65.6 seconds.
            if (scrollGroup.getY() > game.designHeight)
            {
                scrollGroup.setY(-scrollGroup.getHeight());
            }
        }

        scrollGroup.draw(batch);

        backButton.draw(batch);

        for (SceneActor actor : actors)
        {
            actor.draw(batch);
        }

        batch.end();

        // Timers, tweens and actors advance after drawing, so each frame shows the state left by
        // the previous update.
        timers.update(delta);
        tweenManager.update(delta);
        act(delta);
    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);
    }
}
