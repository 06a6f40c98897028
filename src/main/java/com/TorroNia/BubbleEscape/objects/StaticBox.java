/*
 * Provides an invisible static Box2D box whose size and place are kept as a pixel rectangle plus a
 * pivot offset, scaled by 0.01 into world units. load() creates that rectangle and offset, so it
 * must run before any getter, setter, createBody() or createFixture(). createBody() puts a static
 * body at corner plus pivot and createFixture() hangs a box on it offset so its edges match the
 * rectangle. Colour, alpha, rotation and scale setters do nothing, and draw() renders nothing.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class StaticBox extends GameObject {
	public Fixture fixture;
	/**
	 * Pivot inside bounds, in pixels; the body sits at the rectangle's corner plus this offset.
	 */
	Vector2 origin;
	/**
	 * Box rectangle in pixels; world units are these values times 0.01.
	 */
	Rectangle bounds;

	public StaticBox(World world, TextureAtlas[] atlases, JsonValue props, ThemeVariant game) {
		super(21, world, atlases, props, game);
	}

	@Override
	public int handleEvent(int state, Object param) {
		int value = 0;
		return value;
	}

	@Override
	public void createBody() {
		if (world != null) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;
			// Example: bounds.x 200 and origin.x 50 put the body at x = 2.5 world units.
			bodyDef.position.set((bounds.getX() + origin.x)*0.01f, (bounds.getY()+ origin.y)*0.01f);
			body = world.createBody(bodyDef);
		}
	}
	
	@Override
	public void setWidth(float width) {
		bounds.width = width;
	}
	
	@Override
	public void setPosition2(float x, float y) {
		bounds.x = x;
		bounds.y = y;	
	}
	
	@Override
	public void load(JsonValue json) {
		// The JSON argument is not read: every load resets the box to 1 by 1 at 0,0, and save()
		// writes no box fields, so size and position come only from later setter calls.
		bounds = new Rectangle(0, 0, 1, 1);
		origin = new Vector2();
	}

	@Override
	public void loadJson(String file) {
		JsonCodec codec = new JsonCodec();
		load(codec.parseJson(file));
		
	}

	@Override
	public boolean contains(Vector3 point) {
		// Hit testing uses the pixel rectangle, not the physics fixture.
		return HitTest.containsPoint(bounds, point);
	}

	@Override
	public JsonValue save() {
		JsonValue json = super.save();
		return json;
	}

	@Override
	public void createFixture() {
		if (world != null) {
			FixtureDef fixtureDef = new FixtureDef();
			PolygonShape shape = new PolygonShape();
			// Half sizes plus a centre shifted by half the size minus the origin keep the box's
			// corner at the rectangle's corner: width 100 and origin.x 50 give half width 0.5 and
			// offset 0, and with the body at (x+50)*0.01 the box spans x to x+100 pixels.
			shape.setAsBox(bounds.width*0.01f/2, bounds.height*0.01f/2, new Vector2((bounds.width/2 - origin.x)*0.01f, (bounds.height/2 - origin.y)*0.01f), 0);
			fixtureDef.shape = shape;
			fixtureDef.density = 1.0f;
			fixtureDef.friction = 0.5f;
			fixtureDef.restitution = 0;
			// Relies on body from createBody(), which has to run first.
			fixture = body.createFixture(fixtureDef);
			// Box2D copies the shape into the fixture, so the shape can be freed immediately.
			shape.dispose();
		}
	}

	@Override
	public void setHeight(float height) {
		bounds.height = height;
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
		
	}

	@Override
	public float getAlpha() {
		return 0;
	}

	@Override
	public Color getColor() {
		return null;
	}

	@Override
	public float getHeight() {
		return bounds.height;
	}

	@Override
	public float getOriginX() {
		return origin.x;
	}

	@Override
	public float getOriginY() {
		return origin.y;
	}

	@Override
	public float getRotation() {
		return 0;
	}

	@Override
	public float getScaleX() {
		return 1;
	}

	@Override
	public float getScaleY() {
		return 1;
	}

	@Override
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getX() {
		return bounds.x;
	}

	@Override
	public float getY() {
		return bounds.y;
	}

	@Override
	public void setAlpha(float alpha) {

	}

	@Override
	public void setColor(float r, float g, float b, float a) {

	}

	@Override
	public void setColor(Color color) {

	}

	@Override
	public void setOrigin(float originX, float originY) {
		origin.set(originX, originY);
	}

	@Override
	public void setRotation(float rotate) {

	}

	@Override
	public void setScale(float scaleX, float scaleY) {

	}

	@Override
	public void setSize(float width, float height) {
		bounds.width = width;
		bounds.height = height;
	}

	@Override
	public void setX(float x) {
		bounds.x = x;
	}

	@Override
	public void setY(float y) {
		bounds.y = y;
	}

}
