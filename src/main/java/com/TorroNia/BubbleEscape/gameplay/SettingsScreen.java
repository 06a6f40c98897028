/*
 * Builds and draws the settings overlay. It has a translucent full-screen backdrop, music and
 * effects volume sliders with knobs and percent badges, five text buttons and a back button.
 * loadAssets blocks until the atlas is loaded, then calls buildUi, which creates every widget and
 * lays it out relative to the design size and to the other widgets. buildUi also wires each widget
 * to a listener in this package, and those listeners read and change this screen's package-visible
 * fields. render draws everything in a fixed layer order, then advances tweens and actors.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SettingsScreen extends BaseScreen {
	/**
	 * Receives input for the sliders, knobs and buttons; buildUi also stores it as inputProcessor.
	 */
	TouchDispatcher stage;
	/**
	 * The scene's shared font object; buildUi changes its scale several times and leaves it at
	 * 0.67.
	 */
	BitmapFont font;
	LabelActor musicLabel;
	LabelActor effectsLabel;
	/**
	 * The listeners rewrite the percent labels and resize and move their badges as the volume
	 * changes.
	 */
	LabelActor musicPercent;
	SpriteGrid musicPercentBg;
	SpriteGrid effectsPercentBg;
	LabelActor effectsPercent;
	/**
	 * Each slider bar's x and width define the 0 to 1 range that a touch x is mapped onto.
	 */
	SpriteGrid musicSlider;
	SpriteGrid musicBarFill;
	SpriteGrid effectsSlider;
	SpriteGrid effectsBarFill;
	/**
	 * The listeners animate the knobs' front and back layers, and they check the back layer for
	 * null first.
	 */
	LayeredActor musicKnob;
	LayeredActor effectsKnob;
	PatchItem background;
	LayeredActor aboutButton;
	LayeredActor rateButton;
	LayeredActor privacyButton;
	LayeredActor tosButton;
	LayeredActor openSourceButton;
	LayeredActor backButton;
	
	/**
	 * Only the clear color is set here; no widget exists until buildUi runs.
	 */
	public SettingsScreen(BubbleEscapeGame game) {
		super(game);
		
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
	}

	@Override
	public void loadAssets() {
		// finishLoading blocks, so the atlas is ready when buildUi fetches it with assets.get.
		assets.load("settings-TexAtlas.atlas", TextureAtlas.class);
		
		assets.finishLoading();
		
		buildUi();
	}

	@Override
	public boolean keepsPreviousScreen() {
		return true;
	}

	@Override
	public void buildUi() {
		// getInputProcessors hands out inputProcessor, so this assignment is what routes input to
		// the widgets.
		stage = new TouchDispatcher(game.camera);
		
		inputProcessor = stage;
		
		font = game.scene.font;
		// The scale is set before each group of labels is created: 0.5 for titles, 0.4 for
		// percents and 0.67 for buttons.
		font.getData().setScale(1f);
		
		atlas = assets.get("settings-TexAtlas.atlas", TextureAtlas.class);
		
		background = new PatchItem(atlas.createPatch("smallwhitebox"));
		background.setSize(game.designWidth, game.designHeight);
		// Half-transparent black across the whole design area dims whatever lies behind the
		// overlay.
		background.setColor(0f, 0f, 0f, 0.5f);
		
		musicSlider = new SpriteGridBuilder(
			atlas.createSprite("volumebar"))
			.addCenteredColumn(16)
			.build();
		musicBarFill = new SpriteGridBuilder(
			atlas.createSprite("volumebarh"))
			.addColumn(12, 2)
			.build();
		effectsSlider = new SpriteGridBuilder(
			atlas.createSprite("volumebar"))
			.addCenteredColumn(16)
			.build();
		effectsBarFill = new SpriteGridBuilder(
			atlas.createSprite("volumebarh"))
			.addColumn(12, 2)
			.build();
		
		// The fills, knob backgrounds and percent text all take the level color for index 0 of the
		// current season.
		musicBarFill.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		effectsBarFill.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		
		font.getData().setScale(0.50f);
		musicLabel = new LabelActor(font, "Music Volume");
		effectsLabel = new LabelActor(font, "Effects Volume");
		
		font.getData().setScale(0.4f);
		musicPercent = new LabelActor(font, ((int)(game.musicVolume * 100f)) + "%");
		effectsPercent = new LabelActor(font, ((int)(game.soundVolume * 100f)) + "%");
		
		musicPercent.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		effectsPercent.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		
		musicPercentBg = new SpriteGridBuilder(atlas.createSprite("volumepercentbg"))
			.addColumn(22, 16)
			.addColumn(82, 16)
			.addRow(62, 16)
			.build();
		effectsPercentBg = new SpriteGridBuilder(atlas.createSprite("volumepercentbg"))
			.addColumn(22, 16)
			.addColumn(82, 16)
			.addRow(62, 16)
			.build();
		
		SpriteItem musicBg = new SpriteItem(atlas.createSprite("volumenoobbg"));
		SpriteItem musicBorder = new SpriteItem(atlas.createSprite("volumenoobborder"));
		SpriteItem musicHover = new SpriteItem(atlas.createSprite("volumenoobbgh"));
		
		musicBg.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		
		ActorGroup musicGroup = new ActorGroup();
		
		musicGroup.addChild(musicBg);
		musicGroup.addChild(musicBorder);
		
		musicKnob = new LayeredActor(musicGroup, musicHover, tweenManager, this);
		
		SpriteItem effectsBg = new SpriteItem(atlas.createSprite("volumenoobbg"));
		SpriteItem effectsBorder = new SpriteItem(atlas.createSprite("volumenoobborder"));
		SpriteItem effectsHover = new SpriteItem(atlas.createSprite("volumenoobbgh"));
		
		effectsBg.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		
		ActorGroup effectsGroup = new ActorGroup();
		
		effectsGroup.addChild(effectsBg);
		effectsGroup.addChild(effectsBorder);
		
		effectsKnob = new LayeredActor(effectsGroup, effectsHover, tweenManager, this);
		
		// The origin sits at the center of the knob background; positioning subtracts origin x so
		// the knob's center lands on the end of the fill.
		musicKnob.setOrigin(musicBg.getWidth() / 2f, musicBg.getHeight() / 2f);
		effectsKnob.setOrigin(effectsBg.getWidth() / 2f, effectsBg.getHeight() / 2f);

		musicSlider.setWidth(800f);
		effectsSlider.setWidth(800f);
		
		// Both bars share one row 200 below the top. Music ends 50 left of center and effects
		// starts 50 right of it, leaving a gap of 100.
		float sliderY = game.designHeight - 200 - musicSlider.getHeight();
		
		musicSlider.setPosition2(game.designWidth / 2 - musicSlider.getWidth() - 50f, sliderY);
		effectsSlider.setPosition2(game.designWidth / 2 + 50f, sliderY);
		
		musicBarFill.setPosition2(musicSlider.getX(), musicSlider.getY());
		effectsBarFill.setPosition2(effectsSlider.getX(), effectsSlider.getY());
		
		// Each title starts 50 in from its bar, with its y taken from the bar's y plus 55, minus
		// the label height and 50.
		musicLabel.setPosition2(musicSlider.getX() + 50f, musicSlider.getY() + 55f - musicLabel.getHeight() - 50f);
		effectsLabel.setPosition2(effectsSlider.getX() + 50f, effectsSlider.getY() + 55f - effectsLabel.getHeight() - 50f);

		// The knob is centered vertically on its bar.
		musicKnob.setY(musicSlider.getY() + (musicSlider.getHeight() - musicKnob.getHeight()) / 2f);
		effectsKnob.setY(effectsSlider.getY() + (effectsSlider.getHeight() - effectsKnob.getHeight()) / 2f);
		
		// The initial fill width comes from the stored volume; for example, 0.75 of the 800-wide
		// bar is 600. Both bars have width 800.
		float musicX = game.musicVolume * musicSlider.getWidth();
		float effectsX = game.soundVolume * musicSlider.getWidth();
		
		musicBarFill.setWidth(musicX);
		effectsBarFill.setWidth(effectsX);
		
		musicKnob.setX(musicX + musicSlider.getX() - musicKnob.getOriginX());
		effectsKnob.setX(effectsX + effectsSlider.getX() - effectsKnob.getOriginX());
		
		// The badge is 60 wider than its text and is the text height plus 86 tall; the effects
		// badge copies the music height so the two match.
		musicPercentBg.setSize(musicPercent.getWidth() + 60f, 40 + musicPercent.getHeight() + 46f);
		effectsPercentBg.setSize(effectsPercent.getWidth() + 60f, musicPercentBg.getHeight());
		
		// The badge is centered horizontally over the knob, with its bottom 10 below the knob's
		// top so it overlaps the knob slightly.
		musicPercentBg.setPosition2(musicKnob.getX() + (musicKnob.getWidth() - musicPercentBg.getWidth()) / 2f, musicKnob.getY() + musicKnob.getHeight() - 10f);
		effectsPercentBg.setPosition2(effectsKnob.getX() + (effectsKnob.getWidth() - effectsPercentBg.getWidth()) / 2f, effectsKnob.getY() + effectsKnob.getHeight() - 10f);
		
		// The text sits 30 in from the badge's left and 61 above its bottom.
		musicPercent.setPosition2(
			musicPercentBg.getX() + 30f,
			musicPercentBg.getY() + 40 + 21f);
		effectsPercent.setPosition2(
			effectsPercentBg.getX() + 30f,
			40 + effectsPercentBg.getY() + 21f);
				
		MusicSliderListener musicListener = new MusicSliderListener(this);
		EffectsVolumeListener effectsListener = new EffectsVolumeListener(this);
		
		// Slider and knob share one listener instance, so touching either drives the same volume.
		musicSlider.setInputListener(musicListener);
		musicKnob.setListener(musicListener);
		
		effectsSlider.setInputListener(effectsListener);
		effectsKnob.setListener(effectsListener);
		
		stage.addActor(musicSlider);
		stage.addActor(musicKnob);
		stage.addActor(effectsSlider);
		stage.addActor(effectsKnob);
		
		font.getData().setScale(0.67f);
		
		privacyButton = game.createTextButton("Privacy", "btnicnprivacy", 160f, atlas, font, tweenManager, this);
		aboutButton = game.createTextButton("About", "btnicnabout", 160f, atlas, font, tweenManager, this);
		rateButton = game.createTextButton("Rate Us", "btxicnrateus", 160f, atlas, font, tweenManager, this);
		tosButton = game.createTextButton("Terms Of Service", "btnicntos", 160f, atlas, font, tweenManager, this);
		openSourceButton = game.createTextButton("Open Source Licenses", "btnicnopensource", 160f, atlas, font, tweenManager, this);
		
		// The two button columns are centered as a pair: rate width, an 80 gap and tos width are
		// taken from the design width and the rest is halved. The top row sits 50 plus a button
		// height below the effects title.
		aboutButton.setPosition2(
			(game.designWidth - rateButton.getWidth() - tosButton.getWidth() - 80f) / 2f,
			effectsLabel.getY() - aboutButton.getHeight() - 50f);
			
		// Each lower row steps down by the about button's height plus 35.
		rateButton.setPosition2(aboutButton.getX(), aboutButton.getY() - aboutButton.getHeight() - 35f);
		openSourceButton.setPosition2(aboutButton.getX(), rateButton.getY() - aboutButton.getHeight() - 35f);
		// The right column starts 80 past the right edge of the rate button.
		tosButton.setPosition2(rateButton.getX() + rateButton.getWidth() + 80f, aboutButton.getY());
		privacyButton.setPosition2(tosButton.getX(), rateButton.getY());
			
		aboutButton.setFilter(new AboutListener(this));
		openSourceButton.setFilter(new OpenSourceListener(this));
		privacyButton.setFilter(new PrivacyListener(this));
		tosButton.setFilter(new TermsListener(this));
		rateButton.setFilter(new RateUsListener(this));
		
		stage.addActor(privacyButton);	
		stage.addActor(aboutButton);	
		stage.addActor(rateButton);
		stage.addActor(tosButton);
		stage.addActor(openSourceButton);
		
		// The back button takes its image from the scene's atlas, not the settings atlas.
		backButton = game.createIconButton("butback", game.scene.atlas, tweenManager, this);
		
		backButton.setPosition2(20f, 20f);

		backButton.setFilter(new BackListener(this));
		
		stage.addActor(backButton);
		
	}

	@Override
	public InputProcessor[] getInputProcessors() {
		// Returns inputProcessor, which buildUi sets to the dispatcher.
		return new InputProcessor[] { inputProcessor };
	}

	@Override
	public boolean onBack() {
		// When the base class does not handle back, the screen exits with the pop transition
		// (false, where the sub-screens enter with true) and calls warmUp(4) on current. The
		// method returns true in both cases.
		if (!super.onBack()) {
			current.exitScreen(game.createPopTransition(false));
			current.warmUp(4);
		}
		
		return true;
	}
	
	@Override
	public void releaseResources() {
		
	}

	@Override
	public void render(float delta) {
		// Drawing order is the layering: backdrop, then bars with fills over them, knobs, badges
		// under their text, titles, buttons and finally any extra actors.
		batch.begin();
		
		background.draw(batch);
		
		musicSlider.draw(batch);
		musicBarFill.draw(batch);
		
		effectsSlider.draw(batch);
		effectsBarFill.draw(batch);
		
		musicKnob.draw(batch);
		effectsKnob.draw(batch);
		
		musicPercentBg.draw(batch);
		effectsPercentBg.draw(batch);
		musicPercent.draw(batch);
		effectsPercent.draw(batch);
		
		musicLabel.draw(batch);
		effectsLabel.draw(batch);
		
		privacyButton.draw(batch);
		aboutButton.draw(batch);
		rateButton.draw(batch);
		tosButton.draw(batch);
		openSourceButton.draw(batch);
		backButton.draw(batch);

		for (SceneActor actor: actors) {
			actor.draw(batch);
		}
		
		batch.end();
		
		// Tweens and actors advance after drawing, so their changes appear on the next frame.
		tweenManager.update(delta);
		
		act(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	
}
