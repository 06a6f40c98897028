/*
 * Overlay that keeps the previous screen, treats it as a PlayScreen and waits for a tap while
 * showing the live device tilt. Each frame, render calls updateTilt. While waitingForTilt is set,
 * updateTilt maps the accelerometer X reading onto a vertical center line and eases tiltSprite
 * toward that point. It turns the sprite to highlightColor when the reading passes ±maxTilt, and
 * the two red markers show that limit. TapToPlayTouchListener on the full-screen background stores
 * the tilt as the play screen's tiltBias and calls finish. finish starts 0.5 s tweens on every
 * element and empties the stage. When the last tween ends, StartGameOnComplete hands control back.
 * Sounds are paused in buildUi and resumed in releaseResources.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;


public class TapToPlayScreen extends BaseScreen {
	TouchDispatcher		stage;
	BitmapFont 			font;
	PatchItem 			background;
	LabelActor titleLabel;
	LabelActor subtitleLabel; 	
	PatchItem			phonePatch;
	SpriteItem			arrow1;
	SpriteItem			arrow2;
	SpriteItem			arrow3;
	SpriteItem			arrow4;
	SpriteItem			tiltSprite; 
	SpriteGrid			centerLine;
	SpriteGrid			leftMarker;
	SpriteGrid			rightMarker;
	SpriteGrid			bottomMarker;
	
	/**
	 * Set in buildUi to tiltRange minus 1/tiltScale. Readings beyond ±maxTilt are highlighted, and
	 * taps clamp to it.
	 */
	float				maxTilt;
	float				centerY;
	float				tiltOffset;
	float				halfLineHeight;
	/**
	 * Y that tiltSprite eases toward. It is frozen once waitingForTilt is false.
	 */
	float				targetY;

	/**
	 * Same object as current, cast in buildUi; it supplies tiltRange and tiltScale and receives
	 * tiltBias.
	 */
	PlayScreen settings;
	 
	/* tilt readings outside the allowed range are shown in this color, */
	/* readings inside the range in white */
	Color				highlightColor = new Color(0.8f,0,0,1);
	/**
	 * Cleared by the touch listener or by finish. After that updateTilt stops reading the
	 * accelerometer.
	 */
	boolean				waitingForTilt = true;
	
	public TapToPlayScreen(BubbleEscapeGame game) {
		super(game);
		// Opaque black clear color.
		Gdx.gl.glClearColor(0, 0, 0, 1);
	}

	/**
	 * reads the tilt while waiting for the tap and eases the tilt sprite toward its target
	 * 
	 */
	private void updateTilt() {
		
		// Reading r maps to centerY - originY + halfLineHeight*r/tiltRange. With a 320-unit line
		// at y 200 (centerY 360), tiltRange 5 and r = 2.5, the sprite center goes to 440. The
		// sprite then covers 10% of the remaining distance each frame.
		if (waitingForTilt) {
			// The X reading is clamped to ±tiltRange first and then compared with ±maxTilt, which
			// lies 1/tiltScale inside that range.
			targetY = Gdx.input.getAccelerometerX();
			
			/* keep tilt range to user's defined range */
			if (targetY > settings.tiltRange) {
				targetY = settings.tiltRange;
			}
			else if (targetY < -settings.tiltRange) {
				targetY = -settings.tiltRange;
			}
			
			/* maximum allowable tilt stored in maxTilt */
			if (targetY > maxTilt) {				
				tiltSprite.setColor(highlightColor);
			}
			else if (targetY < -maxTilt) {
				tiltSprite.setColor(highlightColor);
			}
			else {
				tiltSprite.setColor(Color.WHITE);
			}
			
			/* normalize the tilt value based on the current user range */
			targetY = centerY - tiltSprite.getOriginY() +  (halfLineHeight * targetY / settings.tiltRange);
		}
		
		/* move the tilt sprite */
		tiltSprite.setY(tiltSprite.getY() + (0.1f * (targetY-tiltSprite.getY())));	
	}
	
	@Override
	public void loadAssets(){
		// Loading is synchronous so buildUi can fetch the atlas straight away.
		assets.load("taptoplay-TexAtlas.atlas",TextureAtlas.class);
		assets.finishLoading();
		
		buildUi();
	}
	
	@Override
	public boolean isReady(){
		return true;
	}

	@Override
	public void buildUi() {
		settings = (PlayScreen)current;
		// For tiltRange 5 and tiltScale 2, maxTilt = 5 - 0.5 = 4.5.
		maxTilt = settings.tiltRange - (1.0f/settings.tiltScale);
		
		font = game.scene.font;
		// Reset because the font is shared through game.scene.
		font.getData().setScale(1.0f);
		
		stage = new TouchDispatcher(game.camera);
		inputProcessor = stage;
		atlas = assets.get("taptoplay-TexAtlas.atlas",TextureAtlas.class);
		
		titleLabel = new LabelActor(font,"Tap To Play"); 
		// The title is created at scale 1.0 and the subtitle at 0.65. The shared font is left at
		// 0.65 when buildUi returns.
		font.getData().setScale(0.65f);
		subtitleLabel = new LabelActor(font,"Adjust Your Hands / Device \nInitial Angle / Orientation"); 
		subtitleLabel.setAlign(Align.center);
		subtitleLabel.setWrapWidth(subtitleLabel.getWidth());
		titleLabel.setPosition2((game.designWidth-titleLabel.getWidth())/2f, (game.designHeight-titleLabel.getHeight())/2f);
		// The subtitle's y is designHeight minus the title height minus 100.
		subtitleLabel.setPosition2((game.designWidth-subtitleLabel.getWidth())/2f, (game.designHeight-titleLabel.getHeight())-100f);
			
		phonePatch	= new PatchItem(atlas.createPatch("taptoplayphone"));
		// The phone patch is 823 wide, placed 50 units left of horizontal center at y 200.
		phonePatch.setWidth(823);
		phonePatch.setPosition2(-50+(game.designWidth-phonePatch.getWidth())/2f, 200);
		
		arrow1		= new SpriteItem(atlas.createSprite("taptoplayarrow1"));
		arrow2		= new SpriteItem(atlas.createSprite("taptoplayarrow2"));
		arrow3		= new SpriteItem(atlas.createSprite("taptoplayarrow1"));
		arrow4		= new SpriteItem(atlas.createSprite("taptoplayarrow2"));
		arrow3.setRotation(180);
		arrow4.setRotation(180);
		
		/* left arrow position */
		arrow1.setPosition2(phonePatch.getX()-(arrow1.getWidth()/2f), phonePatch.getY()-(arrow1.getWidth()/2f));
		// arrow2 is offset by half its width left of and below arrow1.
		arrow2.setPosition2(arrow1.getX()-(arrow2.getWidth()/2f), arrow1.getY()-(arrow2.getWidth()/2f));
		arrow1.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		arrow2.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		
		/* right arrow position */
		arrow3.setPosition2(phonePatch.getX()+phonePatch.getWidth()-arrow3.getWidth()-(arrow3.getWidth()/2f), phonePatch.getY()+phonePatch.getHeight()-arrow3.getHeight()-(arrow3.getWidth()/2f));
		arrow4.setPosition2(arrow3.getX()-(arrow4.getWidth()/2f), arrow3.getY()-(arrow4.getWidth()/2f));
		arrow3.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		arrow4.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		
		// arrow1 pivots on its top-right corner, and arrow2's origin is set so that it pivots on
		// the same world point. arrow3 reuses arrow1's size and arrow4 copies arrow2's origin.
		arrow1.setOrigin(arrow1.getWidth(), arrow1.getHeight());
		arrow2.setOrigin(arrow1.getOriginX()+arrow1.getX()-arrow2.getX(), arrow1.getOriginY()+arrow1.getY()-arrow2.getY());
		arrow3.setOrigin(arrow1.getWidth(), arrow1.getHeight());
		arrow4.setOrigin(arrow2.getOriginX(), arrow2.getOriginY());
		
		// Endless yoyo tweens on property 12 between the current rotation ±10 (170 to 190 for the
		// turned arrows). arrow2 and arrow4 swap the two end values.
		Tween.create(arrow1,12,0.5f).from2(arrow1.getRotation()-10).from(arrow1.getRotation()+10).setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweenManager);
		Tween.create(arrow2,12,0.5f).from2(arrow2.getRotation()+10).from(arrow2.getRotation()-10).setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweenManager);
		Tween.create(arrow3,12,0.5f).from2(arrow3.getRotation()-10).from(arrow3.getRotation()+10).setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweenManager);
		Tween.create(arrow4,12,0.5f).from2(arrow4.getRotation()+10).from(arrow4.getRotation()-10).setYoyo(true).setEasing(Interpolation.pow2).repeat(-1).start(tweenManager);
		
		tiltSprite	= new SpriteItem(atlas.createSprite("sensornoobtaptoplay"));
		tiltSprite.setOrigin(tiltSprite.getWidth()/2, tiltSprite.getHeight()/2);
		
		centerLine	= new SpriteGridBuilder(atlas.createSprite("line10px")).addRow(4,2).build();
		leftMarker	= new SpriteGridBuilder(atlas.createSprite("line10px")).addColumn(4,2).build();
		rightMarker	= new SpriteGridBuilder(atlas.createSprite("line10px")).addColumn(4,2).build();
		bottomMarker= new SpriteGridBuilder(atlas.createSprite("line10px")).addColumn(4,2).build();
		
		// The line runs from y 200 up to 200 below the top. With designHeight 720 it is 320 high.
		centerLine.setHeight(game.designHeight-(200+200));
		centerLine.setPosition2(subtitleLabel.getX()-50,200);
		leftMarker.setWidth(60);
		leftMarker.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		rightMarker.setWidth(leftMarker.getWidth());
		bottomMarker.setWidth(leftMarker.getWidth());
		rightMarker.setColor(highlightColor);
		bottomMarker.setColor(rightMarker.getColor());
		// For a 320 line at y 200, halfLineHeight is 160 and centerY is 360, the point for a zero
		// reading.
		halfLineHeight = (centerLine.getHeight()/2f);
		centerY = centerLine.getY()+halfLineHeight;
	
		leftMarker.setPosition2(centerLine.getX()+((centerLine.getWidth()-leftMarker.getWidth())/2),centerY-(leftMarker.getHeight()/2f));
		// With halfLineHeight 160, maxTilt 4.5 and tiltRange 5, the offset is 144. The red markers
		// sit where the sprite center lands at ±maxTilt.
		tiltOffset = (halfLineHeight * maxTilt / settings.tiltRange);
		rightMarker.setPosition2(leftMarker.getX(), leftMarker.getY()+tiltOffset);
		bottomMarker.setPosition2(leftMarker.getX(), leftMarker.getY()-tiltOffset);
		
		// The sprite is centered across the line, with its origin at centerY (zero tilt).
		tiltSprite.setPosition2((centerLine.getX()+((centerLine.getWidth()-tiltSprite.getWidth())/2)), centerY-tiltSprite.getOriginY());
		
		/* create the semi-transparent full screen touch area */
		background = new PatchItem(atlas.createPatch("smallwhitebox"));
		// This half-transparent full-screen patch is the only actor added to the stage, so every
		// tap reaches its listener.
		background.setSize(game.designWidth, game.designHeight);
		background.setColor(0, 0, 0, 0.5f);
		background.setTouchListener(new TapToPlayTouchListener(this));
		stage.addActor(background);
		
		// Must come after setColor, because fadeIn reads the background's alpha.
		fadeIn();
		
		// Paired with resumeSounds in releaseResources.
		game.scene.pauseSounds();
	}

	@Override
	public InputProcessor[] getInputProcessors(){
		return new InputProcessor[]{inputProcessor};
	}
	
	@Override
	public boolean finish(){
		// When the base finish has already handled the call, nothing else here runs.
		if (super.finish()) { return true; }
		
		// Reached only if the touch listener did not clear the flag first. The sprite then snaps
		// to the zero-tilt point and stops following the device.
		if (waitingForTilt) {
			waitingForTilt = false;
			targetY = centerY-tiltSprite.getOriginY();
			tiltSprite.setY(targetY);	
		}
		tiltSprite.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		Interpolation easeLinear = Interpolation.linear;
		// Thirteen tweens on property 3 with from value 0, all linear and all 0.5 s long.
		Tween.create(background,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(titleLabel,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(subtitleLabel,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(phonePatch,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow1,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow2,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow3,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow4,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(tiltSprite,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(centerLine,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(leftMarker,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(rightMarker,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		// Only the last tween gets the listener. All of them start together with the same length,
		// so its completion marks the end of them all.
		Tween t0 = Tween.create(bottomMarker,3,0.5f).from(0.0f).setEasing(easeLinear).start(tweenManager);
		t0.setListener(new StartGameOnComplete(this));
		
		// Removes the background, so no further taps are dispatched.
		stage.clearActors();
		
		return true;
	}

	@Override
	public void releaseResources(){
		
		game.scene.resumeSounds();
	}
	
	@Override
	public boolean keepsPreviousScreen() {

		return true;
	}

	
	/**
	 * 0.3 s linear tweens on property 3, with from2 0 and from 1.0. The background uses its
	 * current alpha (0.5 from buildUi) in place of 1.0.
	 */
	public void fadeIn() {
		Interpolation easeLinear = Interpolation.linear;
		Tween.create(background,3,0.3f).from2(0.0f).from(background.getAlpha()).setEasing(easeLinear).start(tweenManager);
		Tween.create(titleLabel,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(subtitleLabel,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(phonePatch,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow1,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow2,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow3,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(arrow4,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(tiltSprite,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(centerLine,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(leftMarker,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(rightMarker,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
		Tween.create(bottomMarker,3,0.3f).from2(0.0f).from(1.0f).setEasing(easeLinear).start(tweenManager);
	}
	
	@Override
	public void render(float delta) {	
		// The tilt is updated before drawing so the sprite is drawn at this frame's position.
		updateTilt();
		
		batch.begin();
        
		background.draw(batch);
		phonePatch.draw(batch);
		arrow1.draw(batch);
		arrow2.draw(batch);
		arrow3.draw(batch);
		arrow4.draw(batch);
		titleLabel.draw(batch);
		subtitleLabel.draw(batch);
		centerLine.draw(batch);
		leftMarker.draw(batch);
		rightMarker.draw(batch);
		bottomMarker.draw(batch);
		// The tilt sprite is drawn after the line and markers so it sits over them.
		tiltSprite.draw(batch);
		
		for ( SceneActor a: actors) {
			a.draw(batch);
		}
		
		batch.end();
        // Tweens and actions advance after drawing.
        tweenManager.update(delta);
		act(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
}
