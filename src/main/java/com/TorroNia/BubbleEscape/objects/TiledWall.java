/*
 * Builds a wall from a named atlas region. BackgroundRanges gives column and row edge pairs, each
 * repeated repeatX or repeatY times. The resulting grid is drawn and, with a world, backed by a
 * static box body of the same size. getValue and applyDepth expose the repeat counts as properties
 * 0 and 1, and a change rebuilds the grid and then swaps the fixture. load sets the region and
 * counts and must run before any other call, since every accessor reads box. save writes name and
 * position, and writes a count only when it is above 1, the load default.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BackgroundRanges;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class TiledWall extends GameObject {
	SpriteGrid box;
	Fixture fixture;
	String regionName;
	/**
	 * load reads these from json without a check, so repx of 0 adds no column edges; applyDepth
	 * only sets values of 1 or more.
	 */
	int repeatX, repeatY;

	public TiledWall(World world, TextureAtlas atlas[], JsonValue saved, ThemeVariant theme) {
		super(20, world, atlas, saved, theme);
	}

	public TiledWall(World world, TextureAtlas atlas[], String serialized, ThemeVariant theme) {
		super(20, world, atlas, serialized, theme);
	}

	@Override
	public void createBody() {
		if (world != null) {
			BodyDef def = new BodyDef();
			def.type = BodyDef.BodyType.StaticBody;
			// The body sits at the grid's centre times 0.01, so x 100 with origin 96 gives 1.96.
			def.position.set((box.getX() + box.getOriginX()) * 0.01f,
					(box.getY() + box.getOriginY()) * 0.01f);

			body = world.createBody(def);
		}
	}

	@Override
	public int handleEvent(int eventId, Object data) {
		return 0;
	}

	@Override
	public void setWidth(float deltaTime) {

	}

	@Override
	public void setHeight(float deltaTime) {

	}

	@Override
	public float getX() {
		return box.getX();
	}

	@Override
	public float getY() {
		return box.getY();
	}

	@Override
	public float getWidth() {
		return box.getWidth();
	}

	@Override
	public float getHeight() {
		return box.getHeight();
	}

	@Override
	public void setX(float x) {
		box.setX(x);
	}

	@Override
	public void setY(float y) {
		box.setY(y);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		box.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		box.setColor(color);
	}

	@Override
	public Color getColor() {
		return box.getColor();
	}

	@Override
	public void setScaleX(float amount) {
		box.setScaleX(amount);
	}

	@Override
	public void setScaleY(float amount) {
		box.setScaleY(amount);
	}

	@Override
	public void setAlpha(float a) {
		box.setAlpha(a);
	}

	@Override
	public float getAlpha() {
		return box.getAlpha();
	}

	@Override
	public void setPosition2(float x, float y) {
		box.setPosition2(x, y);
	}

	// Rebuilds the grid with each column and row range repeated, keeping the current position
	private void rebuildTiles() {
		// Only the position carries over a rebuild. The origin is centred on the new grid; colour
		// and scale come from the new grid. On the first call box is null, so the grid starts at 0,0.
		float x = 0;
		float y = 0;
		if (box != null) {
			x = box.getX();
			y = box.getY();
		}
		SpriteItem atlasRegion = new SpriteItem(findRegion(regionName));
		SpriteGridBuilder builder = new SpriteGridBuilder(atlasRegion);
		// ranges[0] holds column edges and ranges[1] holds row edges, as flat start and end pairs,
		// so each length must be even.
		int[][] ranges = BackgroundRanges.getBackgroundRanges(regionName);

		// Each pair is repeated in place before the next one, so pairs A and B with repeatX 2 add
		// A, A, B, B.
		for (int i = 0; i < ranges[0].length; i += 2) {
			for (int j = 0; j < repeatX; j++) {
				builder.addColumnEdges(ranges[0][i], ranges[0][i + 1]);
			}
		}

		for (int i = 0; i < ranges[1].length; i += 2) {
			for (int j = 0; j < repeatY; j++) {
				builder.addRowEdges(ranges[1][i], ranges[1][i + 1]);
			}
		}

		box = builder.build();
		box.setOrigin(box.getWidth() / 2, box.getHeight() / 2);
		box.setPosition2(x, y);
	}

	// Replaces the fixture to match the rebuilt grid and moves the body to the new centre
	private void refreshFixture() {
		// With no body, as when there is no world, only the grid changes.
		if (body == null) {
			return;
		}
		if (fixture != null) {
			body.destroyFixture(fixture);
		}
		// The body keeps its angle and moves to the new centre, because setAsBox centres the new
		// fixture on the body's origin.
		body.setTransform((box.getX() + box.getOriginX()) * 0.01f,
				(box.getY() + box.getOriginY()) * 0.01f, body.getAngle());
		createFixture();
	}

	@Override
	public float getValue(int property) {
		switch (property) {
			case 0:
				return repeatX;
			case 1:
				return repeatY;
		}
		return 0;
	}

	@Override
	public void applyDepth(float value, int property) {
		// Values below 1 are ignored and fractions are truncated, so 2.7 becomes 2. Rebuilding the
		// tiles replaces the fixture and moves the body to match.
		switch (property) {
			case 0:
				if (value < 1) {
					break;
				}
				repeatX = (int) value;
				rebuildTiles();
				refreshFixture();
				break;
			case 1:
				if (value < 1) {
					break;
				}
				repeatY = (int) value;
				rebuildTiles();
				refreshFixture();
				break;
		}
	}

	@Override
	public void draw(Batch batch) {
		box.draw(batch);
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void load(JsonValue json) {
		super.load(json);
		regionName = json.getRequiredString("name");
		repeatX = json.getInt("repx", 1);
		repeatY = json.getInt("repy", 1);
		rebuildTiles();
		// rebuildTiles placed the grid at 0,0, or at the old position if box already existed, and
		// the json position replaces it.
		box.setOrigin(box.getWidth() / 2, box.getHeight() / 2);
		box.setPosition2(json.getFloat("x", 0), json.getFloat("y", 0));
		// createBody reads the grid's position, so it must follow setPosition2.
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
		return box.contains(point);
	}

	@Override
	public JsonValue save() {
		JsonValue object = super.save();
		object.putString("name", regionName);
		object.putFloat("x", box.getX());
		object.putFloat("y", box.getY());
		// Counts of 1 are left out, and load defaults missing ones to 1.
		if (repeatX > 1) {
			object.putInt("repx", repeatX);
		}
		if (repeatY > 1) {
			object.putInt("repy", repeatY);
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
		if (world != null) {
			FixtureDef def = new FixtureDef();

			PolygonShape shape = new PolygonShape();
			// The half extents are half the grid size times 0.01, so a width of 256 gives 1.28.
			shape.setAsBox(box.getWidth() * 0.01f / 2, box.getHeight() * 0.01f / 2);
			def.shape = shape;
			def.density = 1;
			def.friction = 0.5f;
			def.restitution = 0;
			// Kept so refreshFixture can destroy it before making a new one. Unlike EscapePoint,
			// no user data is attached.
			fixture = body.createFixture(def);

			// Box2D copies the shape into the fixture, so it can be disposed here.
			shape.dispose();
		}
	}

	@Override
	public void setRotation(float degrees) {
	}

	@Override
	public float getRotation() {
		return box.getRotation();
	}

	@Override
	public void setSize(float width, float height) {
	}

	@Override
	public float getOriginX() {
		return box.getOriginX();
	}

	@Override
	public float getOriginY() {
		return box.getOriginY();
	}

	@Override
	public void setOrigin(float originX, float originY) {
		box.setOrigin(originX, originY);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		box.setScale(scaleX, scaleY);

	}

	@Override
	public float getScaleX() {
		return box.getScaleX();
	}

	@Override
	public float getScaleY() {
		return box.getScaleY();
	}
}
