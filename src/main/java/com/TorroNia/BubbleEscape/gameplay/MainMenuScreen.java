/*
 * Builds the level menu: one button per season name in a grid, a Back button and a Lines checkbox,
 * plus, when external files are used, edit/play checkboxes and a select box with a Create Level
 * button. loadAssets loads the skin atlas synchronously and then calls buildUi, so the stage
 * exists from then on; render and the listeners rely on it. The listener classes hold this screen
 * and read or write its checkboxes, its game and the static editMode flag. Back goes to the season
 * selector when the base screen does not handle it.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.transition.FadeTransition;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MainMenuScreen extends BaseScreen {
	/**
	 * Static, so the chosen mode outlives this screen and is seen by each new menu and by
	 * LevelButtonListener.
	 */
	public static boolean editMode = true;
	
	public MainMenuScreen(BubbleEscapeGame game) {
		super(game);
		Gdx.gl.glClearColor(0, 0, 0, 1);
	}

	@Override
	public void loadAssets() {
		assets.load("uiskin.atlas", TextureAtlas.class);
		assets.finishLoading();
		buildUi();
	}

	@Override
	public boolean isReady() {
		return true;
	}

	Skin skin;
	Stage stage;
	StretchViewport viewport;
	Table table;
	TextButton [] levelButtons;
	TextButton backButton;
	CheckBox editCheck, playCheck, linesCheck;
	@Override
	public void buildUi()
	{
		TextureAtlas atlas = assets.get("uiskin.atlas", TextureAtlas.class);
		skin = new Skin(Gdx.files.internal("uiskin.json"), atlas);
		// The stage works in a fifth of the design size, stretched to fill the window.
		viewport = new StretchViewport(game.designWidth / 5, game.designHeight / 5);
		stage = new Stage(viewport);
		inputProcessor = stage;

		levelButtons = new TextButton[game.seasonNames.size()];
		LevelButtonListener levelButtonListener = new LevelButtonListener(this);
		for(int i = 0; i < levelButtons.length; i++)
		{
			levelButtons[i] = new TextButton((String) game.seasonNames.get(i), skin);
			// The user object is the button's index in seasonNames; LevelButtonListener reads it
			// back as currentPage.
			levelButtons[i].setUserObject(i);
			levelButtons[i].addListener(levelButtonListener);
		}

		backButton = new TextButton("Back", skin);
		backButton.addListener(new MainMenuBackListener(this));
		linesCheck = new CheckBox("Lines", skin);
		linesCheck.setChecked(PlayScreen.debugEnabled);
		linesCheck.addListener(new LinesToggleListener(this));

		table = new Table();
		table.setFillParent(true);
		table.align(Align.center);

		// Buttons fill rows of 8; e.g. 20 levels give rows of 8, 8 and 4, and the Back and Lines
		// cells below span 4 columns each, 8 in total.
		int numPerRow = 8;
		int count = 0;
		for(int i = 0; i < levelButtons.length; i++)
		{
			if(count == numPerRow) {
				table.row();
				count = 0;
			}
			table.add(levelButtons[i]);
			count++;
		}

		table.row();
		table.add(backButton).colspan(4);
		table.add(linesCheck).colspan(4);
		stage.addActor(table);

		if(game.useExternalFiles)
		{
			game.loadSeason(game.getSeasonId());
			// This local table holds the edit controls; the field table still refers to the level
			// grid.
			Table table = new Table(skin);
			editCheck = new CheckBox("Edit Level", skin);
			playCheck = new CheckBox("Play Level", skin);
			if(editMode) editCheck.setChecked(true);
			else playCheck.setChecked(true);
			table.add(editCheck).padRight(10);
			table.add(playCheck).padRight(10);
			editCheck.addListener(new EditModeListener(this));
			playCheck.addListener(new PlayModeListener(this));
			SelectBox<String> select = new SelectBox<String>(skin);

			// List the first 15 level numbers that are not taken yet
			int maxLevels = 15;
			String []levels = new String[maxLevels];
			int index = 0;
			// end grows by one for each number already used, so exactly 15 free numbers fill the
			// array; e.g. with "2" and "5" taken it lists 1, 3, 4, 6 and so on up to 17.
			for(int i = 1, end = maxLevels; i <= end; i++)
			{
				if(game.seasonNames.contains("" + i))
					end++;
				else
					levels[index++] = "" + i;
			}
			select.setItems(levels);
			table.add(select).padRight(10);
			TextButton tbutton = new TextButton("Create Level", skin);
			table.add(tbutton);
			// MainMenuCreateLevelListener reads the chosen number from this select box.
			tbutton.setUserObject(select);
			tbutton.addListener(new MainMenuCreateLevelListener(this));
			table.pack();
			// Centres the control bar horizontally, 20 units below the top of the stage.
			table.setPosition((stage.getWidth() - table.getWidth())/2f, stage.getHeight() - table.getHeight() - 20);
			stage.addActor(table);
		}

		game.dispatchEvent(new com.TorroNia.entity.Event(7, true));
	}

	@Override
	public InputProcessor [] getInputProcessors() { return new InputProcessor[] { inputProcessor }; }

	@Override
	public boolean onBack()
	{
		// Returns true in every case, and opens the season selector with a fade only when the base
		// screen did not handle back.
		if(!super.onBack())
		{
			game.setScreen(new SeasonSelectorScreen(game), FadeTransition.create(0.5f));
		}
		return true;
	}

	@Override
	public void releaseResources() {
		if(stage != null) stage.dispose();
		if(skin != null) skin.dispose();
	}

	@Override
	public void render(float dt) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(dt);
		stage.draw();
		act(dt);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// stage is null until buildUi runs, so a resize before loading only reaches the base
		// screen.
		if(stage != null) stage.getViewport().update(width, height);
	}
}
