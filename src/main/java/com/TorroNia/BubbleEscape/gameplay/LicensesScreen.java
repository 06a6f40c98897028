/*
 * Shows an opaque licenses page: a dark backdrop, a scroll panel holding a colour-tweened title, a
 * heading and a tappable license link, and a back button. buildUi, run from show, creates every
 * actor and registers only the scroll panel and the back button with a TouchDispatcher, which
 * becomes the screen's input processor. render draws those actors, then advances timers, tweens
 * and actions. The back button and the system back key both end in onBack, which asks current to
 * exit with a pop transition.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.NinePatchActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.ScrollPanel;
import com.TorroNia.actor.ToggleActor;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.timer.TimerManager;
import com.TorroNia.tween.Tween;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;

public class LicensesScreen extends BaseScreen
{
	TouchDispatcher dispatcher;
	BitmapFont font;
	PatchItem background;
	LayeredActor backButton;
	LabelActor titleLabel;
	ActorGroup content;
	LabelActor headingLabel;
	LabelActor engineLabel;
	
	String licenseUrl = "http://www.apache.org/licenses/LICENSE-2.0"; 
	
	PatchItem panelBackground;
	ScrollPanel scrollPane;
	
	float elapsed = 0;

	public LicensesScreen(BubbleEscapeGame game)
	{
		super(game);
		Gdx.gl.glClearColor(0,0,0, 1);
		// Unlike PauseScreen, this screen creates its own TimerManager, which render advances
		// every frame.
		timers = new TimerManager();
	}

	@Override
    public void show()
    {
		buildUi();
    }

	@Override
    public boolean isOpaque()
    {
	    return true;
    }

	@Override
	public void buildUi()
	{
		dispatcher = new TouchDispatcher(game.camera);
		inputProcessor = dispatcher;
		
		// font is the game's shared font, so each scale set here stays on it after this screen
		// closes; the last one set is .45.
		font = game.scene.font;
		font.getData().setScale(1);
		
		TextureAtlas atlas = current.atlas;
		background = new PatchItem(atlas.createPatch("smallwhitebox"));
		background.setSize(game.designWidth, game.designHeight);
		background.setColor(0,0,0, .85f);
		
		titleLabel = new LabelActor(font, "Bubble Escape");
		Color color = LevelTheme.getLevelColor(0, game.getSeasonId());
		
		// Uses the same season colour as the license link below, so the title and the link share
		// one tint.
		Tween.create(titleLabel, 11, 3f)
			.setYoyo(true).repeat(-1)
			.target(color.r, color.g, color.b)
			.start(tweenManager)
			.setEasing(Interpolation.pow2In);
		
		font.getData().setScale(.6f);
		// Worked example: with a design width of 1000, the panel is 800 wide and is centred at x =
		// 100.
		float scrollWidth = game.designWidth * .8f;
		headingLabel = new LabelActor(font, "Open Source Licenses");
		headingLabel.setAlign(1);
		headingLabel.setWrapWidth(headingLabel.getWidth());
		
		font.getData().setScale(.45f);
		
		panelBackground = new PatchItem(atlas.createPatch("smallwhitebox"));
		panelBackground.setColor(0,0,0,0);
		panelBackground.setPosition2(-4,-4);
		panelBackground.setSize(game.designWidth + 8, game.designHeight + 8);
		
		scrollPane = new ScrollPanel(game, tweenManager);
		// Leaves 400 units free below the panel and 400 above it, since the panel is designHeight
		// - 800 tall and sits at y 400.
		scrollPane.setSize(scrollWidth, game.designHeight - 800);
		scrollPane.setPosition2((game.designWidth - scrollPane.getWidth()) * .5f, 400);
		
		headingLabel.setX((scrollPane.getWidth() - headingLabel.getWidth()) * .5f);
		
		content = new ActorGroup();
		// The title sits 100 units above the heading's top edge and is centred across the panel
		// width. The heading's y is never set here, so it keeps whatever value LabelActor starts
		// with.
		titleLabel.setPosition2((scrollWidth - titleLabel.getWidth()) * .5f, headingLabel.getY() + headingLabel.getHeight() + 100);
		content.addChild(titleLabel);
		content.addChild(headingLabel);
		
		scrollPane.addChild(content);

		// The first group (title and heading) already belongs to the panel. The field is reused
		// for the link group, so after buildUi content refers only to this second group.
		content = new ActorGroup();
		// The toggle gets two states with the same layout, each built from its own label
		// instances. In state true the link text is drawn at .7 alpha.
		ToggleActor actor = new ToggleActor();
		LabelActor label;
		
		label = new LabelActor(font, licenseUrl);
		label.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		engineLabel = new LabelActor(font, "Libgdx (Game Engine) under the Apache License 2.0");
		engineLabel.setY(label.getHeight() + 25);
		label.setX((engineLabel.getWidth() - label.getWidth()) * .5f);
		actor.addToState(label, false);
		actor.addToState(engineLabel, false);
		
		label = new LabelActor(font, licenseUrl);
		label.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		label.setAlpha(.7f);
		
		actor.setClickListener(new LicenseLinkListener(this));
		
		engineLabel = new LabelActor(font, "Libgdx (Game Engine) under the Apache License 2.0");
		engineLabel.setY(label.getHeight() + 25);
		label.setX((engineLabel.getWidth() - label.getWidth()) * .5f);
		actor.addToState(label, true);
		actor.addToState(engineLabel, true);
		
		// Centres the toggle in the panel, using its width after both states are filled.
		actor.setX((scrollPane.getWidth() - actor.getWidth()) * .5f);
		
		content.addChild(actor);
		content.setInputListener(content);
		
		NinePatchActor bar = new NinePatchActor(atlas);
		bar.setHeight(80);
		bar.setAlpha(0);
		
		scrollPane.addChild(bar);
		
		scrollPane.addChild(content);
		
		backButton = game.createIconButton("butback", game.scene.atlas, tweenManager, this);
		backButton.setPosition2(20,20);
		backButton.setFilter(new BackToMenuListener(this));
		
		// Only these two actors receive touches; the backdrop and the panel's children get input
		// only through the panel.
		dispatcher.addActor(scrollPane);
		dispatcher.addActor(backButton);
	}

	@Override
    public InputProcessor[] getInputProcessors()
    {
	    return new InputProcessor[] {inputProcessor};
    }

	@Override
    public boolean onBack()
    {
		if (!super.onBack())
		{
			// current, not this screen, is asked to exit and then to warm up.
			current.exitScreen(game.createPopTransition(false));
			current.warmUp(4);
		}
	    // This always reports the key as handled. The screen closes only when the
	    // base class did not consume the press.
	    return true;
    }

	@Override
    public void releaseResources()
    {
    }
	
	@Override
    public void render(float delta)
    {
		
		// Draw order sets the stacking: backdrop first, then panel and back button, then any
		// actors in the base class list on top.
		batch.begin();
		
		background.draw(batch);
		scrollPane.draw(batch);
		backButton.draw(batch);
		
		for (SceneActor actor : actors)
			actor.draw(batch);
		
		batch.end();
		
		// Timers, tweens and actions advance after drawing, so each frame shows the state from the
		// previous update.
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
