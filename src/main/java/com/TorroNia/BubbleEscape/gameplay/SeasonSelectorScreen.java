/*
 * Builds and runs the season selection screen. It holds a top bar with a stored count, a player
 * bubble that opens character selection, a scrolling row of season buttons with lock overlays, a
 * coming-soon panel of random level bubbles, and a back button. loadAssets loads the atlas
 * synchronously and then calls buildUi. buildUi reruns on event 13, so it clears the stage and its
 * lists first. The listener classes share this screen's fields: dragStartX and dragging for touch
 * tracking, the scroll bounds for clamping, lockedFlags for unlock checks, and pulseAction for the
 * repeating intro effects.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.ToggleActor;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class SeasonSelectorScreen extends BaseScreen {


    BitmapFont font;
    /**
     * Created once and reused; later buildUi calls only clear its actors, and it becomes this
     * screen's input processor.
     */
    TouchDispatcher stage;


    LabelActor totalLabel;
    LabelActor countLabel;

    /// selector bar
    EscapePoint selectorBar;
    LayeredActor backButton;

    TiledMapActor header;

    //// menu items
    ActorGroup scrollGroup;
    /**
     * Bounds for scrollGroup's x, set in buildUi and enforced by ScrollTouchListener.
     */
    float minScrollX;
    float maxScrollX;

    /**
     * Set by SeasonButtonTouchListener once a move passes 20 units; while it is true, a release
     * opens nothing.
     */
    boolean dragging;
    /**
     * Assigned only when game.useExternalFiles is set.
     */
    LabelActor oldSelectorLabel;

    /**
     * Season buttons in creation order; lockedFlags holds one Boolean per button at the same
     * index.
     */
    ArrayList seasonButtons = new ArrayList();
    ///// lock state per season button
    ArrayList lockedFlags = new ArrayList();
    int selectedIndex = 0;

    /**
     * Buttons sit itemWidth + itemGap = 855 apart, and the same stride sets the starting scroll.
     */
    float itemWidth = 705;
    float itemGap = 150;
    /**
     * Last touch x, shared by the touch listeners: set on event 1 and reset after each scroll
     * move.
     */
    float dragStartX = 0;

    ActorGroup bubbleGroup;
    /**
     * Horizontal offset that IntroAnimListener uses when placing its effect.
     */
    float tipWidth = 1000;

    /**
     * One-element accessor that serves only as the target of the repeating intro timer; the touch
     * listeners cancel the tweens on it.
     */
    FloatArrayAccessor pulseAction;

    public SeasonSelectorScreen(BubbleEscapeGame game) {
        super(game);

        // Black clear colour, used by the glClear in render.
        Gdx.gl.glClearColor(0, 0, 0, 1);
    }

    /**
     * Builds a button with two layers. The normal layer holds the season-tinted background, the
     * border and the title. The pressed layer holds a highlight plus darkened copies of the border
     * and title. The pressed layer starts at alpha 0 for the touch listener to tween, and the
     * season id is kept as user data.
     */
    private ToggleActor createSeasonButton(String title, int seasonId)
    {
        SeasonButton button = new SeasonButton(this);
        button.setUserData(seasonId);
        button.setDrawBoth(true);

        /// border
        SpriteItem border = new SpriteItem(atlas.createSprite("seasonbutborder"));
        SpriteItem borderShadow = new SpriteItem(atlas.createSprite("seasonbutborder"));

        /// background
        borderShadow.setColor(0.1f,0.1f,0.1f,1);
        SpriteItem background = new SpriteItem(atlas.createSprite("seasonbutbg"));
        background.setColor(LevelTheme.getLevelColor(0, seasonId));

        SpriteItem highlight = new SpriteItem(atlas.createSprite("seasonbutbgh"));
        LabelActor label = new LabelActor(font, title);
        label.setAlign(Align.center);

        LabelActor labelShadow = new LabelActor(font, title);
        labelShadow.setAlign(Align.center);
        labelShadow.setColor(0.1f, 0.1f, 0.1f, 1);

        // The title is centred across the background, with its top 120 units below the
        // background's top; the shadow copies that position.
        label.setPosition2(background.getWidth()/2, background.getHeight() - label.getHeight() - 120);
        labelShadow.setPosition2(label.getX(), label.getY());

        button.addToState(background, false);
        button.addToState(border, false);
        button.addToState(label, false);

        button.addToState(highlight, true);
        button.addToState(borderShadow, true);
        button.addToState(labelShadow, true);

        button.pressedActors.setAlpha(0);

        return button;
    }

    @Override
    public void loadAssets() {

        // finishLoading blocks until the atlas is ready, which buildUi's assets.get needs.
        assets.load("seasonselector-TexAtlas.atlas", TextureAtlas.class);
        assets.finishLoading();

        // Bound here and released in releaseResources.
        game.scene.resources.register(this);

        buildUi();
    }

    @Override
    public boolean onMessage(Event event)
    {
        // The base class gets the event first; of the events it leaves, only event 13 is handled
        // here, by rebuilding the whole UI.
        if(super.onMessage(event) == false)
        {
            switch (event.type)
            {
                case 13:
                {
                    buildUi();
                    break;
                }
                default:
                {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean keepsPreviousScreen()
    {
        return true;
    }


    @Override
    public void buildUi()
    {
        // buildUi may run again, so an existing dispatcher is cleared rather than replaced.
        if (stage == null)
            stage = new TouchDispatcher(game.camera);
        else
            stage.clearActors();

        inputProcessor = stage;
        font = game.scene.font;
        font.getData().setScale(1.0f);


        ///// process atlas
        atlas = assets.get("seasonselector-TexAtlas.atlas", TextureAtlas.class);
        TextureAtlas[] atlases = new TextureAtlas[]{atlas};


        header = game.scene.resources.createBackground();

        // Stored total shown by the count label; it is 0 when the preference is missing.
        int twidth = game.progressPrefs.getInteger("param3", 0);

        totalLabel = new LabelActor(font, "Total");
        countLabel = new LabelActor(font, "" + twidth);

        selectorBar = new EscapePoint(null, atlases, "", null);
        selectorBar.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
        // The top bar is laid out right to left: the count sits 30 from the right edge, the bar 20
        // left of it, and the total 20 further left. The count's y reads the bar's y and height,
        // so the bar's y must be set first.
        selectorBar.setY(game.designHeight - selectorBar.getHeight() - 20);

        countLabel.setPosition2(game.designWidth - countLabel.getWidth() - 30,
                selectorBar.getY() + (selectorBar.getHeight() - countLabel.getHeight()) *0.5f);


        selectorBar.setX(countLabel.getX() - selectorBar.getWidth() - 20);

        totalLabel.setPosition2(selectorBar.getX() - totalLabel.getWidth() - 20,
                countLabel.getY());


        TextureAtlas tatlas = game.scene.resources.charactersAtlas;
        TextureAtlas[] atlases2 = new TextureAtlas[]{tatlas};


        bubbleGroup = new ActorGroup();
        SpriteItem bubble = new SpriteItem(tatlas.createSprite("bubble"));

        // The current level's object is centred on the bubble, with its origin shifted by −1% of
        // the bubble's width and +26% of its height.
        GameObject obj = LevelFactory.createLevel(game.selectedLevel, null, atlases2, "", null);
        obj.setOrigin(obj.getOriginX() - bubble.getWidth()*0.01f, obj.getOriginY() + bubble.getHeight()*0.26f);
        obj.setPosition2(bubble.getX() + bubble.getWidth()/2, bubble.getY() + bubble.getHeight()/2);

        bubbleGroup.addChild(obj);
        bubbleGroup.addChild(bubble);

        // Placed 30 units in from the left edge and from the top.
        bubbleGroup.setPosition2(30, game.designHeight - bubble.getHeight() - 30);

        // Endless sine yoyo between (1.03, 0.96) and (0.96, 1.03), alternating which value is
        // larger.
        Tween.create(bubble, 9, 0.5f)
                .repeat(-1)
                .setYoyo(true)
                .from(1.03f, 0.96f)
                .target(0.96f, 1.03f)
                .setEasing(Interpolation.sine)
                .start(tweenManager);

        // Endless type-0 yoyo on bubbleGroup with length 20, starting from totalLabel's x minus
        // the bubble width minus 20.
        Tween.create(bubbleGroup, 0, 20)
                .setYoyo(true)
                .setEasing(Interpolation.sine)
                .repeat(-1)
                .from(totalLabel.getX() - bubble.getWidth() - 20)
                .start(tweenManager);


        game.scene.showTooltip("Change / Select Player", bubbleGroup, this);

        // Only the bubble sprite receives touches; the group is drawn directly in render.
        bubble.setTouchListener(new PlayerTouchListener(this));
        stage.addActor(bubble);

        //// create menu

        SeasonButtonTouchListener listener = new SeasonButtonTouchListener(this);
        font.getData().setScale(1.0f);


        ToggleActor actor;
        SpriteItem graphics;
        SpriteItem graphicsShadow;

        // Cleared so that a rebuild on event 13 does not append a second set and shift the
        // lockedFlags indices.
        seasonButtons.clear();
        lockedFlags.clear();

        // Two seasons, ids 0 and 1, each get their own artwork, plus a shadow copy at alpha 0 in
        // the pressed layer.
        actor = createSeasonButton(LevelTheme.getLevelTitle(0, true), 0);

        graphics = new SpriteItem(atlas.createSprite("seasonfirstescapegraphic"));
        // The artwork is centred horizontally and raised by a quarter of the vertical slack; the
        // second season uses 35% and 17% instead.
        graphics.setPosition2((actor.getWidth() - graphics.getWidth())/2,
                (actor.getHeight() - graphics.getHeight())*0.25f);

        graphicsShadow = new SpriteItem(atlas.createSprite("seasonfirstescapegraphic"));
        graphicsShadow.setPosition2(graphics.getX(), graphics.getY());
        graphicsShadow.setColor(0.1f,0.1f,0.1f,0);

        actor.addToState(graphics, false);
        actor.addToState(graphicsShadow, true);

        seasonButtons.add(actor);

        actor = createSeasonButton(LevelTheme.getLevelTitle(1, true), 1);

        graphics = new SpriteItem(atlas.createSprite("seasonpurpleescapegraphic"));
        graphics.setPosition2((actor.getWidth() - graphics.getWidth()) * 0.35f,
                (actor.getHeight() - graphics.getHeight())*0.17f);

        graphicsShadow = new SpriteItem(atlas.createSprite("seasonpurpleescapegraphic"));
        graphicsShadow.setPosition2(graphics.getX(), graphics.getY());
        graphicsShadow.setColor(0.1f,0.1f,0.1f,0);

        actor.addToState(graphics, false);
        actor.addToState(graphicsShadow, true);

        seasonButtons.add(actor);

        /// scroll panel
        scrollGroup = new ActorGroup();

        // Index of the button whose season is the current one, used for the starting scroll; it
        // stays 0 if none matches.
        float scrollFinal = 0;
        for(int i=0; i<seasonButtons.size(); i++)
        {
            actor = (ToggleActor)seasonButtons.get(i);
            int seasonId = (Integer)actor.getUserData();
            scrollFinal = seasonId == game.getSeasonId()?i:scrollFinal;

            // x = 855 * i, which gives 0 and 855 for the two buttons.
            actor.setX((itemWidth + itemGap)*i);
            actor.setInputListener(listener);

            SpriteItem fullItem = new SpriteItem(atlas.createSprite("llines"));

            SpriteGrid bgGrid = new SpriteGridBuilder(fullItem)
                    .addCenteredColumn(16)
                    .addCenteredRow(16)
                    .build();

            bgGrid.setSize(60, 150);

            EscapePoint point;

            ///// EscapePoints
            LabelActor label;

            point = new EscapePoint(null, atlases, "", null);

            label = new LabelActor(font, ""+ MathUtils.random(90));

            // The 60 by 150 grid starts 4 units left of the button's centre. The point sits 30 to
            // its right and the count 20 further on. The button sits on the grid's top edge,
            // overlapping it by 19 units.
            bgGrid.setPosition2(
                    actor.getX() + (actor.getWidth() - 8)/2,
                    (point.getHeight() - 8)/2);

            point.setX(bgGrid.getX() + bgGrid.getWidth() + 30);

            label.setPosition2(point.getX() + point.getWidth() + 20,
                    (point.getHeight() - label.getHeight())*0.5f);

            actor.setY(bgGrid.getY() + bgGrid.getHeight() - 4 - 15);

            point.setColor(LevelTheme.getLevelColor(0, seasonId));

            // Progress is keyed by the season id as a string. A missing entry gives an empty
            // JsonValue, so the count shows 0 and the season is locked.
            JsonValue json = game.progressData.getJson("" + seasonId, new JsonValue());
            label.setText("" + json.getInt("param13", 0));


            boolean locked = json.getBoolean("param7", true);
            // proVersion unlocks every season regardless of stored progress.
            if(game.proVersion)
                locked = false;

            lockedFlags.add(locked);

            // Locked seasons get a centred box with the lock, a point icon and the time limit in
            // season colour, plus shadow copies in the pressed layer.
            if(locked == true)
            {
                ///// add lock
                fullItem = new SpriteItem(atlas.createSprite("roundbox"));

                SpriteGrid grid = new SpriteGridBuilder(fullItem)
                        .addCenteredColumn(12)
                        .addCenteredRow(12)
                        .build();

                fullItem = new SpriteItem(atlas.createSprite("roundbox"));

                SpriteGrid gridBG = new SpriteGridBuilder(fullItem)
                        .addCenteredColumn(12)
                        .addCenteredRow(12)
                        .build();

                SpriteItem image = new SpriteItem(atlas.createSprite("lock"));
                SpriteItem imageShadow = new SpriteItem(atlas.createSprite("lock"));

                LabelActor labels = new LabelActor(font, "" + LevelTheme.getTimeLimit(seasonId));
                LabelActor labelsShadows = new LabelActor(font, "" + LevelTheme.getTimeLimit(seasonId));

                EscapePoint points = new EscapePoint(null, atlases, "", null);
                EscapePoint pointsShadow = new EscapePoint(null,atlases, "", null);

                image.setColor(LevelTheme.getLevelColor(0, seasonId));
                points.setColor(LevelTheme.getLevelColor(0, seasonId));
                labels.setColor(LevelTheme.getLevelColor(0, seasonId));

                imageShadow.setColor(Color.valueOf("F8F8F800"));
                pointsShadow.setColor(Color.valueOf("F8F8F800"));
                labelsShadows.setColor(Color.valueOf("F8F8F800"));

                gridBG.setColor(0.1f, 0.1f, 0.1f, 0);

                // The width adds 120 of padding: 40 before the lock, 20 after it, 20 after the
                // point and 40 at the right end. The height adds 40 to the point's height.
                grid.setSize(image.getWidth() + points.getWidth() +
                                labels.getWidth() + 40 + 80,
                        points.getHeight() + 40);

                grid.setPosition2(
                        actor.getX() + (actor.getWidth() - grid.getWidth())/2,
                        actor.getY() + (actor.getHeight() - grid.getHeight())/2);

                image.setPosition2(grid.getX() + 40,
                        grid.getY() + (grid.getHeight() - image.getHeight())/2);

                points.setPosition2(image.getX() + image.getWidth() + 20,
                        grid.getY() + (grid.getHeight() - points.getHeight())/2);

                labels.setPosition2(points.getX() + points.getWidth() + 20,
                        grid.getY() + (grid.getHeight() - labels.getHeight()) * 0.42f);


                gridBG.setSize(grid.getWidth(), grid.getHeight());
                gridBG.setPosition2(grid.getX(), grid.getY());


                imageShadow.setPosition2(image.getX(), image.getY());
                pointsShadow.setPosition2(points.getX(), points.getY());
                labelsShadows.setPosition2(labels.getX(), labels.getY());

                actor.addToState(grid, false);
                actor.addToState(image, false);
                actor.addToState(points, false);
                actor.addToState(labels, false);

                actor.addToState(gridBG, true);
                actor.addToState(imageShadow, true);
                actor.addToState(pointsShadow, true);
                actor.addToState(labelsShadows, true);
            }

            // A centred origin makes transforms pivot on the button's middle.
            actor.setOrigin(actor.getWidth()/2, actor.getHeight()/2);
            // This index links the button to its entry in lockedFlags. SeasonButtonTouchListener reads
            // the entry back through it.
            actor.normalActors.setIndex(i);
            // Buttons go into both scrollGroup and the stage, so they scroll with the group and
            // receive touches; the grid, point and count are only scrolled.
            scrollGroup.addChild(bgGrid);
            scrollGroup.addChild(point);
            scrollGroup.addChild(label);

            scrollGroup.addChild(actor);
            stage.addActor(actor);
        }

        Sprite item = atlas.createSprite("comingsoonbg");
        SpriteGrid bgGrid = new SpriteGridBuilder(item)
                .addCenteredColumn(10)
                .addCenteredRow(10)
                .build();

        LabelActor labels = new LabelActor(font, "New Seasons\nComing Soon");

        labels.setBaseScale(0.8f);

        // The panel is 300 wider and 200 taller than the 0.8-scaled text, which sits at (150,
        // 100), leaving equal margins on each side.
        bgGrid.setSize(labels.getWidth() + 300, labels.getHeight() + 200);
        labels.setPosition2(150,100);
        labels.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

        ActorGroup newSeasonGroup = new ActorGroup();
        newSeasonGroup.addChild(bgGrid);
        newSeasonGroup.addChild(labels);

        // Placed one itemGap past the current end of the row, at 60% of the spare height.
        newSeasonGroup.setPosition2(scrollGroup.getWidth() + itemGap,
                scrollGroup.getY() + (scrollGroup.getHeight() - newSeasonGroup.getHeight())*0.6f);

        scrollGroup.addChild((SceneActor) newSeasonGroup);

        // The row sits at 45% of the spare screen height.
        scrollGroup.setY((game.designHeight - scrollGroup.getHeight())*0.45f);

        // maxScrollX puts the first button's centre at screen centre. minScrollX puts the row's
        // right edge half a panel width past screen centre, which centres the coming-soon panel
        // when it ends the row.
        maxScrollX = game.designWidth/2 - itemWidth/2;
        minScrollX = game.designWidth/2 - scrollGroup.getWidth() + bgGrid.getWidth()/2;

        ///// defaultX - index*(width + gap)
        float finalX = maxScrollX - (itemWidth + itemGap)*scrollFinal;
        scrollGroup.setX(finalX);
        scrollGroup.setInputListener(new ScrollTouchListener(this));

        backButton = game.createIconButton("butback", atlas, tweenManager, this);
        backButton.setPosition2(20, 20);
        backButton.setFilter(new SeasonSelectBackListener(this));

        // Placed at −finalX inside the scrolling row, the toggle label starts at screen x 0; with
        // finalX −300 it gets x 300.
        if(game.useExternalFiles)
        {
            oldSelectorLabel = new LabelActor(font, "Use Old\nLevelSelector " + game.initialized);
            oldSelectorLabel.setBaseScale(0.5f);

            if(finalX < 0)
            {
                oldSelectorLabel.setX(-finalX);
            }

            scrollGroup.addChild(oldSelectorLabel);

            oldSelectorLabel.setClickListener(new OldSelectorToggleListener(this));
            stage.addActor(oldSelectorLabel);

        }

        //// pick random levels
        /// new seasons coming soon
        newSeasonGroup.setOrigin(newSeasonGroup.getWidth()/2, newSeasonGroup.getHeight()/2);

        // The selected level is passed into pickUniqueRandoms, and its result replaces the list.
        ArrayList list = new ArrayList();
        list.add(game.selectedLevel);

        SelectorActorListener listener2 = new SelectorActorListener(this);

        list = GeometryUtil.pickUniqueRandoms(5,5, list);

        // Centres the objects, spaced 170 apart, on the panel: five items span 680, so offsetX =
        // (panel width − 680) / 2.
        float offsetX = (newSeasonGroup.getWidth() - 170 *(list.size() - 1))/2;
        for(int i=0; i<list.size(); i++)
        {
            GameObject object2 = LevelFactory.createLevel((Integer)list.get(i), null, atlases2, "", null);
            // Each object sits on the panel's top edge, raised by its Bubble offset; the cast
            // needs createLevel to return a Bubble here.
            object2.setPosition2(bgGrid.getX() + offsetX + 170*i, bgGrid.getY() + bgGrid.getHeight() + ((Bubble)object2).getOffsetY());
            object2.setController(listener2);
            stage.addActor(object2);
            scrollGroup.addChild(object2);
        }

        stage.addActor(backButton);
        stage.addActor(scrollGroup);

        // Sent with true on every build; onBack sends event 7 with false when leaving for the home
        // screen.
        game.dispatchEvent(new Event(7, true));


        pulseAction = new FloatArrayAccessor(1);

        // Timer only: a zero-length tween on pulseAction that first fires after 5 and then every
        // 11. Each repeat start runs IntroAnimListener until a touch cancels the tween.
        Tween.create(pulseAction, 0, 0)
                .setDelay(5)
                .setRepeatDelay(11)
                .repeat(-1)
                .setListener(new IntroAnimListener(this))
                .start(tweenManager);

    }

    @Override
    public InputProcessor[] getInputProcessors()
    {
        return new InputProcessor[]{ inputProcessor };

    }

    @Override
    public boolean onBack()
    {
        // Only when the base class leaves the back press unhandled does the screen switch to
        // HomeScreen with createTransition(false); the press is reported handled either way.
        if(super.onBack() == false)
        {
            game.scene.switchScreen(game, actors,
                    new HomeScreen(game),
                    game.createTransition(false), tweenManager);

            game.dispatchEvent(new Event(7, false));
        }


        return true;
    }

    @Override
    public void releaseResources()
    {
        // Pairs with the register call in loadAssets.
        game.scene.resources.release();
    }

    @Override
    public void onHide()
    {
        super.onHide();
        game.dispatchEvent(new Event(2, null));
    }

    @Override
    public void render(float delta) {
        // Draws the header, top bar, back button, scroll row and player bubble, then the actors
        // list on top. Tweens advance after drawing, so their changes show on the next frame.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();

        header.draw(batch);

        totalLabel.draw(batch);
        countLabel.draw(batch);
        selectorBar.draw(batch);
        backButton.draw(batch);

        scrollGroup.draw(batch);
        bubbleGroup.draw(batch);

        for(SceneActor actor: actors)
        {
            actor.draw(batch);
        }

        batch.end();

        tweenManager.update(delta);
        act(delta);
    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);
    }



}
