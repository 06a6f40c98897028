/*
 * Draws a tinted box from the "whitebox" region as a grid built by SpriteGridBuilder, and forwards
 * nearly every sprite call to that grid. It has no physics: createBody and createFixture do
 * nothing, so this class never assigns body. load builds the grid and must run before any getter
 * or setter, since they all read rect. getValue and applyDepth expose the red, green and blue
 * channels on a 0 to 255 scale. save writes a channel only when it differs from the load default
 * of 1.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class ColoredBox extends GameObject {
	/**
	 * Set by load; every accessor below reads it.
	 */
	SpriteGrid rect;

	public ColoredBox(World world, TextureAtlas atlas[], JsonValue saved, ThemeVariant theme) {
		super(18, world, atlas, saved, theme);
	}

	public ColoredBox(World world, TextureAtlas atlas[], String serialized, ThemeVariant theme) {
		super(18, world, atlas, serialized, theme);
	}

	@Override
	public void createBody() {
	}

	@Override
	public int handleEvent(int eventId, Object data) {
		return 0;
	}

	@Override
	public void setWidth(float deltaTime) {
		rect.setWidth(deltaTime);
	}

	@Override
	public void setHeight(float deltaTime) {
		rect.setHeight(deltaTime);
	}

	@Override
	public float getX() {
		return rect.getX();
	}

	@Override
	public float getY() {
		return rect.getY();
	}

	@Override
	public float getWidth() {
		return rect.getWidth();
	}

	@Override
	public float getHeight() {
		return rect.getHeight();
	}

	@Override
	public void setX(float x) {
		rect.setX(x);
	}

	@Override
	public void setY(float y) {
		rect.setY(y);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		rect.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		rect.setColor(color);
	}

	@Override
	public Color getColor() {
		return rect.getColor();
	}

	@Override
	public void setScaleX(float amount) {
		rect.setScaleX(amount);
	}

	@Override
	public void setScaleY(float amount) {
		rect.setScaleY(amount);
	}

	@Override
	public void setAlpha(float a) {
		rect.setAlpha(a);
	}

	@Override
	public float getAlpha() {
		return rect.getAlpha();
	}

	@Override
	public void setPosition2(float x, float y) {
		rect.setPosition2(x, y);
	}


	@Override
	public void draw(Batch batch) {
		rect.draw(batch);
	}

	@Override
	public Body getBody() {
		return body;
	}

	/**
	 * Scales the 0 to 1 channel up, so r of 0.5 gives 127.5. Properties other than 0, 1 and 2 read
	 * as 0.
	 */
	@Override
	public float getValue(int property) {
		switch (property) {
			case 0:
				return rect.getColor().r * 255;
			case 1:
				return rect.getColor().g * 255;
			case 2:
				return rect.getColor().b * 255;
		}
		return 0;
	}

	@Override
	public void applyDepth(float value, int property) {
		// Divides by 255 and writes the changed channel back with setColor, so value 51 on
		// property 1 sets g to 0.2. Other properties are ignored, and the value is not clamped.
		Color color = rect.getColor();
		switch (property) {
			case 0:
				color.r = value / 255;
				rect.setColor(color);
				break;
			case 1:
				color.g = value / 255;
				rect.setColor(color);
				break;
			case 2:
				color.b = value / 255;
				rect.setColor(color);
				break;
		}
	}

	@Override
	public void load(JsonValue json) {
		super.load(json);
		SpriteGridBuilder builder = new SpriteGridBuilder(findRegion("whitebox"));
		// Each load builds a new grid, so its size, colour and position are all set again from
		// json below.
		rect = builder.addCenteredColumn(8).addCenteredRow(8).build();
		// Size is read only when width is present, and height is then read as required. save
		// always writes both, so saved boxes take this branch.
		if (json.has("width")) {
			rect.setSize(json.getRequiredFloat("width"), json.getRequiredFloat("height"));
		}
		// Missing channels default to 1, and alpha is always 1 because save never writes alpha.
		rect.setColor(json.getFloat("r", 1), json.getFloat("g", 1), json.getFloat("b", 1), 1);
		// The origin is centred on the final size, so this must follow setSize.
		rect.setOrigin(rect.getWidth() / 2, rect.getHeight() / 2);
		rect.setPosition2(json.getFloat("x", 0), json.getFloat("y", 0));
		if (json.has("angle")) {
			rect.setRotation(json.getRequiredFloat("angle"));
		}
		createBody();
		createFixture();
	}

	@Override
	public void loadJson(String name) {
		JsonCodec parser = new JsonCodec();
		JsonValue json = parser.parseJson(name);
		load(json);
	}

	@Override
	public boolean contains(Vector3 point) {
		return rect.contains(point);
	}

	@Override
	public JsonValue save() {
		JsonValue object = super.save();
		object.putFloat("x", rect.getX());
		object.putFloat("y", rect.getY());
		object.putFloat("width", rect.getWidth());
		object.putFloat("height", rect.getHeight());
		// A rotation of 0 and channels at 1 are left out, and load restores those same defaults.
		if (rect.getRotation() != 0) {
			object.putFloat("angle", rect.getRotation());
		}
		Color color = rect.getColor();
		if (color.r < 1) {
			object.putFloat("r", color.r);
		}
		if (color.g < 1) {
			object.putFloat("g", color.g);
		}
		if (color.b < 1) {
			object.putFloat("b", color.b);
		}
		return object;
	}

	@Override
	public String toJson() {
		JsonValue json = save();
		return json.toJson();
	}

	@Override
	public void createFixture() {

	}

	@Override
	public void setRotation(float degrees) {
		rect.setRotation(degrees);
	}

	@Override
	public float getRotation() {
		return rect.getRotation();
	}

	@Override
	public void setSize(float width, float height) {
		rect.setSize(width, height);
	}

	@Override
	public float getOriginX() {
		return rect.getOriginX();
	}

	@Override
	public float getOriginY() {
		return rect.getOriginY();
	}

	@Override
	public void setOrigin(float originX, float originY) {
		rect.setOrigin(originX, originY);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		rect.setScale(scaleX, scaleY);
	}

	@Override
	public float getScaleX() {
		return rect.getScaleX();
	}

	@Override
	public float getScaleY() {
		return rect.getScaleY();
	}
}
