/*
 * Builds a level object that drops physics-driven drops from a fixed base. load reads its settings
 * from JSON, lays out a base sprite, a looping animation and a holder box, and then creates a
 * static triangular body plus the holder's own body. Each draw call advances a timer by the top
 * screen's delta. While touchingBubble is set by the TouchTracker on the holder's fixture, the
 * timer spawns a dynamic circle body with a sprite every dropInterval seconds. Drop sprites keep
 * their Body as user data and are moved to it every frame. getValue and applyDepth expose six
 * editable parameters by index, and save writes only values that differ from load's defaults.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.timer.TimerManager;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class AcidDropper extends GameObject {
	
	/**
	 * Its position and size stand for the whole object in getX, getY, getWidth, getHeight and
	 * contains.
	 */
	SpriteItem base;
	/**
	 * Box whose fixture carries the TouchTracker. Its size is editor parameters 0 and 1, and it
	 * defaults to 1000 by 500 units.
	 */
	StaticBox holder;
	/**
	 * Live drops. Each sprite's user data is its Box2D Body, which draw reads and destroy frees.
	 */
	ArrayList<SpriteItem> drops;
	ArrayList<SpriteItem> effects;
	TweenManager tweener;
	TimerManager updater;
	ActorSequence animation;
	/**
	 * Seconds. The editor sees it in milliseconds, and it is subtracted from the timer's starting
	 * value so the first drop comes later.
	 */
	private float startDelay;
	Vector2 dropPosition;
	/**
	 * Seconds counted towards the next spawn check. Spawning happens once it passes dropInterval.
	 */
	private float dropTimer;
	private float dropInterval;
	BubbleEscapeGame game;
	/**
	 * Set on each new drop body's gravity scale. It also picks the drop's grow-in duration.
	 */
	private float gravityScale;
	/**
	 * When set, autoLayout centres the holder vertically on the base instead of aligning their
	 * tops.
	 */
	private boolean randomColor;
	/**
	 * Created only in the level editor. It is a faint box drawn over the holder so the area can be
	 * seen.
	 */
	SpriteItem overlay;
	
	/**
	 * Positions every part from the base's lower-left corner (x, y). The animation is centred on
	 * the base, and the spawn point is the base's horizontal centre on its bottom edge. The holder
	 * is centred horizontally and the overlay sits on the holder. All position and size changes
	 * route through here.
	 */
	private void autoLayout(float x, float y) 
	{
		base.setPosition2(x, y);	
		animation.setPosition2(x+(base.getWidth()-animation.getWidth())/2, y+(base.getHeight()-animation.getHeight())/2);
		dropPosition.set(x+base.getWidth()/2,y);
		// Otherwise the holder's top lines up with the base's top. For example, a base at y=0 with
		// height 100 and a holder of height 500 puts the holder at y=-400, reaching below the
		// base.
		if( randomColor ) {
			holder.setPosition2(base.getX()+(base.getWidth()-holder.getWidth())/2, 
					base.getY()+(base.getHeight()-holder.getHeight())/2);
		} else
			holder.setPosition2(base.getX()+(base.getWidth()-holder.getWidth())/2, base.getY()+base.getHeight()-holder.getHeight());
		if( overlay != null) 
			overlay.setPosition2(holder.getX(), holder.getY());
	}
	
	@Override
	public int handleEvent(int eventType, Object eventContext) {
		return 0;
	}

	/**
	 * Makes the holder's body first. It then makes a static body at the base's corner, scaled by
	 * 0.01 (100 units per physics unit); createFixture attaches to this body, so it must run
	 * first.
	 */
	@Override
	public void createBody() {
		BodyDef bd = new BodyDef();
		holder.createBody();
		bd.type = BodyType.StaticBody;
		bd.position.set(base.getX()*0.01f, base.getY()*0.01f);
		body = world.createBody(bd);
	}

	@Override
	public void setWidth(float width) {
		
	}

	/**
	 * Editor parameters by index: 0 and 1 are holder width and height, 2 is drop interval in ms, 3
	 * is start delay in ms, 4 is gravity scale in percent, and 5 is randomColor as 1 or 0. Any
	 * other index gives 0.
	 */
	@Override
	public float getValue(int index) {
		float value = 0;
		switch( index ) {
		case 0: value = holder.getWidth();
			break;
		case 1: value = holder.getHeight();
			break;
		case 2: value = dropInterval*1000;
			break;
		case 3: value = startDelay*1000;
			break;
		case 4: value = gravityScale*100;
			break;
		case 5: if( randomColor ) value = 1.0f;
			break;
		}
		return value;
	}

	/**
	 * Inverse of getValue. It takes the value in the same editor units and divides them back out.
	 */
	@Override
	public void applyDepth(float value, int index) {
		switch( index ) {
		case 0: 
			holder.setWidth(value);
			if( overlay != null )
				overlay.setWidth(value);
			autoLayout(base.getX(), base.getY());
			break;
		case 1: 
			holder.setHeight(value);
			if( overlay != null )
				overlay.setHeight(value);
			autoLayout(base.getX(), base.getY());
			break;
		case 2: 
			// Values of 100 ms or less are ignored here, so this path keeps the interval above 0.1
			// s. For example, 2500 sets 2.5 s.
			if( value > 100)
				dropInterval = value/1000;
			break;
		case 3: 
			startDelay = value/1000;
			break;
		case 4: 
			// Values of 8 or less are ignored, so this path keeps gravityScale above 0.08. For
			// example, 150 gives 1.5.
			if( value > 8)
				gravityScale = value/100;
			break;
		case 5: 
			// Any value of 1 or more turns it on. The layout is redone because the flag moves the
			// holder.
			randomColor = (value >= 1.0f);
			autoLayout(base.getX(), base.getY());
			break;
		}
	}
	
	public AcidDropper(World world, TextureAtlas[] levelAtlases, JsonValue config, ThemeVariant theme) {
		// Passes 24 along with the world, atlases, config and theme to the GameObject constructor.
		super(24, world, levelAtlases, config, theme);
	}

	/**
	 * Rebuilds all state from config. Sizes and flags must be read before autoLayout, the layout
	 * must be done before createBody reads the base position, and createBody must precede
	 * createFixture.
	 */
	@Override
	public void load(JsonValue config) {
		super.load(config);
		updater = new TimerManager();
		tweener = new TweenManager();
		// The running application listener gives the top screen. That screen is used for the
		// editor check here and for each frame's delta in draw.
		game = (BubbleEscapeGame)Gdx.app.getApplicationListener();
		drops = new ArrayList<SpriteItem>();
		effects = new ArrayList<SpriteItem>();
		dropPosition = new Vector2();
		// A zIndex of 0 becomes 1, and save leaves a zIndex of 1 out again.
		if( zIndex == 0 )
			zIndex = 1;
		base = new SpriteItem(findRegion("aciddropbase"));
		holder = new StaticBox(world,this.atlases,new JsonValue(), theme);
		holder.setSize(config.getFloat("aw",1000), config.getFloat("ah",500));
		// The comparison is on the exact class, so the overlay appears only on LevelEditorScreen
		// itself, at 5% alpha.
		if( game.getTopScreen().getClass().equals(LevelEditorScreen.class)) {
			overlay = new SpriteItem(findRegion("whitebox"));
			overlay.setSize(holder.getWidth(), holder.getHeight());
			overlay.setAlpha(0.05f);
		}
		ArrayList<SpriteItem> lList = new ArrayList<SpriteItem>();
		// Loads frames acidanim0001 to acidanim0014. From 10 on, one zero fewer keeps every name
		// at four digits.
		for(int i =1;i<=14;i++) {
			if( i > 9)
				lList.add(new SpriteItem(findRegion("acidanim00"+i)));
			else
				lList.add(new SpriteItem(findRegion("acidanim000"+i)));
		}
		
		animation = new ActorSequence(lList, tweener, 0.7f);
		// The 'all' frame repeats forever after a random start delay between 0 and 0.7 s, which
		// offsets droppers loaded together.
		animation.findFrame("all").tween.repeat(-1).setDelay(MathUtils.random(.7f));
		animation.playNamedFrame("all");
		startDelay = config.getFloat("sDelay",0);
		dropInterval = config.getFloat("dropG",3.0f);
		gravityScale = config.getFloat("gScale",1.0f);
		randomColor = config.getBoolean("rC", false);
		autoLayout(config.getFloat("x",0),config.getFloat("y",0));
		// With the defaults (interval 3, delay 0) the timer starts at 2.25, so the first spawn
		// check passes 0.75 s after load. A startDelay of 1 pushes that to 1.75 s.
		dropTimer = dropInterval-0.75f-startDelay;
		createBody();
		createFixture();
		// Starts untouched. The TouchTracker sets it when a contact begins.
		touchingBubble = false;
	}
	
	@Override
	public void loadJson(String json) {
		JsonCodec jsonR = new JsonCodec();
		load(jsonR.parseJson(json));
	}

	@Override
	public void createFixture() {
		FixtureDef fdef = new FixtureDef();
		// The holder's fixture gets a CollisionBody with the TouchTracker as contact handler and
		// ContactDisabler2 as filter.
		holder.createFixture();
		holder.fixture.setUserData(new CollisionBody(this.holder, holder.type, new TouchTracker(this),new ContactDisabler2(this)));
		PolygonShape shape = new PolygonShape();
		float w = base.getWidth()*0.01f;
		float h = base.getHeight()*0.01f;
		// A triangle in body-local units (base size times 0.01) with its apex at the bottom
		// centre, which is where dropPosition sits.
		shape.set(new float[] {0,h,w/2,0,w,h,0,h});
		fdef.shape = shape;
		fdef.density = 1.0f;
		fdef.friction = 0.25f;
		fdef.restitution = 0.25f;
		// Box2D never collides fixtures that share a negative group index, so the base and every
		// drop pass through each other.
		fdef.filter.groupIndex = -1;
		body.createFixture(fdef);
		// Box2D copies the shape into the fixture, so it can be disposed here.
		shape.dispose();
	}

	@Override
	public boolean contains(Vector3 point) {
		return base.contains(point);
	}

	@Override
	public void setHeight(float height) {	
	}

	/**
	 * Each field is written only when it differs from load's default, so a default dropper saves
	 * little beyond its position.
	 */
	@Override
	public JsonValue save() {
		JsonValue currentData = super.save();
		currentData.putFloat("x",base.getX());
		currentData.putFloat("y",base.getY());
		if( holder.getWidth() != 1000 )
			currentData.putFloat("aw",holder.getWidth());
		if( holder.getHeight() != 500 )
			currentData.putFloat("ah",holder.getHeight());
		if( startDelay > 0 )
			currentData.putFloat("sDelay",startDelay);
		if( dropInterval != 3.0f )
			currentData.putFloat("dropG",dropInterval);
		if( gravityScale != 1.0f )
			currentData.putFloat("gScale",gravityScale);
		if( randomColor )
			currentData.putBoolean("rC", randomColor);
		// A zIndex of 1 is what load turns 0 into, so it is dropped to keep the default out of the
		// data.
		if( currentData.getInt("zIndex",0) == 1)
			currentData.remove("zIndex");
		return currentData;
	}
	
	@Override
	public String toJson() {
		return save().toJson();	
	}

	@Override
	public void setScaleX(float dt) {
	}

	@Override
	public Body getBody() {
		return body;
	}
	
	@Override
	public void destroy() {	
		super.destroy();
		holder.destroy();
		// Every drop body is freed and the list emptied, so draw never reads a destroyed body.
		for(SpriteItem item : drops)
			world.destroyBody((Body)item.getUserData());
		drops.clear();
	}
	/**
	 * The top screen's frame time, read once per draw and used for the timer and both managers.
	 */
	private float delta;

	/**
	 * Set by TouchTracker from its contact count, which is why it is package-visible.
	 */
	boolean touchingBubble;
	
	@Override
	public void setScaleY(float dt) {}

	/**
	 * Also the per-frame update: it spawns drops, syncs them to physics, draws, and then advances
	 * tweens and timers.
	 */
	@Override
	public void draw(Batch spriteBatch) {
		delta = game.getTopScreen().getDelta();
		dropTimer += delta;
		if( dropTimer > dropInterval ) {
			// Subtracting keeps the overshoot. For example, interval 3 and timer 3.02 leave 0.02.
			// Only one drop can spawn per frame, even after a long delta.
			dropTimer -= dropInterval;
			// a new drop is only spawned while something touches the holder area
			if( touchingBubble ) {
				SpriteItem newDrop = new SpriteItem(findRegion("aciddrop"));
				// The origin is the centre, using the width for both axes. draw subtracts it to
				// turn the body centre into the sprite corner.
				newDrop.setOrigin(newDrop.getWidth()/2, newDrop.getWidth()/2);
				BodyDef bd = new BodyDef();
				bd.type = BodyType.DynamicBody;
				// Spawns at the base triangle's apex, in physics units.
				bd.position.set(dropPosition.x*0.01f, dropPosition.y*0.01f);
				Body dropBody = world.createBody(bd);
				CircleShape shape2 = new CircleShape();
				// Half the sprite width in physics units. For example, a sprite 40 wide gives
				// radius 0.2.
				shape2.setRadius(newDrop.getWidth()/2*0.01f);
				FixtureDef fdef = new FixtureDef();
				fdef.shape = shape2;
				fdef.density = 1.0f;
				fdef.friction = 0.25f;
				fdef.restitution = 0.0f;
				fdef.filter.groupIndex = -1;
				Fixture f = dropBody.createFixture(fdef);
				shape2.dispose();
				dropBody.setGravityScale(gravityScale);
				// Each drop fixture has its own CollisionBody with AcidContactHandler and
				// BubbleContactFilter. The sprite is attached so those handlers can reach it.
				CollisionBody customCollider = new CollisionBody(this, type,new AcidContactHandler(this), new BubbleContactFilter(this));
				customCollider.userData = newDrop;
				f.setUserData(customCollider);
				newDrop.setUserData(dropBody);
				drops.add(newDrop);
				// Tween type 9 on the new drop runs from (0,0) to (1,1). It takes 0.3 s when
				// gravityScale is above 0.9 and 0.5 s otherwise.
				Tween.create(newDrop, 9, gravityScale > 0.9f ? 0.3f : 0.5f).from(0, 0).target(1.0f, 1.0f).start(tweener);
			}
		}
		// Drops and effects draw only while visible. The overlay, base and animation always draw.
		if (visible) {
			for(SpriteItem item : drops) {
				Body bd = (Body)item.getUserData();
				// Body position times 100 returns to sprite units, and subtracting the origin
				// turns the centre into the corner.
				item.setPosition2(bd.getPosition().x*100f-item.getOriginX(), bd.getPosition().y*100f-item.getOriginY());
				item.draw(spriteBatch);
			}
			for(SpriteItem item : effects) {
				item.draw(spriteBatch);
			}
		}
		if( overlay != null)
			overlay.draw(spriteBatch);
		base.draw(spriteBatch);
		animation.draw(spriteBatch);
		// Tweens and timers advance after drawing, by the same delta.
		tweener.update(delta);
		updater.update(delta);
	}

	@Override
	public float getAlpha() {
		return base.getAlpha();
	}

	@Override
	public void setAlpha(float alpha) {
		base.setAlpha(alpha);	
	}

	@Override
	public Color getColor() {
		return base.getColor();
	}

	@Override
	public void setColor(float arg0, float arg1, float arg2, float arg3) {
		base.setColor(arg0, arg1, arg2, arg3);
	}

	@Override
	public void setColor(Color color) {
		base.setColor(color);
	}

	@Override
	public float getX() {
		return base.getX();
	}

	@Override
	public float getY() {
		return base.getY();
	}

	/**
	 * Size reports the base sprite only, not the holder.
	 */
	@Override
	public float getWidth() {
		return base.getWidth();
	}

	@Override
	public float getHeight() {
		return base.getHeight();
	}

	@Override
	public float getOriginX() {
		return 0;
	}

	@Override
	public float getOriginY() {
		return 0;
	}

	@Override
	public float getScaleX() {
		return base.getScaleX();
	}

	@Override
	public float getScaleY() {
		return base.getScaleY();
	}

	/**
	 * Origin, scale, size and rotation setters do nothing. The holder is resized through
	 * applyDepth instead.
	 */
	@Override
	public void setOrigin(float originX, float originY) {} 

	@Override
	public void setScale(float scaleX, float scaleY) {}
		
	@Override
	public void setSize(float width, float height) {}


	/**
	 * Position changes go through autoLayout so every part moves together.
	 */
	@Override
	public void setX(float x) {
		this.autoLayout(x, this.getY());
	}
	@Override
	public void setY(float y) {
		this.autoLayout(this.getX(), y);
	}

	@Override
	public float getRotation() {
		return 0;
	}

	@Override
	public void setRotation(float arg0) {}
	
	@Override
	public void setPosition2(float x, float y) {
		autoLayout(x,y);
	}
	
}
