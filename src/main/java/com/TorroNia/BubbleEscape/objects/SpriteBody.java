/*
 * Pairs a patch-based sprite with a static box-shaped physics body of the same size. Loading
 * creates the sprite from the boxtmp patch, sizes it, centers its origin and places it, and only
 * then builds the body at the sprite's center and the box fixture on that body. While the object
 * is enabled, each draw moves the sprite back onto the body position; otherwise the sprite keeps
 * whatever position the setters gave it. Almost every setter and getter forwards straight to the
 * sprite, and save writes the sprite's position and size on top of the base data.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.PatchItem;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class SpriteBody extends GameObject {
	/**
	 * Null until load runs; createBody and every forwarding method depend on it.
	 */
	PatchItem sprite;
	Fixture fixture;

	public SpriteBody(World world, TextureAtlas[] atlases, JsonValue json, ThemeVariant ta) {
		super(1, world, atlases, json, ta);
	}

	@Override
	public void createBody() {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		// Body position is the sprite center in physics units: a sprite at (200,100) with origin
		// (32,16) puts the body at (2.32,1.16).
		def.position.set(
				((sprite.getX() + sprite.getOriginX()) * 0.01f),
				(sprite.getY() + sprite.getOriginY()) * 0.01f);
		// replace a body created by an earlier load
		if (body != null) {
			world.destroyBody(body);
			body = null;
		}
		body = world.createBody(def);
	}

	public void createFixture() {
		FixtureDef def = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half extents, so a 64 by 32 sprite gives 0.32 by 0.16, a box centered on
		// the body position.
		shape.setAsBox(sprite.getWidth()*0.01f/2f, sprite.getHeight()*0.01f/2f);
		def.shape = shape;
		def.density = 1f;
		def.friction = .5f;
		def.restitution = 0f;
		fixture = body.createFixture(def);
		// The fixture keeps its own copy of the shape, so the native shape is freed here.
		shape.dispose();
	}

	@Override
	public void draw(Batch batch) {
		// follow the physics body (meters to pixels)
		if (enabled) {
			// Inverse of createBody: body (2.32,1.16) times 100, minus origin (32,16), returns the
			// sprite to (200,100).
			sprite.setPosition2(
					body.getPosition().x * 100f - sprite.getOriginX(),
					body.getPosition().y * 100f - sprite.getOriginY());
		}
		sprite.draw(batch);

	}

	@Override
	public void setScaleX(float data) {
		sprite.setScaleX(data);

	}

	@Override
	public void setScaleY(float data) {
		sprite.setScaleY(data);

	}

	@Override
	public void setHeight(float scale) {
		sprite.setHeight(scale);;
		
	}
	@Override
	public void setWidth(float scale) {
		sprite.setWidth(scale);
		
	}

	@Override
	public void setAlpha(float alpha) {
		sprite.setAlpha(alpha);

	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		sprite.setColor(r, g, b, a);

	}

	@Override
	public void setColor(Color color) {
		sprite.setColor(color);
	}

	@Override
	public void setOrigin(float x, float y) {
		sprite.setOrigin(x, y);

	}

	@Override
	public void setPosition2(float x, float y) {
		// Moves only the sprite; the body stays put, and when enabled the next draw snaps the
		// sprite back to it.
		sprite.setPosition2(x, y);

	}

	@Override
	public void setRotation(float degree) {
		sprite.setRotation(degree);

	}

	@Override
	public void setScale(float x, float y) {
		sprite.setScale(x, y);

	}

	@Override
	public void setSize(float width, float height) {
		// Resizes only the drawn patch; the fixture keeps the box built during load.
		sprite.setSize(width, height);

	}

	@Override
	public void setX(float newX) {
		sprite.setX(newX);

	}

	@Override
	public void setY(float newY) {
		sprite.setY(newY);

	}

	@Override
	public boolean contains(Vector3 vec) {
		return sprite.contains(vec);

	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public float getHeight() {
		return sprite.getHeight();
	}

	@Override
	public float getAlpha() {
		return sprite.getAlpha();
	}

	@Override
	public Color getColor() {
		return sprite.getColor();
	}

	@Override
	public float getOriginX() {
		return sprite.getOriginX();
	}

	@Override
	public float getOriginY() {
		return sprite.getOriginY();
	}

	@Override
	public float getRotation() {
		return sprite.getRotation();
	}

	@Override
	public float getScaleX() {
		return sprite.getScaleX();
	}

	@Override
	public float getScaleY() {
		return sprite.getScaleY();
	}

	@Override
	public float getWidth() {
		return sprite.getWidth();
	}

	@Override
	public float getX() {
		return sprite.getX();
	}

	@Override
	public float getY() {
		return sprite.getY();
	}

	@Override
	public JsonValue save() {
		JsonValue json = super.save();
		// These are the same coordinates load later passes to setPosition2.
		json.putFloat("x", sprite.getX());
		json.putFloat("y", sprite.getY());
		json.putFloat("width", sprite.getWidth());
		json.putFloat("height", sprite.getHeight());
		return json;
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public void load(JsonValue json) {
		// A fresh sprite on every load; createBody destroys the body from any earlier load.
		sprite = new PatchItem(getPatch("boxtmp"));
		// Without width the patch keeps its own size; when width is given, height is read as
		// required too.
		if (json.has("width"))
			sprite.setSize(json.getRequiredFloat("width"), json.getRequiredFloat("height"));
		// A centered origin makes sprite position plus origin the point where the body goes.
		sprite.setOrigin(sprite.getWidth() / 2f, sprite.getHeight() / 2f);
		sprite.setPosition2(json.getFloat("x", 0), json.getFloat("y", 0));
		// The sprite must be sized and placed before the body reads its center, and the body must
		// exist before the fixture.
		createBody();
		createFixture();
	}

	@Override
	public void loadJson(String json) {
		JsonValue param = new JsonCodec().parseJson(json);
		load(param);		
	}

	@Override
	public int handleEvent(int type, Object key) {
		return 0;
	}
}
