/*
 * Rotating rod object made of two bodies. A static pivot body carries a box the size of the
 * backdrop sprite, and a kinematic body carries the rod's box and spins at a set angular speed.
 * load builds both sprites from JSON, keeps the raw data in pendingData, then calls createBody and
 * createFixture, which reads angle and aspeed from that data. While enabled, draw copies the
 * kinematic body's angle onto the rod sprite. Contacts on the rod fixture go to LightRodContact.
 * getValue and applyDepth expose length, speed and angle by property id.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class LightRod extends GameObject {
    /**
     * Holds the JSON from load until createFixture reads angle and aspeed from it, then is set
     * back to null.
     */
    JsonValue pendingData;


    /**
     * pivotBody carries the backdrop box, and the inherited body is the kinematic rod body. angle
     * is in degrees, and angularSpeed is in degrees per second.
     */
    Body pivotBody;
    Fixture pivotFixture;
    SpriteItem backdrop;
    SpriteGrid rod;
    Fixture rodFixture;
    float angle;
    float angularSpeed;

    public LightRod(World world, TextureAtlas[] ate, JsonValue value, ThemeVariant themeVariant) {
        super(10, world, ate, value, themeVariant);
    }

    public LightRod(World world, TextureAtlas[] ate, String data, ThemeVariant themeVariant) {
        super(10, world, ate, data, themeVariant);
    }

    @Override
    public float getValue(int propertyID) {
        float v;
        switch(propertyID) {
            // Id 0 is the rod sprite's width, id 1 the speed, id 2 the stored angle; any other id
            // reads as 0.
            case 0x0: v = rod.getWidth(); break; // rod length
            case 0x1: v = angularSpeed; break;
            case 0x2: v = angle; break;
            default: v = 0.0f; break;
        }
        return v;
    }

    @Override
    public void applyDepth(float propertyValue, int propertyID) {
        switch(propertyID) {
            // Only the sprite width changes; the rod fixture keeps the length that createFixture
            // built.
            case 0x0: rod.setWidth(propertyValue); break;
            case 0x1: {
                angularSpeed = propertyValue;
                // The body turns in radians per second, so -45 becomes about -0.785.
                body.setAngularVelocity(angularSpeed * MathUtils.degreesToRadians);
            } break;
            // Only the stored value changes: the body is not turned, but save writes the new
            // value.
            case 0x2: angle = propertyValue; break;
            default: break;
        }
    }

    @Override
    public void createBody() {
        BodyDef bodyDef = new BodyDef();

        // Needs backdrop and rod placed first, which load does before calling this. The same
        // BodyDef is reused, so only its type and position change for the second body.
        bodyDef.type = BodyDef.BodyType.StaticBody;
        // 0.01f converts pixels to physics world units
        bodyDef.position.set((backdrop.getX() + backdrop.getOriginX()) * 0.01f
                , (backdrop.getY() + backdrop.getOriginY()) * 0.01f);

        pivotBody = world.createBody(bodyDef);


        // Kinematic, so the body follows its set angular velocity and is not pushed by contacts.
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.position.set((rod.getX() + rod.getOriginX()) * 0.01f
                , (rod.getY() + rod.getOriginY()) * 0.01f);


        body = world.createBody(bodyDef);
    }

    @Override
    public void setWidth(float length) {

    }

    @Override
    public void setPosition2(float x, float y) {
        // Puts the rod's corner 7.5 px inside the backdrop's corner, unlike load, which centers
        // the rod's pivot on the backdrop. Neither body moves.
        backdrop.setPosition2(x, y);
        rod.setPosition2(backdrop.getX() + 7.5f, backdrop.getY() + 7.5f);
    }

    @Override
    public void load(JsonValue value) {
        super.load(value);
        // A zIndex of 0 is raised to 1; save drops zIndex when it equals 1, so this default
        // round-trips.
        if (zIndex == 0) {
            zIndex = 1;
        }
        backdrop = new SpriteItem(findRegion("lightrodbg"));
        backdrop.setOrigin(backdrop.getWidth() / 2.0f, backdrop.getHeight() / 2.0f);
        rod = new SpriteGridBuilder(findRegion("lightrod")).addColumn(40, 84).build();
        // Both origin coordinates use the height, so the pivot sits half a height in from the
        // rod's left end and halfway up. A 40 px high rod pivots at (20, 20).
        rod.setOrigin(rod.getHeight() / 2.0f, rod.getHeight() / 2.0f);

        if (value.has("x")) {
            float x = value.getRequiredFloat("x");
            float y = value.getRequiredFloat("y");
            backdrop.setPosition2(x, y);
        }

        // Centers the rod's pivot on the backdrop's center; without x in the data the backdrop
        // keeps its initial position.
        rod.setPosition2(backdrop.getX() + backdrop.getWidth() / 2.0f - rod.getOriginX(), backdrop.getY() + backdrop.getHeight() / 2.0f - rod.getOriginY());

        if (value.has("length")) {
            float length = value.getRequiredFloat("length");
            rod.setWidth(length);
        }

        // Must be set before createFixture, which reads angle and aspeed from it.
        pendingData = value;
        createBody();
        createFixture();
    }

    @Override
    public void loadJson(String name) {

        load(new JsonCodec().parseJson(name));
    }

    @Override
    public boolean contains(Vector3 vec) {

        return HitTest.containsPoint(backdrop, vec);
    }

    @Override
    public JsonValue save() {
        JsonValue baseObj = super.save();
        baseObj.putFloat("x", getX());
        baseObj.putFloat("y", getY());
        // Values equal to the defaults are left out (length 164, angle 0, aspeed -45); when angle
        // and aspeed are absent, createFixture falls back to those same defaults.
        if (rod.getWidth() != 164.0f) {
            baseObj.putFloat("length", rod.getWidth());
        }
        if (angle != 0) {
            baseObj.putFloat("angle", angle);
        }
        if (angularSpeed != -45.0f) {
            baseObj.putFloat("aspeed", angularSpeed);
        }
        if (baseObj.getInt("zIndex", 0) == 1) {
            baseObj.remove("zIndex");
        }
        return baseObj;
    }

    @Override
    public void createFixture() {

        FixtureDef fixDef;
        {
            PolygonShape circle;

            {
                fixDef = new FixtureDef();
                circle = new PolygonShape();
                // The pivot box covers the whole backdrop and is centered on the pivot body.
                circle.setAsBox(((backdrop.getWidth()) * 0.01f / 2)
                        , ((backdrop.getHeight()) * 0.01f / 2));

                fixDef.shape = circle;
                fixDef.density = 1.0f;
                fixDef.friction = 0.25f; //Set Friction
                fixDef.restitution = 0.25f; //Set Restitution

                pivotFixture = pivotBody.createFixture(fixDef);

                circle.dispose();
            }

            // These defaults apply on every call. Only the first call after load sees pendingData,
            // so any later call resets angle to 0 and speed to -45.
            angle = 0;
            angularSpeed = -45.0f;

            if (pendingData != null) {
                if (pendingData.has("angle")) {
                    angle = pendingData.getRequiredFloat("angle");
                }

                if (pendingData.has("aspeed")) {
                    angularSpeed = pendingData.getRequiredFloat("aspeed");
                }

                pendingData = null;
            }

            {
                fixDef = new FixtureDef();
                PolygonShape shape = new PolygonShape();
                {
                    // The rod box is 20 px thick. With width 164 and height 40, length is 144, the
                    // half-extents are 0.72 by 0.1, and the center sits 0.62 along x, so the box
                    // spans -10 to 134 px from the pivot.
                    float length = rod.getWidth() - (rod.getHeight() - 20.0f);
                    float w = length * 0.01f / 2;
                    float h = (20.0f) * 0.01f / 2;
                    shape.setAsBox(w, h, new Vector2(((length - 20.0f) / 2) * 0.01f, 0), 0);
                }

                fixDef.shape = shape;
                fixDef.density = 1.0f;
                fixDef.friction = 0.25f; //Set Friction
                fixDef.restitution = 0.25f; //Set Restitution
                rodFixture = body.createFixture(fixDef);

                shape.dispose();
            }

            if (angle != 0) {
                // An angle of 0 leaves the body at the angle it was created with.
                body.setTransform(body.getPosition(), MathUtils.degreesToRadians * (angle));
            }
            body.setAngularVelocity(MathUtils.degreesToRadians * (angularSpeed));
            // Syncs the sprite now, so it matches the body before the first draw.
            rod.setRotation(body.getAngle() * MathUtils.radiansToDegrees);


            // Only the rod fixture gets collision data; the pivot box has none, and no
            // CollisionFilter is passed.
            rodFixture.setUserData(new CollisionBody(this, type, new LightRodContact(this)));
        }
    }

    @Override
    public void setHeight(float delta) {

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
    public void setScaleX(float delta) {

    }

    @Override
    public void setScaleY(float delta) {

    }

    @Override
    public void draw(Batch batch) {
        if (enabled) {
            // While disabled, the rod sprite keeps its last set rotation.
            rod.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        }

        backdrop.draw(batch);
        rod.draw(batch);
    }

    @Override
    public float getAlpha() {

        return backdrop.getAlpha();
    }

    @Override
    public Color getColor() {

        return backdrop.getColor();
    }

    @Override
    public float getHeight() {

        return backdrop.getHeight();
    }

    /**
     * The origin comes from the rod's pivot, while size and position come from the backdrop.
     * getRotation always reports 0, and the origin, rotation and scale setters do nothing.
     */
    @Override
    public float getOriginX() {

        return rod.getOriginX();
    }

    @Override
    public float getOriginY() {

        return rod.getOriginY();
    }

    @Override
    public float getRotation() {

        return 0.0f;
    }

    @Override
    public float getScaleX() {

        return backdrop.getScaleX();
    }

    @Override
    public float getScaleY() {

        return backdrop.getScaleY();
    }

    @Override
    public float getWidth() {
        return backdrop.getWidth();
    }

    @Override
    public float getX() {

        return backdrop.getX();
    }

    @Override
    public float getY() {

        return backdrop.getY();
    }

    @Override
    public void setAlpha(float alpha) {
        backdrop.setAlpha(alpha);
    }

    @Override
    public void setColor(float red, float green, float blue, float alpha) {
        backdrop.setColor(red, green, blue, alpha);
    }

    @Override
    public void setColor(Color color) {
        backdrop.setColor(color);
    }

    @Override
    public void setOrigin(float originX, float originY) {
    }

    @Override
    public void setRotation(float degrees) {
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
    }

    @Override
    public void setSize(float width, float height) {

    }

    @Override
    public void setX(float x) {

        backdrop.setX(x);
        // Same 7.5 px offset rule as setPosition2.
        rod.setPosition2(backdrop.getX() + 7.5f, backdrop.getY() + 7.5f);

    }

    @Override
    public void setY(float y) {

        backdrop.setY(y);
        rod.setPosition2(backdrop.getX() + 7.5f, backdrop.getY() + 7.5f);
    }

    @Override
    public int handleEvent(int version, Object item) {
        return 0;
    }

}
