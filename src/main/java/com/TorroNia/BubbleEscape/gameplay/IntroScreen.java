/*
 * Plays the scripted intro that comes before the home screen. buildUi creates the atlases, sounds
 * and actors, shows a credit label and starts a chain of tween listeners. LogoSequenceAction shows
 * the logo, PlayerIntroAction builds a preview level, portal and captions and moves the camera,
 * and BubbleRevealAction brings in the player bubble. Those listeners share this screen's
 * package-private fields, chiefly stage, which render draws every frame, and labels, which
 * clearLabels takes off stage between steps. finish, reached directly or through the skip button,
 * records a first-run flag and switches to HomeScreen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.LevelEnd;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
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

public class IntroScreen extends BaseScreen {
    
    /**
     * Drawn by render in insertion order after the background and floor, so later entries are
     * drawn over earlier ones.
     */
    ArrayList stage = new ArrayList();
    /**
     * Holds actors that are also in stage and are removed from it together by clearLabels.
     */
    ArrayList labels = new ArrayList();
    GameObject currentLevelActor;
    GameObject actorW;
    GameObject actorX;
    GameObject actorY;
    
    EscapePoint playerBubbleAction;
    EscapePoint portalBubbleAction;
    LevelEnd portal;
    
    /**
     * Holds the milliseconds at the end of buildUi; finish measures elapsed time from it, and
     * SkipListener sets it to 0.
     */
    long startTime;
    
    SpriteItem logoPart1, logoPart2, logoWth;
    
    LabelActor platform;
    float frameDelta = 0.02f;
    
    TiledMapActor background;
    ActorGroup playerSprite;
    
    TextureAtlas introAtlas;
    TextureAtlas homeAtlas;
    TextureAtlas uiAtlas;
    PatchItem spriteD, spriteE;
    TextureAtlas[] atlasesAll;
    TextureAtlas[] atlasesIntro;
    TextureAtlas gameAtlas;
    
    ActorGroup ground;
    
    ActorGroup mainTable;
    
    TouchDispatcher inputMux;
    LayeredActor skipButton;
    
    Tween cameraActionA, cameraActionB, cameraActionC;
    FloatArrayAccessor tapTarget;
    
    OrthographicCamera camera;
    Batch batch;
    SpriteGrid floor;
    BitmapFont font;
    
    /**
     * Stores the camera position when buildUi ran; the intro's camera tweens use it as the base
     * for their offsets.
     */
    float cameraX, cameraY;
    
    int levelIndex;
    
    /**
     * Sounds needed on this screen
     */
    Sound bubbleSound;
    Sound chimeSound;
    Sound portalSound;
    Sound revealSound;
    
    public IntroScreen(BubbleEscapeGame game){
        super(game);
    }
    
    /**
     * Takes entries from the front of labels one at a time, removes each from stage, and stops
     * when labels is empty. An actor already gone from stage just makes ArrayList.remove return
     * false and is still dropped from labels.
     */
    final void clearLabels(){
        while(labels.size() > 0){
            SceneActor actor = (SceneActor)labels.get(0);
            stage.remove((Object)actor);
            labels.remove(0);
        }
    }
    
    @Override
    public void loadAssets(){
        assets.load("homescreen-TexAtlas.atlas", TextureAtlas.class);
        assets.load("introscreen-TexAtlas.atlas", TextureAtlas.class);
        
        // buildUi, called at the end of this method, reads both atlases with assets.get, so
        // loading finishes first.
        assets.finishLoading();
        
        game.scene.preload(0);
        game.scene.preload(2);
        
        bubbleSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthBubbleEntry.mp3"));
        chimeSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthWordEntry1.mp3"));
        portalSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthSlideScreen.mp3"));
        revealSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/wthFastBlast.mp3"));
        
        // Registration happens before buildUi, which takes bigCharactersAtlas and the background
        // from the same resources object.
        game.scene.resources.register(this);
        buildUi();
    }
    
    @Override
    public boolean onMessage(Event event){
        boolean handled = super.onMessage(event);
        return handled;
    }
    
    @Override
    public boolean keepsPreviousScreen(){
        return true;
    }
    
    @Override
    public void buildUi(){
        inputMux = new TouchDispatcher(game.camera);
        // Touches reach this screen through the dispatcher that getInputProcessors returns; only
        // the skip button is added to it.
        inputProcessor = inputMux;
        
        font = game.scene.font;
        font.getData().setScale(1f);
        
        homeAtlas = assets.get("homescreen-TexAtlas.atlas", TextureAtlas.class);
        introAtlas = assets.get("introscreen-TexAtlas.atlas", TextureAtlas.class);
        atlasesIntro = new TextureAtlas[] { introAtlas };
        
        gameAtlas =  game.scene.resources.bigCharactersAtlas;
        uiAtlas = game.scene.atlas;
        
        camera = game.createCamera();
        batch = new SpriteBatch();
        batch.setProjectionMatrix( camera.combined );
        
        cameraX = camera.position.x;
        cameraY = camera.position.y;
        
        atlasesAll = new TextureAtlas[] { gameAtlas, homeAtlas };
        
        background = game.scene.resources.createBackground();
        // Each depth is derived from getValue: a value of 0 gives 3 for index 0 and 2 for index 1.
        background.applyDepth( (background.getValue(0) + 1) * 3, 0 );
        background.applyDepth( (background.getValue(1) + 1) * 2, 1 );
        
        floor = new SpriteGridBuilder( new SpriteItem(homeAtlas.createSprite("homescreenplatform")) ).addCenteredColumn(16).build();
        floor.setWidth( game.designWidth * 3 );
        
        floor.setColor(
                        LevelTheme.getLevelColor( 0
                        , game.getSeasonId() ));
        
        logoPart1 = new SpriteItem( homeAtlas.createSprite("behomelogo1") );
        logoPart2 = new SpriteItem( homeAtlas.createSprite("behomelogo2") );
        logoWth = new SpriteItem( homeAtlas.createSprite("behomelogowth") );
        
        // Centres logoPart1 and logoPart2 as a pair with a 100-unit gap. With designWidth 1280 and
        // widths 300 and 400, x1 = (1280 - 100 - 700) / 2 = 240 and x2 = 240 + 100 + 300 = 640,
        // leaving 240 on each side.
        logoPart1.setX( (game.designWidth - 100 - logoPart1.getWidth() - logoPart2.getWidth()) / 2f );
        logoPart2.setPosition( logoPart1.getX() + 100f + logoPart1.getWidth(), (game.designHeight - logoPart2.getHeight()) / 2f );
        // Lines up the tops of the two parts: y1 + h1 equals y2 + h2.
        logoPart1.setY( logoPart2.getY() + logoPart2.getHeight() - logoPart1.getHeight() );
        
        // Right-aligns logoWth with logoPart2 and sets its y plus height equal to logoPart2's y.
        logoWth.setPosition( logoPart2.getX() + logoPart2.getWidth() - logoWth.getWidth(),
                            logoPart2.getY() - logoWth.getHeight() );
        
        skipButton = game.createIconButton("butskip", homeAtlas, tweenManager, this);
        skipButton.setPosition2( game.designWidth - skipButton.getWidth() - 20f, 20f );
        skipButton.setFilter( new SkipListener(this) );
        
        new BubbleTapListener(this);
        
        inputMux.addActor(skipButton);
        
        // The music starts only when it is not already playing, so a running track carries on
        // without restarting.
        if(game.scene.music.isPlaying() == false){
            game.scene.music.setLooping(true);
            game.scene.music.setVolume( game.musicVolume );
            game.scene.music.play();
        }
        
        game.dispatchEvent( new Event(7, false) );
        
        LabelActor creditLabel = new LabelActor(font, "By Example Studio");
        creditLabel.setAlpha(0f);
        creditLabel.setPosition2( (game.designWidth - creditLabel.getWidth()) / 2f, (game.designHeight - creditLabel.getHeight()) / 2f );
        stage.add(creditLabel);
        labels.add(creditLabel);
        
        chimeSound.play(game.soundVolume);
        
        // Both tweens target creditLabel, whose alpha was set to 0 above. The first starts at
        // once; the second waits 1 s, and its end starts the logo sequence.
        Tween.create( creditLabel, 3, 0.5f )
                .from( 1f )
                .setEasing( Interpolation.pow2Out )
                .start(tweenManager);
        
        Tween.create( creditLabel, 3, 0.5f )
                .setDelay(1f)
                .from( 0f )
                .setEasing( Interpolation.pow2Out )
                .setListener( new LogoSequenceAction(this) )
                .start(tweenManager);
        
        cameraActionA = Tween.create( camera, 2, 1.5f )
                        .setDelay(0.5f)
                        .target( cameraX, cameraY )
                        .setEasing( Interpolation.pow2 )
                        .setListener( new WillingToHelpScene(this) );
                        
        cameraActionB = Tween.create( camera, 2, 5f )
                        .setDelay(0.5f)
                        .target( cameraX + game.designWidth + game.designWidth, cameraY )
                        .setEasing( Interpolation.pow2 )
                        .setListener( new BubbleSecondScene(this) );
        
        cameraActionC = Tween.create( camera, 2, 1.5f )
                        .setDelay(0.5f)
                        .target( cameraX, cameraY )
                        .setEasing( Interpolation.pow2 )
                        .setListener( new HelpedTutorial(this) );
        
        // Taken last, so the 3 s test in finish counts from the end of set-up.
        startTime = System.currentTimeMillis();
    }
    
    @Override
    public InputProcessor[] getInputProcessors(){
        return new InputProcessor[] { inputProcessor };
    }
    
    @Override
    public boolean finish(){
        // Screens are switched only when the base class did not already finish; true is returned
        // either way.
        if(super.finish() == false){
            
            boolean firstRun = false;
            
            // firstRun becomes true once only: more than 3000 ms must have passed and param1 must
            // still be false, after which param1 is stored as true and flushed. For example, a
            // first intro finished after 5 s gives true, and every later intro gives false.
            if( (System.currentTimeMillis() - startTime) > 3000
             && game.settingsPrefs.getBoolean("param1", false) == false ){
                
                firstRun = true;
                
                game.settingsPrefs.putBoolean("param1", true);
                game.settingsPrefs.flush();
            }
            
            game.scene.switchScreen( game, actors, new HomeScreen(game), game.createTransition(firstRun), tweenManager );
        }
        
        return true;
    }
    
    @Override
    public void releaseResources(){
        // Each field is null-checked so release still runs when loadAssets or buildUi did not
        // create it.
        game.scene.resources.release();
        if(introAtlas != null){
            introAtlas.dispose();
        }
        if(batch != null){
            batch.dispose();
        }
        
        if(bubbleSound != null){
            bubbleSound.dispose();
        }
        if(chimeSound != null){
            chimeSound.dispose();
        }
        if(portalSound != null){
            portalSound.dispose();
        }
        if(revealSound != null){
            revealSound.dispose();
        }
    }
    
    @Override
    public void onHide(){
        super.onHide();
        game.dispatchEvent( new Event(2, null) );
    }
    
    @Override
    public void render(float delta){
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
        // This batch is the class's own field, which hides the inherited one used below as
        // super.batch. Its projection is reset each frame so it follows the tweened camera.
        batch.setProjectionMatrix( camera.combined );
        batch.begin();
            background.draw(batch);
            floor.draw(batch);
            
            // stage is a raw list, hence the cast; every entry must be a SceneActor or this loop
            // throws ClassCastException.
            for(SceneActor actor: (ArrayList<SceneActor>)stage){
                actor.draw(batch);
            }
            
            for(SceneActor actor: actors){
                actor.draw(batch);
            }
        batch.end();
        
        // The skip button is drawn last, with the inherited batch, so it appears over everything
        // drawn with the camera.
        super.batch.begin();
            skipButton.draw(super.batch);
        super.batch.end();
        
        // Tweens advance after drawing, so their changes show next frame, and the intro listeners
        // they fire edit stage and labels between frames.
        tweenManager.update(delta);
        act(delta);
    }
    @Override
	public void resize(int width, int height) {
        super.resize(width, height);
	}
}
