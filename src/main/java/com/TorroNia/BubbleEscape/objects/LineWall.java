/*
 * Straight static wall. A SpriteGrid is stretched to a saved width, rotated by a saved angle and
 * backed by one static Box2D box. load reads width, x, y and angle, derives the origin from the
 * width and an 8 px thickness, then calls createBody and createFixture; save writes the same keys
 * back. The wall fixture gets no user data, unlike the LevelEnd and LightRod fixtures.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class LineWall extends GameObject {
    public LineWall(World world, TextureAtlas[] ate, JsonValue value, ThemeVariant themeVariant) {
        super(9, world, ate, value, themeVariant);
    }

    public LineWall(World world, TextureAtlas[] ate, String data, ThemeVariant themeVariant) {
        super(9, world, ate, data, themeVariant);
    }

    SpriteGrid wall;

    /**
     * Margin in pixels, subtracted from the sprite size for both the origin and the collision box.
     */
    private final float thickness = 8.0f;

    Fixture wallFixture;

    @Override
    public void createBody() {
        if (world != null) {
            BodyDef bodyDef = new BodyDef();
            
            bodyDef.type = BodyDef.BodyType.StaticBody;
            // 0.01f converts pixels to physics world units
            bodyDef.position.set((wall.getX() + wall.getOriginX()) * 0.01f
                , (wall.getY() + wall.getOriginY()) * 0.01f);
            
            
            // Destroying the earlier body also removes its fixtures. load's createBody then
            // createFixture therefore leaves exactly one body with one box.
            if (body != null) {
                world.destroyBody(body);
                body = null;
            }

            body = world.createBody(bodyDef);
            // The body turns about its position, which is the sprite origin and the box center, so
            // the box rotates with the sprite about the same point.
            if (wall.getRotation() != 0) {
                body.setTransform(body.getPosition(), wall.getRotation() * MathUtils.degreesToRadians);
            }
        }
    }

    @Override
    public void setWidth(float len) {
        // Only the sprite and origin X change; originY and the body are kept, so the collision box
        // keeps its old size until createBody and createFixture run again.
        wall.setWidth(len);
        wall.setOrigin((wall.getWidth() - thickness) / 2.0f, wall.getOriginY());
    }

    @Override
    public void setPosition2(float x, float y) {
        wall.setPosition2(x, y);
    }

    @Override
    public void load(JsonValue data) {
        super.load(data);
        wall = new SpriteGridBuilder(findRegion("linewall")).addColumn(16, 8).build();
        
        if (data.has("width")) {
            float width = data.getRequiredFloat("width");
            wall.setWidth(width);
        }

        // Origin X is half of the width less 8 px, and origin Y is half the height plus 4 px;
        // width 200 and height 16 give (96, 12). The origin is set before rotation, so the angle
        // turns about this point.
        wall.setOrigin((wall.getWidth() - thickness) / 2.0f, wall.getHeight() / 2.0f + thickness / 2.0f);
        // A missing x or y defaults to 0.
        wall.setPosition2(
                data.getFloat("x", 0.0f),
                data.getFloat("y", 0.0f));

        if(data.has("angle")) {
            float angle = data.getRequiredFloat("angle");
            wall.setRotation(angle);
        }

        createBody();
        createFixture();
    }

    @Override
    public void loadJson(String name) {
        load(new JsonCodec().parseJson(name));
    }

    @Override
    public boolean contains(Vector3 vec) {
        // Hit testing uses the SpriteGrid's own contains.
        return wall.contains(vec);
    }

    @Override
    public JsonValue save() {
        JsonValue baseObj = super.save();
        baseObj.putFloat("x", wall.getX());
        baseObj.putFloat("y", wall.getY());
        // Width is always saved and angle only when non-zero; load treats a missing angle as no
        // rotation.
        baseObj.putFloat("width", wall.getWidth());
        if (wall.getRotation() != 0) {
            baseObj.putFloat("angle", wall.getRotation());
        }
        return baseObj;
    }

    @Override
    public void createFixture() {
        if (world != null) {
            FixtureDef fixDef;
            {
                PolygonShape circle;

                {
                    fixDef = new FixtureDef();
                    circle = new PolygonShape();
                    // The half-extents trim 8 px from each size: 200 by 16 gives 0.96 by 0.04.
                    // Centered on the origin, the box covers sprite x from 0 to width - 8 and y
                    // from 8 to height, here 0 to 192 and 8 to 16.
                    circle.setAsBox(((wall.getWidth() - thickness) * 0.01f / 2.0f), ((wall.getHeight() - thickness) * 0.01f / 2.0f));

                    fixDef.shape = circle;
                    fixDef.density = 1.0f;
                    fixDef.friction = 0.5f; //Set Friction
                    fixDef.restitution = 0.0f; //Set Restitution
                    wallFixture = body.createFixture(fixDef);

                    circle.dispose();
                }
            }
        }
    }

    @Override
    public void setHeight(float delta) {
        // Only the sprite height changes; the origin and the fixture keep the old height.
        wall.setHeight(delta);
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
    public int handleEvent(int version, Object item) {
        return 0;
    }

    @Override
    public void setScaleX(float delta) {
        wall.setScaleX(delta);
    }

    @Override
    public void setScaleY(float delta) {
        wall.setScaleY(delta);
    }

    @Override
    public void draw(Batch batch) {
        wall.draw(batch);
    }

    @Override
    public float getAlpha() {
        
        return wall.getAlpha();
    }

    @Override
    public Color getColor() {
        
        return wall.getColor();
    }

    @Override
    public float getHeight() {
        
        return wall.getHeight();
    }

    @Override
    public float getOriginX() {
        return wall.getOriginX();
    }

    @Override
    public float getOriginY() {
        
        return wall.getOriginY();
    }

    @Override
    public float getRotation() {
        
        return wall.getRotation();
    }

    @Override
    public float getScaleX() {
        
        return wall.getScaleX();
    }

    @Override
    public float getScaleY() {
        
        return wall.getScaleY();
    }

    @Override
    public float getWidth() {
        
        return wall.getWidth();
    }

    @Override
    public float getX() {
        
        return wall.getX();
    }

    @Override
    public float getY() {
        
        return wall.getY();
    }

    @Override
    public void setAlpha(float alpha) {
        
        wall.setAlpha(alpha);
    }

    @Override
    public void setColor(float red, float green, float blue, float alpha) {
        
        wall.setColor(red, green, blue, alpha);
    }

    @Override
    public void setColor(Color color) {
        
        wall.setColor(color);
    }

    @Override
    public void setOrigin(float originX, float originY) {
        
        // Replaces the origin computed in load and setWidth; the body keeps the position it was
        // built from.
        wall.setOrigin(originX, originY);
    }

    @Override
    public void setRotation(float degrees) {
        
        wall.setRotation(degrees);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        
        wall.setScale(scaleX, scaleY);
    }

    @Override
    public void setSize(float width, float height) {
        
        wall.setSize(width, height);
    }

    @Override
    public void setX(float x) {
        
        wall.setX(x);
    }

    @Override
    public void setY(float y) {
        
        wall.setY(y);
    }
}
