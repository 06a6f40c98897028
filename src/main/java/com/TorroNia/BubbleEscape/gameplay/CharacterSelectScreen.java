/*
 * Character selection screen. buildUi builds a draggable carousel of six character bubbles, each
 * with a select button, and ends the row with a "Coming Soon" slot. It fills parallel lists
 * indexed by slot, and the touch listeners reach them through the slot index stored as each
 * actor's user data. CarouselDragListener and SelectorTouchListener share dragStartX and dragging
 * on this screen to tell taps from drags. A repeating timer tween on pulseActor spawns a scene
 * effect until a touch cancels it, and onBack picks the next screen from mode and the game's
 * selected level.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.TiledMapActor;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.tween.Tween;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;

public class CharacterSelectScreen extends BaseScreen {
	BitmapFont font;
	LabelActor titleLabel;
	TiledMapActor backdrop;
	TouchDispatcher inputMultiplexer;
	Sound selectSound;
	
	/**
	 * Parallel per-slot lists, rebuilt on every buildUi; index i in each list belongs to character
	 * i.
	 */
	ArrayList<GameObject> bubbles;
	ArrayList<Boolean> lockedFlags;
	ArrayList<SpriteItem> bubbleFrames; 
	ArrayList<LayeredActor> selectButtons;
	
	/**
	 * The highlighted slot. buildUi copies it from the game's selected level and
	 * highlightSelection updates it.
	 */
	int selected=0;
    ActorGroup carousel;
    /**
     * Together with slotGap this spaces the slots 845 units apart, so slot i starts at x = 845 *
     * i.
     */
    float slotWidth = 695;
    float slotGap = 150;
    /**
     * minX and maxX are the carousel's x limits, set in buildUi. dragStartX is the x of the last
     * touch event and is shared by both touch listeners.
     */
    float minX, maxX, dragStartX=0;
    /**
     * Set once a press on a frame moves more than 20 units; from then on, moves go to the carousel
     * instead of the frame.
     */
    boolean dragging;
    /**
     * Picks where onBack goes when a level is selected: 0 goes to the season selector and 1 to
     * level select.
     */
    int mode=0;	
    /**
     * Target of the repeating timer tween that spawns the effect; touches cancel it through
     * tweenManager.cancelTarget.
     */
    FloatArrayAccessor pulseActor;
    /**
     * Passed to the spawned effect as its range; the effect's x is also offset by half of it to
     * the right of the screen centre.
     */
    float effectRange=1000;
    
	public CharacterSelectScreen(BubbleEscapeGame game, int id) {
		super(game);
		this.mode=id;
		Gdx.gl.glClearColor(0, 0, 0, 1);
	}
	
	@Override
	public void loadAssets(){
    	BitmapFontParameter p2 = new BitmapFontParameter();
    	p2.genMipMaps = true;
    	p2.magFilter = TextureFilter.MipMapLinearNearest;
    	p2.minFilter = TextureFilter.MipMapLinearNearest;
    	
    	this.assets.load("charactersScreen-TexAtlas.atlas", TextureAtlas.class);


		// finishLoading blocks until the atlas is loaded, because buildUi fetches it from the
		// asset manager right after.
		this.assets.finishLoading();

		selectSound = Gdx.audio.newSound(Gdx.files.internal("Sounds/playerSelect.mp3"));
		// This registration is paired with the release call in dispose.
		game.scene.resources.register(this);
		
		buildUi();
	}
	
	/**
	 * An id at or past the button count leaves selected unchanged but still repaints. Child 1 of
	 * each button's front group turns white for the selected slot and dark grey for the others,
	 * and a negative id leaves every button grey.
	 */
	public void highlightSelection(int id){
		if(id<selectButtons.size()){
			selected=id;
		}
		
		for(int i=0; i<selectButtons.size(); i++){
			SceneActor actor =  ((ActorGroup) selectButtons.get(i).front).getChild(1); 
			if(i==selected)
				actor.setColor(1, 1, 1, 1);
			else
				actor.setColor(0.2f, 0.2f, 0.2f, 1);
		}
	}

	@Override
	public boolean onMessage(Event e){
		if(!super.onMessage(e)){
			switch(e.type){
			case 13:
				buildUi();
				break;
			default:
				return false;
			}
			
			return true;
		}
		
		return true;
	}
	
	@Override
	public boolean isOpaque(){
		return true;
	}
	
	@Override
	public void buildUi(){
		// buildUi can run again on event 13, so an existing dispatcher is reused and emptied
		// rather than replaced.
		if(inputMultiplexer == null)
			inputMultiplexer = new TouchDispatcher(game.camera); 
		else
			inputMultiplexer.clearActors();
		
		this.inputProcessor = inputMultiplexer;
		
		
		atlas = assets.get("charactersScreen-TexAtlas.atlas", TextureAtlas.class);
		TextureAtlas seasonTex = game.scene.resources.bigCharactersAtlas;
		
		// A stored selection of -1 carries through to the starting slot of the slide-in tween and
		// to onBack's choice of the home screen.
		selected = game.selectedLevel;
		
		
		font = game.scene.font;
		font.getData().setScale(1);
		
		titleLabel = new LabelActor(font, "Select Player");
		titleLabel.setPosition2((game.designWidth-titleLabel.getWidth())/2, game.designHeight-titleLabel.getHeight()-100);
		
		// Preview levels and the coin icons are built from both the character atlas and this
		// screen's atlas.
		TextureAtlas[] atlases = new TextureAtlas[]{ seasonTex, atlas};
		
		backdrop = game.scene.resources.createBackground();
		
		SelectorTouchListener l = new SelectorTouchListener(this);
		BubbleClickListener bubbleClick = new BubbleClickListener(this);
		
		bubbles = new ArrayList<GameObject>();
		lockedFlags = new ArrayList<Boolean>();
		bubbleFrames = new ArrayList<SpriteItem>();
		selectButtons = new  ArrayList<LayeredActor>();
		
		carousel = new ActorGroup();
		boolean locked;
	
		// Six character slots; this count fixes the size of every per-slot list the listeners
		// index.
		for(int i=0; i<6; i++){
			
			bubbles.add(LevelFactory.createPreviewLevel(i, atlases));
			GameObject bubble = bubbles.get(i);
			SpriteItem item = new SpriteItem(seasonTex.createSprite("bubbleBig"));
			
			bubble.setOrigin(bubble.getOriginX() - item.getWidth()*0.01f, bubble.getOriginY() + item.getHeight()*0.26f);
			
			// Slots go at x = 845 * i: 0, 845, 1690 and so on.
			item.setX((slotGap+slotWidth)*i);
			
			LayeredActor selectBut = game.createIconButton("butyes", atlas, tweenManager, this);
			
			selectBut.setX(item.getX()+item.getWidth()/2 - selectBut.getWidth()/2);
			// Even slots put the button at y 0 and odd slots at 180, which staggers the row. The
			// frame sits 30 units above its button, and the bubble is centred on the frame.
			selectBut.setY((i%2) * 180);
			item.setY(selectBut.getY()+selectBut.getHeight()+30);
			bubble.setPosition2(item.getX()+item.getWidth()/2, item.getY()+item.getHeight()/2);
			
			// An endless yoyo tween of type 9 swaps between the two value pairs. Its random start
			// delay of up to half a second keeps the frames from pulsing in step.
			Tween.create(item, 9, 0.5f).
			setDelay(MathUtils.random(0.5f)).
			repeat(-1).setYoyo(true).
			from(1.03f, 0.96f).
			target(0.96f,1.03f).
			setEasing(Interpolation.sine).
			start(tweenManager);
			
			bubbleFrames.add(item);
			
			item.setUserData(i);
			
			item.setTouchListener(l);
			
			// Slots 0 to 3 are always unlocked. Slots 4 and 5 read their "charL" flag from
			// progress data, locked if it is missing, and the pro version unlocks every slot.
			if(i<4)
				locked = false;
			else locked = game.progressData.getBoolean("charL"+i, true);
			
			if(game.proVersion)
				locked=false;
			
			lockedFlags.add(locked);
			
			
			// Frames take touches through SelectorTouchListener, and the buttons take them through
			// BubbleClickListener.
			inputMultiplexer.addActor(item);
			
			selectBut.setUserData(i);
			selectBut.setFilter(bubbleClick);
			
			inputMultiplexer.addActor(selectBut);
			
			selectButtons.add(selectBut);
			
			carousel.addChild(selectBut);
			carousel.addChild(bubble);
			carousel.addChild(item);
			
			
			// A locked slot gets a rounded box over its button holding a lock icon, a coin and the
			// cost label.
			if(locked){
				

				SpriteGrid box = new SpriteGridBuilder(new SpriteItem(atlas.createSprite("roundbox"))).
						addCenteredColumn(12).
						addCenteredRow(12).
						build();
				
				SpriteItem lock = new SpriteItem(atlas.createSprite("lock"));
				LabelActor costLabel = new LabelActor(font, LevelFactory.getSpawnInterval(i)+"");
				EscapePoint coin = new EscapePoint(null, atlases, "", null);
				
	

				lock.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
				coin.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
				costLabel.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
				
				// The extra 120 covers 40 of left padding, the two 20-unit gaps between the pieces
				// and 40 left over on the right.
				box.setSize(lock.getWidth()+coin.getWidth()+costLabel.getWidth() + 40+80, coin.getHeight()+40);

				float boxX = selectBut.getX()+(selectBut.getWidth()-box.getWidth())/2;
				float boxY = selectBut.getY();
				
				box.setPosition2(boxX, boxY+(selectBut.getHeight()-box.getHeight())/2);
				lock.setPosition2(box.getX()+40, box.getY()+(box.getHeight()-lock.getHeight())/2);
				coin.setPosition2(lock.getX()+lock.getWidth()+20,box.getY()+(box.getHeight()-coin.getHeight())/2);
				// The label is offset by 0.42 of the spare height rather than half.
				costLabel.setPosition2(coin.getX()+coin.getWidth()+20, box.getY()+(box.getHeight()-costLabel.getHeight())*0.42f);
			
				carousel.addChild(box);
				carousel.addChild(lock);
				carousel.addChild(coin);
				carousel.addChild(costLabel);
			}
		}
		
		// The placeholder frame sits at index 6 and takes the y of slot 4, the second-to-last
		// frame, so it follows the even/odd stagger.
		SpriteItem item2 = new SpriteItem(seasonTex.createSprite("bubbleBig"));
		Tween.create(item2, 9, 0.5f).
		setDelay(MathUtils.random(0.5f)). 
		repeat(-1).setYoyo(true). 
		from(1.03f, 0.96f).
		target(0.96f,1.03f).
		setEasing(Interpolation.sine).
		start(tweenManager);
		
		LabelActor comingSoon = new LabelActor(font, "Coming\n Soon");
		item2.setX((slotGap+slotWidth)*bubbleFrames.size());
		item2.setY(bubbleFrames.get(bubbleFrames.size()-2).getY());
		comingSoon.setPosition2(item2.getX()+(item2.getWidth()-comingSoon.getWidth())/2,
				item2.getY()+(item2.getHeight()-comingSoon.getHeight())/2);
		carousel.addChild(item2);
		carousel.addChild(comingSoon);
		
		// The carousel sits a quarter of the way up the free vertical space.
		carousel.setY((game.designHeight-carousel.getHeight())*0.25f);
		
		highlightSelection(selected);
		
		// If a frame is slotWidth wide, maxX puts slot 0's centre at the screen centre and minX
		// does the same for the last slot. With design width 1920, maxX = 960 - 347.5 = 612.5.
		maxX = game.designWidth/2-slotWidth/2;
		minX = game.designWidth/2-carousel.getWidth()+slotWidth/2;
		
		// Slide the carousel in so that the selected character is centred (slot 3 if none is selected)
		Tween.create(carousel, 0, 1).
		setEasing(Interpolation.pow2Out).
		from(maxX- (slotWidth+slotGap)*((selected < 0) ? 3 : selected)).start(tweenManager);
		// A drag anywhere on the carousel moves the whole row.
		carousel.setInputListener(new CarouselDragListener(this));
		
		inputMultiplexer.addActor(carousel);
		
		// Paired with the Event(7, false) that onBack sends when it leaves.
		game.dispatchEvent(new Event(7, true));
		
		// Created only once, so a rebuild does not stack more timers. The effect first fires after
		// 5 seconds and then every 10 seconds.
		if(pulseActor == null){
			pulseActor = new FloatArrayAccessor(1);
	        Tween.create(pulseActor, 0, 0).setDelay(5f).setRepeatDelay(10f).repeat(-1)
	        .setListener(new ScreenShakeAction(this)).start(tweenManager);
		}
		
	}

	@Override
	public InputProcessor[] getInputProcessors() {
		return new InputProcessor[]{inputProcessor};
	}
	
	@Override
	public boolean onBack(){
		// If the base screen does not consume the back press, a selected level (above -1) leads to
		// the screen for mode 0 or 1, and -1 leads home. Any other mode with a selection switches
		// nowhere but still sends event 7. The result is always true.
		boolean consume = super.onBack();
		
		if(!consume){
			if(game.selectedLevel > -1)
				switch(mode){
				case 0:
					game.scene.switchScreen(game, actors, new SeasonSelectorScreen(game), game.createTransition(false), tweenManager);
					break;
				case 1:
					game.scene.switchScreen(game, actors, new LevelSelectScreen(game), game.createTransition(false), tweenManager);
					break;
				}
			else
				game.scene.switchScreen(game, actors, new HomeScreen(game), game.createTransition(false), tweenManager);

			game.dispatchEvent(new Event(7, false));
		}
			
		return true;
	}
	
	@Override
	public void dispose(){
		// Releases the resources registered in loadAssets.
		game.scene.resources.release();
		
		if(selectSound != null)
			selectSound.dispose();
	}
	
	@Override
	public void onHide(){
		super.onHide();
		game.dispatchEvent(new Event(2,null));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		backdrop.draw(batch);
		titleLabel.draw(batch);
		carousel.draw(batch);

		for(SceneActor child : actors){
			child.draw(batch);
		}
		batch.end();

		tweenManager.update(delta);
		act(delta);
	}
	
	@Override
	public void resize(int width, int height){
		super.resize(width, height);
	}
	
	
}
