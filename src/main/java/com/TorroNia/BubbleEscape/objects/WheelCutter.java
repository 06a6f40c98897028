/*
 * Provides a static circular hazard whose sprite spins by a repeating rotation tween. load()
 * builds things in a fixed order: the sprite and its position, then the body at the sprite's
 * centre, then a circle fixture tagged with a CollisionBody carrying a WheelContactListener, then
 * the tween. The tween is started with no manager, so draw() is what advances it, by the screen's
 * frame delta and only while the object is active. The spin period is stored in JSON as "time" in
 * seconds, default 3, and getValue() and applyDepth() expose it in milliseconds under index 0.
 */
package com.TorroNia.BubbleEscape.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;

public class WheelCutter extends GameObject {
	SpriteItem wheel;
	Fixture fixture;
	Tween tween;
	BubbleEscapeGame game;
	
	public WheelCutter(World world, TextureAtlas[] atlases, JsonValue json, ThemeVariant game) {		
		super(13, world, atlases, json, game);				
	}
	
	public WheelCutter(World world, TextureAtlas[] atlases, String name,  ThemeVariant game) {
		super(13, world, atlases, name, game);
		
	}
	
	@Override
	public float getValue(int state) {
		// State 0 returns the spin period in milliseconds, for example 3 s gives 3000; any other
		// state returns 0.
		float delay = 0f;
		switch (state) {
		case 0:
			delay = tween.getDuration()*1000;
			break;
		}
		return delay;
	}	
	
	@Override
	public int handleEvent(int state, Object param) {
		int value = 0;
		return value;
	}
	
	@Override
	public void createBody() {
		BodyDef bodyDef = new BodyDef();
	    bodyDef.type = BodyType.StaticBody;
	    // Places the body at the sprite's centre pivot, converting pixels to world units by 0.01.
	    bodyDef.position.set((wheel.getX() + wheel.getOriginX())*0.01f, (wheel.getY()+ wheel.getOriginY())*0.01f);
	    body = world.createBody(bodyDef);
	}
	
	@Override
	public void setWidth(float width) {

	}
	
	@Override
	public void setPosition2(float x, float y) {
		// Moves only the sprite; nothing here moves the body that createBody() placed.
		wheel.setPosition2(x, y);
		
	}

	@Override
	public void applyDepth(float value, int index) {
		switch (index) {
		case 0:
			// value is given in milliseconds
			float v = value/1000.0f;
			tween.setDuration(v);
			tween.setRepeatDuration(v);
			break;
		}
		
	}
	
	@Override
	public void load(JsonValue json) {
		super.load(json);
		
		// zIndex 0 is raised to 1. save() drops zIndex 1 again, so the default is not
		// written back.
		if (zIndex == 0)
			zIndex = 1;
		wheel = new SpriteItem(findRegion("wheelcutter"));
		wheel.setOrigin(wheel.getWidth()/2, wheel.getHeight()/2);
		// The sprite must be created and placed before createBody() and createFixture(), because
		// both read its position and width.
		wheel.setPosition2(json.getFloat("x", 0), json.getFloat("y", 0));
		createBody();
		createFixture();  
		
		// spin the wheel endlessly
		tween = Tween.create(wheel, 12, json.getFloat("time", 3)).from2(0).from(-360).repeat(-1).start((TweenManager) null);
		// Kept so draw() can read the current screen's frame delta; load() needs Gdx.app to be set
		// when it runs.
		game = (BubbleEscapeGame)Gdx.app.getApplicationListener();

	}

	@Override
	public void loadJson(String file) {
		JsonCodec codec = new JsonCodec();
		load(codec.parseJson(file));
		
	}

	@Override
	public boolean contains(Vector3 point) {
		return HitTest.containsPoint(wheel, point);
	}

	@Override
	public JsonValue save() {		
		JsonValue json = super.save();
		json.putFloat("x", wheel.getX());
		json.putFloat("y", wheel.getY());
		// Omits "time" when it equals the default 3 that load() falls back to, keeping saved
		// entries short.
		if (tween.getDuration() != 3)
			json.putFloat("time", tween.getDuration());
		if (json.getInt("zIndex", 0) == 1)
			json.remove("zIndex");
		
		return json;
	}

	@Override
	public void createFixture() {
		FixtureDef fixtureDef = new FixtureDef();
		CircleShape shape = new CircleShape();
		// Radius is 94% of half the sprite width in world units: a 100 pixel wheel gives 0.47,
		// slightly inside the drawn edge.
		shape.setRadius((wheel.getWidth()*0.94f)*0.01f/2);
		fixtureDef.shape = shape;
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.25f;
		fixtureDef.restitution = 0.25f;
		fixture = body.createFixture(fixtureDef);
		shape.dispose();
		// The CollisionBody links this fixture to the object, its type id and the listener that
		// disables every contact with the wheel.
		fixture.setUserData(new CollisionBody(this, type, new WheelContactListener(this)));
	}

	@Override
	public void setHeight(float height) {

	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void setScaleX(float value) {

	}

	@Override
	public void setScaleY(float value) {

	}
	
	@Override
	public void draw(Batch batch) {
		wheel.draw(batch);
		// The wheel stops turning while inactive, and the tween resumes from where it left off.
		if (active) {
			tween.update(game.getScreen().getDelta());
		}
	}

	@Override
	public float getAlpha() {
		return wheel.getAlpha();
	}

	@Override
	public Color getColor() {
		return wheel.getColor();
	}

	@Override
	public float getHeight() {
		return wheel.getHeight();
	}

	@Override
	public float getOriginX() {
		return wheel.getOriginX();
	}

	@Override
	public float getOriginY() {
		return wheel.getOriginY();
	}

	@Override
	public float getRotation() {
		return wheel.getRotation();
	}

	@Override
	public float getScaleX() {
		return wheel.getScaleX();
	}

	@Override
	public float getScaleY() {
		return wheel.getScaleY();
	}

	@Override
	public float getWidth() {
		return wheel.getWidth();
	}

	@Override
	public float getX() {
		return wheel.getX();
	}

	@Override
	public float getY() {
		return wheel.getY();
	}

	@Override
	public void setAlpha(float alpha) {
		wheel.setAlpha(alpha);
		
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		wheel.setColor(r, g, b, a);
		
	}

	@Override
	public void setColor(Color color) {
		wheel.setColor(color);
		
	}

	/**
	 * The origin stays at the sprite centre set in load(), since the body position and the spin
	 * both assume it; rotation comes only from the tween.
	 */
	@Override
	public void setOrigin(float originX, float originY) {
		
	}

	@Override
	public void setRotation(float rotate) {
		
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		
	}

	@Override
	public void setSize(float width, float height) {
		
	}

	@Override
	public void setX(float x) {
		wheel.setX(x);
		
	}

	@Override
	public void setY(float y) {
		wheel.setY(y);
		
	}
}
