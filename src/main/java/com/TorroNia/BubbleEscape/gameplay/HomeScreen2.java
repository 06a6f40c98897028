/*
 * Shows an intro scene with a logo, a platform and one animated preview level, and hands off to
 * HomeScreen when finished. loadAssets loads two atlases synchronously, preloads scene slots 0 and
 * 2, creates five sounds and then calls buildUi, so the UI is only built once everything is in
 * memory. buildUi makes a TouchDispatcher the input processor and lays out the sprites. It also
 * starts the preview actor's tweens. render draws the world with the screen's own camera and
 * batch, then the skip button with the base batch, then advances tweens. The skip button's
 * SkipButtonListener calls finish, and releaseResources disposes what loadAssets and buildUi
 * created.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LayeredActor;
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
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;

/**
 * 
 * intro screen with the game logo and an animated preview bubble
 * 
 */

public class HomeScreen2 extends BaseScreen {

	BitmapFont			font;
    TiledMapActor		scene;
    SpriteItem			logoLeft;
    SpriteItem			logoRight;
    SpriteItem			logoWth;
    
    TextureAtlas		introAtlas;
    TouchDispatcher     stage;

    LayeredActor		skipButton;

    SpriteGrid        	platform;
    OrthographicCamera 	camera;
    float               originX;
    float               originY;
    Batch               batch;
	
	ArrayList			actors = new ArrayList(); 
	TextureAtlas[]		atlases;
	TextureAtlas[]		introAtlases;
	TextureAtlas		sharedAtlas;
	long 				startTime;
	Sound				bubbleSound;
	Sound				obstacleSound;
	Sound				entrySound;
	Sound				slideSound;
	Sound				blastSound;
	
    FloatArrayAccessor   nextScreenAction;
    
    protected HomeScreen2() {
    	super(null);
    }
    
	@Override
	public void loadAssets() {
		assets.load("homescreen-TexAtlas.atlas",TextureAtlas.class);
		assets.load("introscreen-TexAtlas.atlas",TextureAtlas.class);
		// finishLoading blocks until both atlases are loaded; buildUi calls assets.get on them
		// right afterwards and needs them ready.
		assets.finishLoading();
		
		game.scene.preload(0);
		game.scene.preload(2);
		
		// These sounds are made straight from internal files, not through the asset manager, so
		// releaseResources has to dispose each one itself.
		bubbleSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthBubbleEntry.mp3"));
		obstacleSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthObstacle3.mp3"));			
		entrySound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthWordEntry1.mp3"));			
		slideSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthSlideScreen.mp3"));			
		blastSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthFastBlast.mp3"));
		game.scene.resources.register(this);
		
		buildUi();
	}
	
	@Override
    public boolean onMessage(Event evnt){
		return super.onMessage(evnt);
	}
	
	/**
	 * Loading in loadAssets is synchronous, so the screen reports ready at once.
	 */
	@Override
	public boolean isReady(){
		return true;
	}

