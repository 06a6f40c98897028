/*
 * Shows a pause overlay on top of the play screen held in current: a dimmed backdrop, a left side
 * panel edged by a vertical line, and a column of resume, restart, level-select, settings and back
 * buttons. show loads the atlas synchronously, then builds the UI; when animateIn is set, the
 * panel and buttons start shifted left and tween into place with staggered delays. The button
 * listeners either open a child screen through enterScreenWith or call onBack. onBack slides
 * everything out, and ResumeAnimationListener then returns control to the play screen. hudHidden
 * and event 8 are toggled together around child screens. Music and sounds pause in buildUi and
 * resume in releaseResources.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.ScreenBase;
import com.TorroNia.entity.TransitionListener;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;

public class PauseScreen extends BaseScreen
{
	LayeredActor resumeButton;
	LayeredActor restartButton;
	LayeredActor levelSelectButton;
	LayeredActor settingsButton;
	LayeredActor backButton;
	
	PatchItem dimBackground;
	
	SpriteGrid wallLine;
	SpriteGrid sideBackground;
	
	/**
	 * True while a child screen opened with enterScreen or enterScreenWith is on top. exitScreen
	 * and onReturn dispatch event 8 with true and then clear the flag, so each child screen gets
	 * one matching true event.
	 */
	boolean hudHidden = false;
	boolean animateIn;
	
	/**
	 * ResumeAnimationListener reads this once the slide-out ends: 1 restarts the level, and any
	 * other value, including the default 0, only resumes.
	 */
	int selectedAction = 0;

	public PauseScreen(BubbleEscapeGame game, boolean animateIn)
	{
		super(game);
		
		this.animateIn = animateIn;
		
		Gdx.gl.glClearColor(0,0,0, 1);
	}

	@Override
    public void show()
    {
		assets.load("pausescreen-TexAtlas.atlas", TextureAtlas.class);
		// finishLoading blocks until the atlas is ready, which buildUi needs because it fetches
		// the atlas with assets.get.
		assets.finishLoading();
		buildUi();
    }

	@Override
    public void enterScreen(ScreenBase screen)
    {
		// The flag is set before the event and before the base call, so exitScreen or onReturn
		// later knows to send the matching true event.
		hudHidden = true;
		game.dispatchEvent(new Event(8, false));
	    super.enterScreen(screen);
    }
	
	@Override
    public void enterScreenWith(ScreenBase screen, TransitionListener listener)
    {
		hudHidden = true;
		game.dispatchEvent(new Event(8, false));
	    super.enterScreenWith(screen, listener);
    }

	@Override
    public void exitScreen(TransitionListener listener)
    {
		super.exitScreen(listener);
		
		if (hudHidden)
		{
			game.dispatchEvent(new Event(8, true));
			hudHidden = false;
		}
    }

	@Override
    public boolean isOpaque()
    {
	    return true;
    }

	@Override
    public void buildUi()
	{
		atlas = assets.get("pausescreen-TexAtlas.atlas", TextureAtlas.class);
		
		TouchDispatcher dispatcher = new TouchDispatcher(game.camera);
		inputProcessor = dispatcher;
		
		resumeButton = game.createIconButton("butresume", atlas, tweenManager, this);
		restartButton = game.createIconButton("butrestart", atlas, tweenManager, this);
		levelSelectButton = game.createIconButton("butlevelselect", atlas, tweenManager, this);
		settingsButton = game.createIconButton("butsettings", atlas, tweenManager, this);
		backButton = game.createIconButton("butback", atlas, tweenManager, this);
		
		settingsButton.setName("Settings");
		resumeButton.setName("Resume Game");
		restartButton.setName("Restart Game");
		levelSelectButton.setName("Select Level");

		// Changes the shared font's scale, which stays set after this screen closes.
		game.scene.font.getData().setScale(.5f);

		wallLine = new SpriteGridBuilder(atlas.createSprite("linewallv"))
			.addCenteredRow(8).build();
		wallLine.setHeight(game.designHeight + 8);
		
		sideBackground = new SpriteGridBuilder(atlas.createSprite("pausesidebg"))
			.addColumn(10, 10).addCenteredRow(10).build();
		
		// Buttons stack downward from the top left with 30-unit margins and 15-unit gaps. With a
		// design height of 1280 and 100-unit buttons, resume sits at y 1150, restart at 1035,
		// level select at 920 and settings at 805, while back sits at y 30.
		resumeButton.setPosition2(30, game.designHeight - resumeButton.getHeight() - 30);
		restartButton.setPosition2(resumeButton.getX(),
			resumeButton.getY() - restartButton.getHeight() - 15);
		levelSelectButton.setPosition2(restartButton.getX(),
			restartButton.getY() - levelSelectButton.getHeight() - 15);
		settingsButton.setPosition2(levelSelectButton.getX(),
			levelSelectButton.getY() - settingsButton.getHeight() - 15);
		backButton.setPosition2(resumeButton.getX(), 30);
		
		// The line is placed 30 units right of the button column and 8 units below the screen,
		// matching its height of designHeight + 8. The side panel's width equals the line's x, so
		// the panel fills the strip up to the line.
		wallLine.setPosition2(resumeButton.getX() + resumeButton.getWidth() + 30, -8);
		sideBackground.setSize(wallLine.getX(), game.designHeight);
		
		dimBackground = new PatchItem(atlas.createPatch("smallwhitebox"));
		dimBackground.setSize(game.designWidth, game.designHeight);
		dimBackground.setColor(0,0,0, .5f);
		
		resumeButton.setFilter(new ResumeListener(this));
		restartButton.setFilter(new RestartListener(this));
		levelSelectButton.setFilter(new QuitListener(this));
		settingsButton.setFilter(new SettingsListener(this));

		// The back button reuses the level-select action through CloseBackListener.
		backButton.setFilter(new CloseBackListener(this));
		
		dispatcher.addActor(resumeButton);
		dispatcher.addActor(restartButton);
		dispatcher.addActor(levelSelectButton);
		dispatcher.addActor(settingsButton);
		dispatcher.addActor(backButton);
		
		if (animateIn)
		{
			// Shifting by panel width plus line width moves each piece left by the whole span of
			// the panel.
			float animationOffset = sideBackground.getWidth() + wallLine.getWidth();
			float duration = .5f;
			float animationOffsetMod = .125f;
			float initialDelay = .05f;
			
			// Delays step by .125 s: the panel, line and resume start at .05, restart at .175,
			// level select at .3, settings at .425 and back at .55.
			float animationDelay = initialDelay;
			Tween.create(dimBackground, 3, duration)
				.from2(0).from(dimBackground.getAlpha())
				.start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			// Each from value is read before the leftward shift below, so it holds the actor's
			// resting x.
			Tween.create(sideBackground, 0, duration).setDelay(animationDelay).from(sideBackground.getX()).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(wallLine, 0, duration).setDelay(animationDelay).from(wallLine.getX()).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(resumeButton, 0, duration).setDelay(animationDelay).from(resumeButton.getX()).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			animationDelay += animationOffsetMod;
			
			Tween.create(restartButton, 0, duration).setDelay(animationDelay).from(restartButton.getX()).start(tweenManager)
				.setEasing(Interpolation.swingOut);
			animationDelay += animationOffsetMod;
			
			Tween.create(levelSelectButton, 0, duration).setDelay(animationDelay).from(levelSelectButton.getX()).start(tweenManager)
				.setEasing(Interpolation.swingOut);
			animationDelay += animationOffsetMod;
			
			Tween.create(settingsButton, 0, duration).setDelay(animationDelay).from(settingsButton.getX()).start(tweenManager)
				.setEasing(Interpolation.swingOut);
			animationDelay += animationOffsetMod;
			
			Tween.create(backButton, 0, duration).setDelay(animationDelay).from(backButton.getX()).start(tweenManager)
				.setEasing(Interpolation.swingOut);
			
			// Move everything off screen to the left so it slides in
			sideBackground.setX(sideBackground.getX() - animationOffset);
			wallLine.setX(wallLine.getX() - animationOffset);
			resumeButton.setX(resumeButton.getX() - animationOffset);
			restartButton.setX(restartButton.getX() - animationOffset);
			levelSelectButton.setX(levelSelectButton.getX() - animationOffset);
			settingsButton.setX(settingsButton.getX() - animationOffset);
			backButton.setX(backButton.getX() - animationOffset);
		}
		
		game.dispatchEvent(new Event(8, true));
		
		// Music is paused only if it was playing. releaseResources restarts it whenever it is not playing.
		if (game.scene.music.isPlaying())
			game.scene.music.pause();
		
		// pauseSounds here is paired with resumeSounds in releaseResources.
		game.scene.pauseSounds();
    }

	@Override
    public InputProcessor[] getInputProcessors()
    {
	    return new InputProcessor[]{inputProcessor};
    }

	@Override
    public boolean onBack()
    {
		// This branch runs only when the base class did not consume the press. The method returns
		// true either way, so the key always counts as handled.
		if (!super.onBack())
		{
			// Each from value is the actor's x shifted left by the same panel span used for the
			// slide-in.
			float animationOffset = sideBackground.getWidth() + wallLine.getWidth();
			float duration = .5f;
			
			Tween.create(dimBackground, 3, duration).from(0)
				.start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(sideBackground, 0, duration)
				.from(sideBackground.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(wallLine, 0, duration)
				.from(wallLine.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(resumeButton, 0, duration)
				.from(resumeButton.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(restartButton, 0, duration)
				.from(restartButton.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(levelSelectButton, 0, duration)
				.from(levelSelectButton.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			Tween.create(settingsButton, 0, duration)
				.from(settingsButton.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out);
			
			// Only the back button's tween carries the listener. All these tweens share the .5
			// duration and have no delay, and the listener then runs the return and any restart.
			Tween.create(backButton, 0, duration)
				.from(backButton.getX() - animationOffset).start(tweenManager)
				.setEasing(Interpolation.pow2Out)
				.setListener(new ResumeAnimationListener(this));
			
			game.dispatchEvent(new Event(8, false));
		}
		
		return true;
    }
	
	@Override
	public void releaseResources()
	{
		if (!game.scene.music.isPlaying())
			game.scene.music.play();
		
		game.scene.resumeSounds();
	}

	@Override
    public boolean keepsPreviousScreen()
    {
	    return true;
    }

	@Override
    public void onReturn()
    {
		// Like exitScreen, this sends the true event only when a child screen had set hudHidden.
		super.onReturn();
		
		if (hudHidden)
		{
			game.dispatchEvent(new Event(8, true));
			hudHidden = false;
		}
    }

	@Override
    public void render(float delta)
    {
		// Draw order sets the stacking: dim backdrop, side panel, line, the five buttons, then
		// actors from the base list.
		batch.begin();
		
		dimBackground.draw(batch);
		sideBackground.draw(batch);
		wallLine.draw(batch);
		
		resumeButton.draw(batch);
		restartButton.draw(batch);
		levelSelectButton.draw(batch);
		settingsButton.draw(batch);
		backButton.draw(batch);
		
		for (SceneActor actor : actors)
			actor.draw(batch);
		batch.end();
		
		// Unlike LicensesScreen, no TimerManager is advanced here; tweens and actions update after
		// drawing.
		tweenManager.update(delta);
		act(delta);
    }
	
	@Override
    public void resize(int width, int height)
    {
	    super.resize(width, height);
    }
}
