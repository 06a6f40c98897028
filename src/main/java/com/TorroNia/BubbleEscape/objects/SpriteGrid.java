/*
 * Tiles one atlas region into a grid of columns by rows sprites separated by a pixel gap, and
 * backs the whole grid with one static box body. posX and posY mark the grid's starting corner.
 * createSprites builds the sprites and the shared center origin, and layoutSprites places them row
 * by row and gives each an origin pointing at that center, so a rotation turns the grid as one
 * piece. Load, the position setters and applyDepth all rerun the layout, and load then builds the
 * body and fixture from the first sprite. Size and hit testing are derived from the first sprite,
 * so at least one sprite must exist.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteItem;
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

public class SpriteGrid extends GameObject {
	SpriteItem[] sprites;
	Fixture fixture;
	String spriteName;
	float posX, posY;
	int columns, rows, gap;
	/**
	 * Half of the full grid size, measured from the first sprite's corner; shared by
	 * createSprites, layoutSprites and applyDepth.
	 */
	private float originX=0, originY=0;
	public SpriteGrid(World world, TextureAtlas[] atlases, JsonValue json, ThemeVariant ta) {
		super(7, world, atlases, json,ta);
	}

	private void createSprites() {
		// Replaces any previous sprites; columns and rows must be at least 1 for the methods that
		// read sprites[0].
		sprites = new SpriteItem[columns * rows];
		for (int i = 0; i < sprites.length; i++) {
			// Every tile uses the same region, so each pass computes the same origin: 32 by 32
			// tiles with gap 4, 3 columns and 2 rows give (3*36-4)/2 = 52 and (2*36-4)/2 = 34.
			sprites[i] = new SpriteItem(findRegion(spriteName));
			// origin at the center of the whole grid
			originX = ((sprites[i].getWidth() + gap) * columns - gap) / 2;
			originY = ((sprites[i].getHeight() + gap) * rows - gap) / 2;
			sprites[i].setOrigin(originX, originY);
		}

	}

	private void layoutSprites() {
		int x = 0, y = 0;

		for (int i = 0; i < sprites.length; i++) {
			// Row-major fill: with 36-pixel steps, index 4 of a 3-column grid is column 1, row 1,
			// placed at posX+36, posY+36, so its origin becomes (52-36, 34-36) = (16,-2).
			sprites[i].setPosition2(posX + x * (sprites[i].getWidth() + gap),
					posY + y * (sprites[i].getHeight() + gap));
			// keep every sprite turning around the grid center
			sprites[i].setOrigin(originX-(sprites[i].getX()-posX),originY-(sprites[i].getY()-posY));
			x++;
			// Wrap to the next row after the last column.
			if (x == columns) {
				x = 0;
				y++;
			}

		}
	}

	public void createBody() {
		BodyDef def = new BodyDef();
		def.type = BodyType.StaticBody;
		// The first sprite sits at posX, posY with its origin at the grid center, so the body
		// lands at the grid center in physics units.
		def.position.set((sprites[0].getX() + sprites[0].getOriginX()) * 0.01f,
				(sprites[0].getY() + sprites[0].getOriginY()) * 0.01f);
		body = world.createBody(def);
	}

	public void createFixture() {
		FixtureDef def = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		// The first sprite's origin is half the grid size, so these are the box's half extents: 52
		// and 34 pixels become 0.52 and 0.34.
		shape.setAsBox(sprites[0].getOriginX() * 0.01f, sprites[0].getOriginY() * 0.01f);
		def.shape = shape;
		def.density = 1f;
		def.friction = 0.1f;
		def.restitution = 0f;
		fixture = body.createFixture(def);
		shape.dispose();
	}

	@Override
	public void draw(Batch batch) {
		for (SpriteItem s : sprites)
			s.draw(batch);
	}

	@Override
	public void setWidth(float data) {
		// 아무것도 안하면 됨..
	}

	@Override
	public void setHeight(float data) {
	}

	@Override
	public void setScaleY(float scale) {
		// 아무것도 안하면 됨...
	}

	@Override
	public void setScaleX(float scale) {
		// 없음

	}

	@Override
	public void setAlpha(float alpha) {
		for (SpriteItem s : sprites)
			s.setAlpha(alpha);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		for (SpriteItem s : sprites)
			s.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		for (SpriteItem s : sprites)
			s.setColor(color);
	}

	@Override
	public void setOrigin(float x, float y) {
		// 없음

	}

	@Override
	public void setPosition2(float x, float y) {
		posX = x;
		posY = y;
		// Relayout moves only the sprites; the body keeps the position set during load.
		layoutSprites();

	}

	@Override
	public void setRotation(float degree) {
		for (SpriteItem s : sprites)
			s.setRotation(degree);

	}

	@Override
	public void setScale(float x, float y) {
		// 아무것도 안하면 됨

	}

	@Override
	public void setSize(float width, float height) {
	}

	@Override
	public void setX(float newX) {
		posX = newX;
		layoutSprites();
	}

	@Override
	public void setY(float newY) {
		posY = newY;
		layoutSprites();

	}

	@Override
	public boolean contains(Vector3 vec) {
		// Axis-aligned test over the full grid from posX, posY; rotation is not taken into
		// account.
		return HitTest.containsPoint(posX, posY, getWidth(), getHeight(), vec);

	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public float getHeight() {
		// Full grid height: rows tiles plus the gaps between them, e.g. (32+4)*2-4 = 68.
		return (sprites[0].getHeight() + gap) * rows - gap;
	}

	@Override
	public float getAlpha() {
		return sprites[0].getAlpha();
	}

	@Override
	public Color getColor() {
		return sprites[0].getColor();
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
		return sprites.length > 0 ? sprites[0].getRotation() : 0;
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
		return (sprites[0].getWidth() + gap) * columns - gap;
	}

	@Override
	public float getX() {
		return posX;
	}

	@Override
	public float getY() {
		return posY;
	}

	@Override
	public JsonValue save() {
		JsonValue json = super.save();
		json.putString("name", spriteName);
		json.putFloat("x", posX);
		json.putFloat("y", posY);
		json.putInt("repx", columns);
		json.putInt("repy", rows);
		json.putInt("gap", gap);
		return json;
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public void applyDepth(float param, int index) {
		// 0: columns, 1: rows, 2: gap
		switch (index) {
		case 0:
			// Values below 1 are ignored so sprites[0] keeps existing; fractions truncate, so 2.7
			// gives 2 columns.
			if(param<1) break;
			columns = (int) param;
			// The array is rebuilt to the new count before the layout places it; the body and
			// fixture keep the shape built during load.
			createSprites();
			layoutSprites();
			break;
		case 1:
			if(param<1) break;
			rows = (int) param;
			createSprites();
			layoutSprites();
			break;
		case 2:
			// A new gap changes the grid size, so the center origin is recomputed before relayout;
			// the sprite count stays the same.
			gap = (int) param;
			originX = ((sprites[0].getWidth() + gap) * columns - gap) / 2;
			originY = ((sprites[0].getHeight() + gap) * rows - gap) / 2;
			layoutSprites();
			break;
		}
	}

	@Override
	public float getValue(int index) {
		float result = 0;
		switch (index) {
		case 0:
			result=columns;
			break;
		case 1:
			result=rows;
			break;
		case 2:
			result=gap;
			break;
		}
		return result;
	}

	@Override
	public void load(JsonValue json) {
		super.load(json);
		spriteName = json.getRequiredString("name");
		// repx and repy are the JSON keys for columns and rows, each defaulting to a single tile.
		columns = json.getInt("repx", 1);
		rows = json.getInt("repy", 1);
		gap = json.getInt("gap", 0);
		posX = json.getFloat("x", 0);
		posY = json.getFloat("y", 0);
		// Sprites and layout come first, since createBody and createFixture read the first
		// sprite's position and origin.
		createSprites();
		layoutSprites();
		createBody();
		createFixture();

	}

	@Override
	public void loadJson(String json) {
		load(new JsonCodec().parseJson(json));
	}

	@Override
	public int handleEvent(int type, Object key) {
		return 0;
	}
}