	@Override
	public void buildUi() {
		stage = new TouchDispatcher(game.camera);
		inputProcessor = stage;
		
		font = game.scene.font;
		// The font object is shared through game.scene, and TapToPlayScreen leaves it at scale
		// 0.65, so the scale is set back to 1.0 here.
		font.getData().setScale(1.0f);

		atlas = assets.get("homescreen-TexAtlas.atlas",TextureAtlas.class);
		introAtlas = assets.get("introscreen-TexAtlas.atlas",TextureAtlas.class);
		introAtlases = new TextureAtlas[] { introAtlas };
		sharedAtlas = game.scene.resources.bigCharactersAtlas;
		// This camera and batch belong to this screen and are used in render for the map, platform
		// and preview actors; the skip button uses the base batch.
		camera	= game.createCamera();
		batch 	= new SpriteBatch();
        batch.setProjectionMatrix(camera.combined);
        originX = camera.position.x;
        originY = camera.position.y;
		atlases = new TextureAtlas[] { sharedAtlas, atlas };
		scene = game.scene.resources.createBackground();
		
		// Reads the value at index 0, adds one and triples it, then applies the result as depth 0;
		// index 1 uses a factor of two. A value of 0.5 gives 4.5 at index 0 and 3 at index 1.
		scene.applyDepth((scene.getValue(0)+1)*3f,0);
		scene.applyDepth((scene.getValue(1)+1)*2f,1);
		
		// A centered column of 16 platform cells, stretched to three design widths and tinted with
		// the level 0 color for the current season.
		platform 	= new SpriteGridBuilder(new SpriteItem(atlas.createSprite("homescreenplatform"))).addCenteredColumn(16).build();
		platform.setWidth(game.designWidth*3f);
		platform.setColor(LevelTheme.getLevelColor(0,game.getSeasonId()));
		logoLeft 	= new SpriteItem(atlas.createSprite("behomelogo1"));
		logoRight	= new SpriteItem(atlas.createSprite("behomelogo2"));
		logoWth		= new SpriteItem(atlas.createSprite("behomelogowth"));
		// Centers the left logo, a 100-unit gap and the right logo as one group. For designWidth
		// 1280 and widths 400 and 300: x = (1280-100-400-300)/2 = 240, and the right logo starts
		// at 240+100+400 = 740.
		logoLeft.setX((game.designWidth-100-logoLeft.getWidth()-logoRight.getWidth())/2);
		logoRight.setPosition2(logoLeft.getX()+100+logoLeft.getWidth(), (game.designHeight-logoRight.getHeight())/2);
		// The top of the left logo lines up with the top of the right logo, which is centered
		// vertically; logoWth is right-aligned to the right logo and placed directly below it.
		logoLeft.setY(logoRight.getY()+logoRight.getHeight()-logoLeft.getHeight());
		logoWth.setPosition2(logoRight.getX()+logoRight.getWidth()-logoWth.getWidth(), logoRight.getY()-logoWth.getHeight());
		
		skipButton = game.createIconButton("butskip",atlas,tweenManager,this);
		// The button's right edge sits 20 units in from the design width, at y 20.
		skipButton.setPosition2(game.designWidth-skipButton.getWidth()-20, 20);
		skipButton.setFilter(new SkipButtonListener(this));
		
		
		new SlideTouchListener(this);
		
		stage.addActor(skipButton);
		
		// Music is only configured and started when it is not already playing, so a track already
		// running keeps going without a restart.
		if (!game.scene.music.isPlaying()) {
			game.scene.music.setLooping(true);
			game.scene.music.setVolume(game.musicVolume);
        	game.scene.music.play();
		}
		
		// The preview level is built from the shared atlas first and the home atlas second, and it
		// is cast to Bubble below for its vertical offset.
		GameObject actor = LevelFactory.createPreviewLevel(2,atlases);
		
		float originX = actor.getWidth()/2;
		float originY = (actor.getHeight()/2)+((Bubble)actor).getOffsetY();
		
		// The origin is the actor's center, shifted by the bubble's offsetY.
		actor.setOrigin(originX,originY);
		
		float x = game.designWidth*0.7f;
		float y = 100+actor.getHeight()+((Bubble)actor).getOffsetY();
		
		/* entry animation */
		actor.setPosition2(x,y);
		// Entry tweens wait 3 s and run for 0.5 s on properties 0, 1 and 12.
		Tween.create(actor,0,0.5f).setDelay(3f).from(game.designWidth * 0.3f).start(tweenManager);
		Tween.create(actor,1,0.5f).setDelay(3f).from(game.designHeight*0.4f).setEasing(Interpolation.pow2Out).start(tweenManager);
		Tween.create(actor,12,0.5f).setDelay(3f).from2(0).from(45).setEasing(Interpolation.pow2Out).start(tweenManager);
		
		/* exit animation */
		Tween.create(actor,0,1f).setDelay(3.5f).from(game.designWidth+300).start(tweenManager);
		Tween.create(actor,1,1f).setDelay(3.5f).from(game.designHeight-150).setEasing(Interpolation.pow2Out).start(tweenManager);
		Tween.create(actor,12,0.25f).setDelay(3.5f).from2(0).from(-360).repeat(-1).start(tweenManager);
		
		actors.add(actor);
		
		// The skip listener sets this back to 0.
		startTime = System.currentTimeMillis();
	}

	@Override
	public InputProcessor[] getInputProcessors(){
		return new InputProcessor[]{inputProcessor};
	}
	
	@Override
	public boolean finish(){
		// The switch to a new HomeScreen, carrying the base actor list, happens only when the base
		// finish returns false; either way this returns true.
		if (!super.finish()) {
			game.scene.switchScreen(game, super.actors, new HomeScreen(game), game.createTransition(false), tweenManager);
		}
		
        return true;
	}

	@Override
	public void releaseResources(){
		game.scene.resources.release();
		
		// Null checks let release run even if loading stopped before these objects were made.
		if (introAtlas != null) { introAtlas.dispose(); }
		if (batch != null) { batch.dispose(); }
			
		if (bubbleSound != null) { bubbleSound.dispose(); }
		if (obstacleSound != null) { obstacleSound.dispose(); }
		if (entrySound != null) { entrySound.dispose(); }
		if (slideSound != null) { slideSound.dispose(); }
		if (blastSound != null) { blastSound.dispose(); }
	}
	
	@Override
	public void onHide() {
		super.onHide();
		// Event 2 is sent with no payload after the base hide work.
		game.dispatchEvent(new Event(2, null));
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		/* draw the map, platform and preview actors with the screen's own batch */
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		scene.draw(batch);
		platform.draw(batch);
		
		// The raw list is read as SceneActors. Preview actors are drawn over the map and platform,
		// and the base actors are drawn last.
		for ( SceneActor a: (ArrayList<SceneActor>) actors) {
			a.draw(batch);
		}
		
		for ( SceneActor a: super.actors) {
			a.draw(batch);
		}
		
		batch.end();
		
		// The own batch is ended before the base batch begins, so only one batch draws at a time.
		super.batch.begin();
		skipButton.draw(super.batch);
		super.batch.end();
        // Tweens and actions advance after drawing, so their changes show on the next frame.
        tweenManager.update(delta);
		act(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
}
