/*
 * Static wall piece drawn as a SpriteGrid built from the "linewallv" region, with one static Box2D
 * box matched to that sprite. load reads height, x, y and angle from JSON, sets up the sprite,
 * then builds the body and the fixture from the sprite's values; save writes the same keys back.
 * Nearly every getter and setter forwards to the sprite, and within this class only load calls
 * createBody and createFixture.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.GameObject;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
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

public class LineWall2 extends GameObject {
    /**
     * The fixture made by the latest createFixture call.
     */
    Fixture fixture;

    @Override
    public float getAlpha() {
        return sprite.getAlpha();
    }

    @Override
    public float getHeight() {
        return sprite.getHeight();
    }

    @Override
    public Color getColor() {
        return sprite.getColor();
    }

    @Override
    public Body getBody() {
        return body;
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
    public float getOriginY() {
        return sprite.getOriginY();
    }

    @Override
    public float getOriginX() {
        return sprite.getOriginX();
    }

    @Override
    public float getRotation() {
        return sprite.getRotation();
    }

    @Override
    public float getY() {
        return sprite.getY();
    }

    @Override
    public float getX() {
        return sprite.getX();
    }

    @Override
    public float getWidth() {
        return sprite.getWidth();
    }

    /**
     * Pixels trimmed from the sprite's width and height for the physics box; half of it also
     * shifts the origin.
     */
    private final float padding = 8f;

    public LineWall2(World world, TextureAtlas[] atlases, JsonValue properties, ThemeVariant theme) {
        // Both constructors pass the same 11 to GameObject and differ only in taking parsed JSON
        // or a JSON string.
        super(11, world, atlases, properties, theme);
    }

    public LineWall2(World world, TextureAtlas[] atlases, String levelJson, ThemeVariant theme) {
        super(11, world, atlases, levelJson, theme);
    }

    @Override
    public int handleEvent(int index, Object arguments) {
        // No events are handled; every index returns 0.
        return 0;
    }

    @Override
    public void createBody() {
        BodyDef bd = new BodyDef();
        bd.type = BodyType.StaticBody;
        // The body sits at the sprite's origin point, scaled by 0.01 from pixels to physics units:
        // a sprite at (200, 100) with origin (8, 104) gives (2.08, 2.04).
        bd.position.set((sprite.getX() + sprite.getOriginX()) * 0.01f, (sprite.getY() + sprite.getOriginY()) * 0.01f);
        // Sprite rotation is in degrees, Box2D angles are in radians.
        bd.angle = (float) Math.toRadians(sprite.getRotation());
        // An existing body is destroyed first, so a repeated call does not leave an old body in
        // the world.
        if (body != null) {
            world.destroyBody(body);
            body = null;
        }
        body = world.createBody(bd);
    }

    @Override
    public void setWidth(float width) {
        sprite.setWidth(width);
    }

    @Override
    public void setPosition2(float x, float y) {
        sprite.setPosition2(x, y);
    }

    SpriteGrid sprite;
    @Override
    public void load(JsonValue properties) {
        super.load(properties);
        // The sprite is rebuilt on every load, so any earlier sprite settings are dropped.
        sprite = new SpriteGridBuilder(findRegion("linewallv")).addRow(24, 8).build();
        // Without a height key the sprite keeps the height the builder gave it.
        if (properties.has("height")) sprite.setHeight(properties.getRequiredFloat("height"));
        // The origin sits 4 px left of the width centre and 4 px above the height centre (half the
        // padding each), and createBody uses it as the body position.
        sprite.setOrigin((sprite.getWidth() - 8f) / 2f, sprite.getHeight() / 2f + 4f);
        // Missing x or y default to 0.
        sprite.setPosition2(properties.getFloat("x", 0f), properties.getFloat("y", 0f));

        if (properties.has("angle"))sprite.setRotation(properties.getRequiredFloat("angle"));
        // createBody must run before createFixture, which attaches the fixture to body.
        createBody();
        createFixture();
    }
    @Override
    public void loadJson(String levelJSON) {
        JsonCodec json = new JsonCodec();
        JsonValue jsonData = json.parseJson(levelJSON);
        load(jsonData);
    }

    @Override
    public boolean contains(Vector3 clickPoint) {
        return sprite.contains(clickPoint);
    }

    @Override
    public JsonValue save() {
        JsonValue entry = super.save();
        // Width is not saved, and load does not read it back.
        entry.putFloat("x", sprite.getX());
        entry.putFloat("y", sprite.getY());
        entry.putFloat("height", sprite.getHeight());
        // An absent angle loads as no rotation, so 0 is left out.
        if (sprite.getRotation() != 0f) entry.putFloat("angle", sprite.getRotation());
        return entry;
    }

    @Override
    public void createFixture() {
        FixtureDef fix = new FixtureDef();
        PolygonShape shape = new PolygonShape();
        // Half-extents in physics units with the padding removed, centred on the body: a 200 px
        // tall sprite gives a half-height of (200 - 8) * 0.01 / 2 = 0.96.
        shape.setAsBox((sprite.getWidth() - padding) * 0.01f / 2f, (sprite.getHeight() - padding) * 0.01f / 2f);
        fix.shape = shape;
        fix.density = 1f;
        fix.friction = 0.5f;
        fix.restitution = 0f;
        fixture = body.createFixture(fix);
        // Box2D copies the shape into the fixture, so the shape can be disposed now.
        shape.dispose();
    }
    @Override
    public void setHeight(float height) {
        // Only the sprite changes here. The body and fixture keep their old size until createBody
        // and createFixture run again.
        sprite.setHeight(height);
        // Keeps originY at half the height plus 4, the same rule load uses.
        sprite.setOrigin(sprite.getOriginX(), (sprite.getHeight() + padding) / 2f);
    }

    @Override
    public String toJson() {
        // Serialises the same entry that save builds.
        return save().toJson();
    }

    @Override
    public void setScaleX(float scaleX) {
        sprite.setScaleX(scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        sprite.setScaleY(scaleY);
    }

    @Override
    public void draw(Batch batch) {
        sprite.draw(batch);
    }

    @Override
    public void setAlpha(float a) {
        sprite.setAlpha(a);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        sprite.setColor(r, g, b, a);
    }

    @Override
    public void setColor(Color tint) {
        sprite.setColor(tint);
    }

    @Override
    public void setOrigin(float originX, float originY) {
        sprite.setOrigin(originX, originY);
    }

    @Override
    public void setRotation(float degrees) {
        sprite.setRotation(degrees);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        sprite.setScale(scaleX, scaleY);
    }

    @Override
    public void setSize(float width, float height) {
        sprite.setSize(width, height);
    }

    @Override
    public void setX(float x) {
        sprite.setX(x);
    }

    @Override
    public void setY(float y) {
        sprite.setY(y);
    }
}
