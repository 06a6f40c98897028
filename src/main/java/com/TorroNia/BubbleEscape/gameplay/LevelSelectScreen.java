/*
 * Builds and runs the level select screen. loadAssets loads two atlases and blocks until they are
 * ready, then buildUi lays out the header, progress label, player bubble, back icon and a grid of
 * level buttons from the game's season names and saved data. In external-files mode it also adds a
 * scene2d stage with Edit/Play toggles and a create-level bar. Touches reach scene actors through
 * a TouchDispatcher and reach the stage through inputProcessor, and the listener classes read and
 * change this screen's package fields and the static editMode.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.Palette;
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
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;

public class LevelSelectScreen extends BaseScreen {

	/**
	 * Static, so the Edit/Play choice persists across new instances of this screen; it starts as
	 * true.
	 */
	public static boolean editMode;
	static
	{
		editMode = true;
	}

	BitmapFont font;
	TouchDispatcher inputs;

	EscapePoint header;
	LayeredActor backIcon;
	LabelActor progressLabel;
	TiledMapActor background;

	ActorGroup levelRow;
	ActorGroup playerGroup;
	ArrayList levelButtonList = new ArrayList();
	/**
	 * This is filled in the same loop as levelButtonList, so index i matches the user data i of
	 * each button, which LevelTouchHandler uses to look up the lock.
	 */
	ArrayList lockedFlags = new ArrayList();

	Skin skin;
	Stage stage;
	StretchViewport viewport;
	TextButton[] levelButtons;
	TextButton backButton;
	CheckBox editCheckBox;
	CheckBox playCheckBox;

	/**
	 * LevelTouchHandler uses these to tell a tap from a horizontal drag.
	 */
	float dragStartX = 0;
	/**
	 * These are the x positions of levelRow that centre its first and its last column; scrollMin
	 * is the larger one.
	 */
	float scrollMin, scrollMax;
	float slideDistance = 1000;
	boolean dragging;
	/**
	 * The button size and the gaps between columns and rows are in design units and set the grid
	 * pitch: 596 across and 195 down.
	 */
	int buttonWidth = 536;
	int buttonHeight = 160;
	int columnGap = 60;
	int rowGap = 35;

	/**
	 * A single-float target that only times the intro hint tweens.
	 */
	FloatArrayAccessor tweenTarget;

	public LevelSelectScreen(BubbleEscapeGame game) {
		super(game);
		Gdx.gl.glClearColor(0, 0, 0, 1f);
	}

	/**
	 * Builds a two-state button in which each visual is added once with false and once with true.
	 * Locked levels get a lock icon and the text "Locked". Unlocked levels get the name, one star
	 * per earned star, "Play" and an optional highscore sign.
	 */
	private ToggleActor createLevelButton(String levelName, int stars, boolean locked, boolean highscore) {
		ToggleActor ret = new ToggleActor();
		ret.setDrawBoth(true);
		SpriteGrid border = new SpriteGridBuilder(atlas.createSprite("levelbutborder")).addCenteredColumn(16).addCenteredRow(16).build();
		SpriteGrid borderH = new SpriteGridBuilder(atlas.createSprite("levelbutborderh")).addCenteredColumn(16).addCenteredRow(16).build();
		SpriteGrid bg = new SpriteGridBuilder(atlas.createSprite("levelbutbg")).addCenteredColumn(16).addCenteredRow(16).build();
		SpriteGrid bgH = new SpriteGridBuilder(atlas.createSprite("levelbutbg")).addCenteredColumn(16).addCenteredRow(16).build();
		bg.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		bgH.setColor(Color.valueOf("F8F8F8"));
		border.setSize(buttonWidth, buttonHeight);
		borderH.setSize(buttonWidth, buttonHeight);
		// The coloured background is only a 180-wide strip at the left of the 536-wide border, and
		// the text and stars sit to its right.
		bg.setSize(180, buttonHeight);
		bgH.setSize(bg.getWidth(), buttonHeight);
		ret.addToState(bg, false);
		ret.addToState(border, false);
		ret.addToState(bgH, true);
		ret.addToState(borderH, true);

		if(locked) {
			SpriteItem lock = new SpriteItem(atlas.createSprite("lock"));
			SpriteItem lock1 = new SpriteItem(atlas.createSprite("lock"));
			lock.setPosition2((bg.getWidth() - lock.getWidth()) * 0.5f, (bg.getHeight() - lock.getHeight()) * 0.5f);
			lock1.setPosition2(lock.getX(), lock.getY());
			lock1.setColor(0.1f, 0.1f, 0.1f, 1);
			// The font is shared with game.scene.font, so each branch sets its own scale before
			// making labels, and buildUi resets it to 1 afterwards.
			font.getData().setScale(0.65f);
			LabelActor label = new LabelActor(font, "Locked");
			// The label is placed a quarter of the way into the space right of the strip; with a
			// 100-wide label, x = 180 + (536 - 180 - 100) * 0.25 = 244.
			label.setPosition2(bg.getWidth() + (buttonWidth - bg.getWidth() - label.getWidth()) * 0.25f, (buttonHeight - label.getHeight()) * 0.5f);
			LabelActor label1 = new LabelActor(font, "Locked");
			label1.setPosition2(label.getX(), label.getY());
			label.setColor(Palette.lightColor.cpy());
			label.setAlpha(0.85f);
			label1.setColor(Palette.lightColor.cpy());

			ret.addToState(label, false);
			ret.addToState(label1, true);
			ret.addToState(lock, false);
			ret.addToState(lock1, true);
		}
		else {
			font.getData().setScale(0.75f);
			LabelActor label = new LabelActor(font, levelName);
			label.setAlign(Align.center);
			LabelActor label1 = new LabelActor(font, levelName);
			label1.setAlign(Align.center);
			label.setColor(Palette.lightColor.cpy());
			label1.setColor(0.1f, 0.1f, 0.1f, 1f);
			label.setPosition2(bg.getWidth() / 2f, (bg.getHeight() - label.getHeight()) * 0.45f);
			label1.setPosition2(label.getX(), label.getY());
			ret.addToState(label, false);
			ret.addToState(label1, true);

			TextureAtlas[] atlases = new TextureAtlas[1];
			atlases[0] = atlas;
			// Stars are 160 - 40 - 20 = 100 units square.
			float sz = buttonHeight - 40 - 20;
			for(int i = 0; i < stars; ++i) {
				EscapePoint star = new EscapePoint(null, atlases, new JsonValue(), null);
				star.escapePoint.setSize(sz, sz);
				star.escapePointUp.setSize(sz, sz);
				star.escapePoint.setOrigin(star.getWidth() / 2f, star.getHeight() / 2f);
				star.escapePointUp.setOrigin(star.escapePoint.getOriginX(), star.escapePoint.getOriginY());
				// Stars start right of the strip and are spaced by their width plus 10.
				star.setPosition2(bg.getWidth() + i * (star.getWidth() + 10), 30);
				star.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
				ret.addToState(star, false);
			}

			font.getData().setScale(0.75f);
			LabelActor label2 = new LabelActor(font, "Play");
			label2.setPosition2(bg.getWidth() + (buttonWidth - bg.getWidth() - label2.getWidth()) * 0.35f, (buttonHeight - label2.getHeight()) * 0.55f);

			ret.addToState(label2, true);

			// With no stars the normal state would be empty beside the strip, so it shows "Play"
			// too.
			if(stars == 0) {
				LabelActor label3 = new LabelActor(font, "Play");
				label3.setPosition2(label2.getX(), label2.getY());
				ret.addToState(label3, false);
			}

			if(highscore) {
				//highscoresignsm
				ActorGroup signGroup = new ActorGroup();
				SpriteItem sign = new SpriteItem(atlas.createSprite("highscoresignsm"));
				SpriteItem sign0 = new SpriteItem(atlas.createSprite("highscoresignsmbg"));
				sign0.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
				signGroup.addChild(sign0);
				signGroup.addChild(sign);
				// The sign is centred 10 units in from the border's top-right corner.
				signGroup.setPosition2(border.getWidth() - 10 - sign.getWidth() / 2, border.getHeight() - 10 - sign.getHeight() / 2);

				ret.addToState(signGroup, false);
			}
		}

		// The pressed set starts invisible, so only the normal look shows until a touch tweens the
		// alphas.
		ret.pressedActors.setAlpha(0);
		ret.setOrigin(border.getWidth()/2, border.getHeight()/2);

		return ret;
	}

	@Override
	public void loadAssets() {

		assets.load("uiskin.atlas", TextureAtlas.class);
		assets.load("levelselector-TexAtlas.atlas", TextureAtlas.class);
		// The call blocks until both atlases are ready, because buildUi reads them with assets.get
		// right away.
		assets.finishLoading();

		game.scene.resources.register(this);
		buildUi();
	}

	@Override
	public boolean keepsPreviousScreen() {
		return true;
	}

	@Override
	public void buildUi() {
		inputs = new TouchDispatcher(game.camera);
		font = game.scene.font;
		font.getData().setScale(1);
		atlas = assets.get("levelselector-TexAtlas.atlas", TextureAtlas.class);
		TextureAtlas[] atlases = new TextureAtlas[1];
		atlases[0] = atlas;

		background = game.scene.resources.createBackground();

		// The label shows the integer "param13" from the season's progress entry over 90, and the
		// value is 0 when the entry or key is missing.
		progressLabel = new LabelActor(font, game.progressData.getJson(""+game.getSeasonId(), new JsonValue()).getInt("param13", 0) + "/90");
		header = new EscapePoint(null, atlases, "", null);
		header.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));

		// The header is laid out from the right: the progress label sits 30 in from the right edge
		// and the header 20 left of it, both centred vertically on the header.
		header.setY(game.designHeight - header.getHeight() - 20);
		progressLabel.setPosition2(game.designWidth - progressLabel.getWidth() - 30, header.getY() + (header.getHeight() - progressLabel.getHeight()) * 0.5f );
		header.setX(progressLabel.getX() - header.getWidth() - 20);

		TextureAtlas atlas1 = game.scene.resources.charactersAtlas;
		TextureAtlas[] _atlases = new TextureAtlas[1];
		_atlases[0] = atlas1;

		playerGroup = new ActorGroup();
		SpriteItem playerBubble = new SpriteItem(atlas1.createSprite("bubble"));
		GameObject playerObject = LevelFactory.createLevel(game.selectedLevel, null, _atlases, "", null);
		playerObject.setOrigin(playerObject.getOriginX() - playerBubble.getWidth() * 0.01f, playerObject.getOriginY() + playerBubble.getHeight() * 0.26f);
		playerObject.setPosition2(playerBubble.getX() + playerBubble.getWidth() / 2f, playerBubble.getY() + playerBubble.getHeight() / 2f );
		playerGroup.addChild(playerObject);
		playerGroup.addChild(playerBubble);
		playerGroup.setPosition2(30, game.designHeight - playerBubble.getHeight() - 20);

		// This loops the bubble's type-9 values between 1.03/0.96 and 0.96/1.03 forever, as a
		// yoyo.
		Tween.create(playerBubble, 9, 0.5f).repeat(-1).setYoyo(true).from(1.03f, 0.96f).target(0.96f, 1.03f).setEasing(Interpolation.sine).start(tweenManager);

		Tween.create(playerGroup, 0, 20).setYoyo(true).setEasing(Interpolation.sine).repeat(-1).from(header.getX() - playerBubble.getWidth() - 20).start(tweenManager);

		game.scene.showTooltip("Change / Select Player", playerGroup, this);

		playerBubble.setTouchListener(new LevelTouchListener(this));
		inputs.addActor(playerBubble);

		TextureAtlas atlas1_ = assets.get("uiskin.atlas", TextureAtlas.class);

		skin = new Skin(Gdx.files.internal("uiskin.json"), atlas1_);
		// The stage world is a fifth of the design size, so scene2d widgets are stretched about
		// five times larger on screen.
		viewport = new StretchViewport(game.designWidth / 5, game.designHeight / 5);
		stage = new Stage(viewport);
		// The stage is the first input processor returned by getInputProcessors.
		inputProcessor = stage;

		levelButtons = new TextButton[game.seasonNames.size()];
		new LevelClickListener(this);
		backButton = new TextButton("Back", skin);
		backButton.addListener(new BackClickListener(this));

		if(game.useExternalFiles) {
			Table table = new Table(skin);
			editCheckBox = new CheckBox("Edit Level", skin);
			playCheckBox = new CheckBox("Play Level", skin);
			if(editMode)
				editCheckBox.setChecked(true);
			else
				playCheckBox.setChecked(true);
			table.add(editCheckBox).padRight(10);
			table.add(playCheckBox).padRight(10);
			editCheckBox.addListener(new EditCheckListener(this));
			playCheckBox.addListener(new PlayCheckListener(this));
			SelectBox<String> levelList = new SelectBox<String>(skin);
			// offer the first 15 level numbers that are not taken yet
			int c_test = 15;
			String[] arr = new String[c_test];
			int _count = 0;
			// Each number already taken raises c_test, so the loop still finds exactly 15 free
			// numbers; if "1" and "3" exist it checks 1 to 17 and offers 2 and 4 to 17.
			for(int z_ = 1; z_ <= c_test; ++z_) {
				if(game.seasonNames.contains(z_+"")) {
					c_test++;
					continue;
				}
				arr[_count] = ""+z_;
				_count++;
			}
			levelList.setItems(arr);
			table.add(levelList).padRight(10);
			TextButton btnCreate = new TextButton("Create Level", skin);
			table.add(btnCreate);
			btnCreate.setUserObject(levelList);
			btnCreate.addListener(new CreateLevelListener(this));


			table.setPosition((stage.getWidth() - table.getWidth()) / 2f, stage.getHeight() - table.getHeight() - 20);
			stage.addActor(table);
		}

		LevelTouchHandler levelTouchHandler = new LevelTouchHandler(this);
		font.getData().setScale(1);

		levelRow = new ActorGroup();
		// 9/2 is the integer 4, so each column holds five buttons, filled from row 4 down to row 0
		// before moving to the next column.
		int xIdx = 9/2; // row, counted down from the top
		int yIdx = 0; // column
		int lastUnlock = 0;
		for(int i = 0; i < game.seasonNames.size(); ++i) {
			if(xIdx < 0){
				xIdx = (9/2);
				++yIdx;
			}
			String levelName = (String)game.seasonNames.get(i);
			JsonValue obj = game.seasonData.getJson(levelName, new JsonValue());

			boolean locked = false;
			// The first level is always unlocked, and the others default to locked when "param7"
			// is absent.
			if(i == 0)
				locked = false;
			else
				locked = obj.getBoolean("param7", true);
			// While lastUnlock is still 0 or less, a locked level records the index before it,
			// which is later used to pick the starting column.
			if(lastUnlock <= 0 && locked)
				lastUnlock = i - 1;
			// A level counts as a highscore when its saved score is above 100000.
			boolean highscore = obj.getInt("score", 0) > 100000;
			lockedFlags.add(locked);
			ToggleActor button = createLevelButton((String)game.seasonNames.get(i), obj.getInt("param13", 0), locked, highscore);

			// Position is column times 596 across and row times 195 up; for i = 6 that is column
			// 1, row 3, so (596, 585).
			button.setPosition2(buttonWidth* yIdx + columnGap* yIdx, buttonHeight * xIdx + rowGap * xIdx);
			// LevelTouchHandler reads this index to look up lockedFlags and to set currentPage.
			button.setUserData(i);
			button.setInputListener(levelTouchHandler);
			inputs.addActor(button);
			levelButtonList.add(button);
			levelRow.addChild(button);
			--xIdx;
		}


		// scrollMin centres column 0 on the screen, and scrollMax puts the row's last column at
		// the centre.
		scrollMin = game.designWidth / 2f - buttonWidth / 2f;
		scrollMax = game.designWidth / 2f - levelRow.getWidth() + buttonWidth / 2f;
		levelRow.setY((game.designHeight - levelRow.getHeight()) * 0.5f);


		// The row shifts left one 596-unit column per five levels. With currentPage 0 it uses
		// lastUnlock, so lastUnlock 7 gives 7 / 5 = 1 and column 1 is centred; otherwise
		// currentPage picks the column.
		float v = game.currentPage == 0 ? scrollMin - ((lastUnlock / 5) * ((buttonWidth)+columnGap)): scrollMin - (game.currentPage / 5) * ((buttonWidth)+columnGap);
		levelRow.setX(v);
		levelRow.setInputListener(new PlayerDragTouchHandler(this));

		backIcon = game.createIconButton("butback", game.scene.atlas, tweenManager, this);
		backIcon.setPosition2(20, 20);
		backIcon.setFilter(new BackPressHandler(this));

		inputs.addActor(backIcon);

		inputs.addActor(levelRow);


		game.dispatchEvent(new Event(7,true));
		tweenTarget = new FloatArrayAccessor(1);
		// The first hint comes after 5 s and then repeats every 11 s forever, and IntroListener
		// reacts at each repeat start.
		Tween.create(tweenTarget, 0, 0).setDelay(5).setRepeatDelay(11).repeat(-1).setListener(new IntroListener(this)).start(tweenManager);
	}

	@Override
	public InputProcessor[] getInputProcessors() {
		return new InputProcessor[] { inputProcessor, inputs };
	}

	@Override
	public boolean onBack() {
		// If the base screen consumes back, nothing more happens; otherwise the screen returns to
		// SeasonSelectorScreen.
		if(super.onBack())
			return true;

		game.scene.switchScreen(game, actors, new SeasonSelectorScreen(game), game.createTransition(false), tweenManager);
		return true;
	}

	@Override
	public void releaseResources() {
		game.scene.resources.release();
		// The stage and skin stay null until buildUi runs, so they are checked before disposal.
		if(stage != null) stage.dispose();
		if(skin != null) skin.dispose();
	}

	@Override
	public void render(float delta) {
		// The scene batch is drawn first and the stage on top of it, and tweens and actors advance
		// after drawing.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		background.draw(batch);
		progressLabel.draw(batch);
		header.draw(batch);
		backIcon.draw(batch);

		levelRow.draw(batch);
		playerGroup.draw(batch);



		for(SceneActor actor : actors)
			actor.draw(batch);

		batch.end();
		stage.act(delta);
		stage.draw();
		tweenManager.update(delta);
		act(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// The stage is null before buildUi, so only an existing stage gets its viewport resized.
		if(stage != null) stage.getViewport().update(width, height);
	}

}
