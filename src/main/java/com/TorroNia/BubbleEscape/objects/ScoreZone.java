/*
 * Defines an invisible rectangular boundary in the physics world: a static body carrying a closed
 * chain outline whose size comes from the level JSON or, when that is absent, from the game's
 * design resolution. Loading fills width, height, highscoreTime and zIndex, then builds the body
 * and then the fixture, since the fixture is attached to the body. Drawing and most transform
 * setters do nothing, and the getters report a zero position, a clear color and unit scale. Its
 * one tunable value, highscoreTime, is read and written through index 0 of getValue and
 * applyDepth, and it is saved only when it differs from 20.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.HitTest;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class ScoreZone extends GameObject {
	/**
	 * Size in pixels; the fixture scales it by 0.01 into physics units.
	 */
	float width, height;
	Fixture fixture;
	public float highscoreTime;

	public ScoreZone(World world, TextureAtlas[] atlases, JsonValue json, ThemeVariant ta) {
		super(3, world, atlases, json, ta);
	}

	public ScoreZone(World world, TextureAtlas[] atlases, String json, ThemeVariant ta) {
		super(3, world, atlases, json, ta);

	}

	@Override
	public float getValue(int index) {
		float result = 0;
		// 0: highscore time
		switch (index) {
		case 0:
			result = highscoreTime;
			break;
		}
		return result;
	}

	@Override
	public int handleEvent(int type, Object k) {
		// 없음
		return 0;
	}

	@Override
	public void applyDepth(float param, int index) {
		switch (index) {
		case 0:
			// Only index 0 is handled; any other index leaves the zone unchanged.
			highscoreTime = param;
			break;
		}
	}

	@Override
	public void createBody() {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		// No position is set, so the body sits at the world origin and the outline spans from
		// (0,0) to the zone size, matching contains and the zero getX and getY.
		body = world.createBody(def);
	}

	public void createFixture() {
		FixtureDef def = new FixtureDef();
		// Pixels to physics units: a 480 by 800 zone becomes a loop with corners (0,0), (4.8,0),
		// (4.8,8) and (0,8).
		float w = width * 0.01f, h = height * 0.01f;

		// closed outline around the whole zone
		ChainShape chain = new ChainShape();
		chain.createLoop(new float[] { 0, 0, w, 0, w, h, 0, h });
		def.shape = chain;
		def.density = 1f;
		def.friction = 0.1f;
		def.restitution = 0f;
		fixture = body.createFixture(def);
		// The fixture keeps its own copy of the shape, so the native chain is freed right after
		// attaching it.
		chain.dispose();
	}

	@Override
	public void draw(Batch batch) {
		// 보이지 않기때문에 아무것도 안함

	}

	@Override
	public void setScaleY(float scale) {
		// 없음

	}

	@Override
	public void setScaleX(float scale) {
		// 없음

	}

	@Override
	public void setAlpha(float alpha) {
		// 없음

	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		// 없음

	}

	@Override
	public void setColor(Color color) {
		// 없음

	}

	@Override
	public void setOrigin(float x, float y) {
		// 없음

	}

	@Override
	public void setPosition2(float x, float y) {
		// 없음

	}

	@Override
	public void setRotation(float degree) {
		// 없음

	}

	@Override
	public void setScale(float x, float y) {
		// 없음

	}

	@Override
	public void setSize(float width, float height) {
		// Only stores the size; the outline is built from these values during load.
		this.width = width;
		this.height = height;
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
	}

	@Override
	public void setWidth(float width) {
		this.width = width;
	}

	@Override
	public void setX(float newX) {
		// 없음

	}

	@Override
	public void setY(float newY) {
		// 없음

	}

	@Override
	public boolean contains(Vector3 vec) {
		// Tests the rectangle from the origin with the stored pixel size, the same area the chain
		// outline encloses.
		return HitTest.containsPoint(0f, 0f, width, height, vec);
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getAlpha() {
		return 0;
	}

	@Override
	public Color getColor() {
		return Color.CLEAR;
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
	public float getRotation() {
		return 0;
	}

	@Override
	public float getScaleX() {
		return 1.0f;
	}

	@Override
	public float getScaleY() {
		return 1.0f;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return 0;
	}

	@Override
	public float getY() {
		return 0;
	}

	@Override
	public JsonValue save() {
		JsonValue json = super.save();
		json.putFloat("width", width);
		json.putFloat("height", height);
		// defaults are left out
		if (highscoreTime != 20)
			json.putFloat("highscoreTime", highscoreTime);
		// Omitted because load turns a zero zIndex back into -10.
		if (json.getInt("zIndex", 0) == -10)
			json.remove("zIndex");
		return json;
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public void load(JsonValue json) {
		super.load(json);
		// A zIndex of 0 after the base load becomes -10; together with save dropping -10, the
		// value round-trips as the default.
		if (zIndex == 0)
			zIndex = -10;
		if (json.has("width")) {
			// Once width is present, height is read with the same required getter, so the
			// design-size fallback covers only a missing width.
			width = json.getRequiredFloat("width");
			height = json.getRequiredFloat("height");
		} else {
			// fall back to the screen size of the game
			BubbleEscapeGame game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
			width = game.designWidth;
			height = game.designHeight;
		}
		// Defaults to 20, the same value save treats as the default and leaves out.
		highscoreTime = json.getFloat("highscoreTime", 20);
		// The body must exist before createFixture attaches the outline to it.
		createBody();
		createFixture();
	}

	@Override
	public void loadJson(String json) {
		JsonValue param = new JsonCodec().parseJson(json);
		load(param);
	}
}
