/*
 * Level goal object built from JSON. load creates two stacked sprites (levelend and levelendup) at
 * a saved or default position, a static Box2D body with a circular fixture, and a private
 * TweenManager that runs endless opposite-sign tweens on both sprites. Contacts on the fixture go
 * through LevelEndContact and LevelEndContactFilter, which disable the physical response. Event 1
 * adds a third sprite centered on the goal. load must run before draw, createBody, createFixture
 * or any accessor, because those use the sprites, the tween manager and the game field that load
 * sets.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class LevelEnd extends GameObject  {

    
    public LevelEnd (World world, TextureAtlas[] ate, JsonValue value, ThemeVariant themeVariant) {
        super(4, world, ate, value, themeVariant);
    }

    public LevelEnd(World world, TextureAtlas[] ate, String data, ThemeVariant themeVariant) {
        super(4, world, ate, data, themeVariant);
    }

    /**
     * endSprite drives hit testing, size, scale and rotation. endUpSprite follows it only in
     * position and color and is drawn on top. escapeEffect stays null until event 1.
     */
    SpriteItem 
            endSprite, escapeEffect, endUpSprite;

    /**
     * Created in load; it holds every tween this object starts, including those from event 1.
     */
    TweenManager tweens;

    @Override
    public int handleEvent(int version, Object item) {
        
        // Only version 1 does anything, and every event returns 0. Sending event 1 again replaces
        // escapeEffect, but the tweens started on the earlier sprite stay in the manager.
        switch (version) {
            case 0x1:
                escapeEffect = new SpriteItem(findRegion("escapeeffect"));
                
                escapeEffect.setOrigin(escapeEffect.getWidth() / 2.0f, escapeEffect.getHeight() / 2.0f);
                escapeEffect.setRotation(MathUtils.random(360));
                // Puts the effect's center on endSprite's center. For example, endSprite at (100,
                // 200) sized 80x80 has its center at (140, 240), so a 64x64 effect with origin
                // (32, 32) is placed at (108, 208).
                escapeEffect.setPosition2(endSprite.getX() + endSprite.getWidth() / 2.0f - escapeEffect.getOriginX(), 
                        endSprite.getY() + endSprite.getHeight() / 2.0f - escapeEffect.getOriginY());

                
                // These tweens share the goal's manager, so they advance only when onTimeStep or
                // draw updates it.
                Tween.create(escapeEffect, 3, 0.5f)
                        .from2(0.0f).from(1.0f).start(tweens);

                Tween.create(escapeEffect, 12, 6.0f)
                        .from2(escapeEffect.getRotation())
                        .from(escapeEffect.getRotation() + 360.0f)
                        .repeat(-1).start(tweens);
                break;

            default:
                
                break;
        }

        return 0;
    }

    @Override
    public void createBody() {
        
        // Without a world no body is made, and createFixture skips too, so the goal is drawn but
        // never reports contacts.
        if (world != null) {
            BodyDef bodyDef = new BodyDef();
            
            bodyDef.type = BodyDef.BodyType.StaticBody;
            // 0.01f converts pixels to physics world units
            bodyDef.position.set((endSprite.getX() + endSprite.getOriginX()) * 0.01f
                , (endSprite.getY() + endSprite.getOriginY()) * 0.01f);

            
            // The body sits at endSprite's center in world units; x 100 with origin 40 gives 1.4.
            body = world.createBody(bodyDef);
            
        }
    }

    @Override
    public void setWidth(float length) {
        
    }

    @Override
    public void setPosition2(float x, float y) {
        
        // Moves only the two sprites; the Box2D body stays where createBody placed it.
        endSprite.setPosition2(x, y);
        endUpSprite.setPosition2(x, y);
    }

    BubbleEscapeGame game;
    @Override
    public void load(JsonValue value) {
        
        super.load(value);
        tweens = new TweenManager();

        endSprite = new SpriteItem(findRegion("levelend"));
        endUpSprite = new SpriteItem(findRegion("levelendup"));
        
        
        endSprite.setOrigin(endSprite.getWidth() / 2.0f, endSprite.getHeight() / 2.0f);
        
        // Without x, the goal goes to the upper-right corner of the design area: a design size of
        // 800x480 and an 80x80 sprite give (720, 400). y is read only when x is present.
        if (value.has("x")) {
            float x = value.getRequiredFloat("x");
            float y = value.getRequiredFloat("y");

            endSprite.setPosition2(x, y);

        }
        else {
            BubbleEscapeGame b = (BubbleEscapeGame)Gdx.app.getApplicationListener();
            endSprite.setPosition2(b.designWidth - endSprite.getWidth(), b.designHeight - endSprite.getHeight());
        }
        

        // Copies the position only after the branch above has placed endSprite, so both sprites
        // start at the same point.
        endUpSprite.setPosition2(endSprite.getX(), endSprite.getY());
        endUpSprite.setOrigin(endUpSprite.getWidth()/2f, endUpSprite.getHeight()/2f);

        // createBody must come first, because createFixture attaches to body.
        createBody();
        createFixture();

        game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
        // Both use tween type 12 over 3 s with end values of 360 and -360, so the two sprites are
        // driven in opposite directions; each repeats with -1.
        Tween.create(endSprite, 12, 3.0f).from2(0.0f).from(360.0f).repeat(-1).start(tweens);
        Tween.create(endUpSprite, 12, 3.0f).from2(0.0f).from(-360.0f).repeat(-1).start(tweens);

    }

    @Override
    public void loadJson(String name) {
        
        // The string is parsed as JSON text and handed to load, so it needs the keys that save
        // writes.
        load(new JsonCodec().parseJson(name));
    }

    @Override
    public boolean contains(Vector3 vec) {
        
        // Hit testing uses endSprite only.
        return HitTest.containsPoint(endSprite, vec);
    }

    @Override
    public JsonValue save() {
        // Only x and y are added to the base data; scale, rotation and color are not saved.
        JsonValue baseObj = super.save();
        baseObj.putFloat("x", endSprite.getX());
        baseObj.putFloat("y", endSprite.getY());
        return baseObj;
    }

    @Override
    public void createFixture() {
        
        if (world != null) {
            

            FixtureDef fixDef = new FixtureDef();
            CircleShape circle = new CircleShape();
            // The radius is three eighths of the sprite width in world units: an 80 px sprite
            // gives 80 * 0.75 * 0.01 / 2 = 0.3.
            circle.setRadius((endSprite.getWidth() * 0.75f) * 0.01f / 2);

            fixDef.shape = circle;
            fixDef.density = 1.0f;
            fixDef.friction = 0.25f; //Set Friction
            fixDef.restitution = 0.25f; //Set Restitution
            fixture = body.createFixture(fixDef);
            // This CollisionBody routes begin and pre-solve events to LevelEndContact and
            // filtering to LevelEndContactFilter.
            fixture.setUserData(new CollisionBody(this, type, new LevelEndContact(this), new LevelEndContactFilter(this)));
                
            // Box2D copies the shape into the fixture, so the native CircleShape can be freed
            // right away.
            circle.dispose();
        }
    }
    
    @Override
    public void setHeight(float delta) {
        
    }
    
    Fixture fixture;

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
        
        endSprite.setScaleX(delta);
    }

    @Override
    public void setScaleY(float delta) {
        
        endSprite.setScaleY(delta);
    }

    @Override
    public void onTimeStep(float delta) {
        tweens.update(delta);
    }

    @Override
    public void draw(Batch batch) {
        
        if (enabled) {
            
        }

        // Drawn first, so the effect sits under both goal sprites.
        if(escapeEffect != null) {
            escapeEffect.draw(batch);
        }
        endSprite.draw(batch);
        endUpSprite.draw(batch);
        // The tweens also advance here by the current screen's delta, on top of onTimeStep. game
        // is set in load, so draw needs load to have run.
        tweens.update(game.getScreen().getDelta());
    }

    @Override
    public float getAlpha() {
        
        return endSprite.getAlpha();
    }

    @Override
    public Color getColor() {
        
        return endSprite.getColor();
    }

    @Override
    public float getHeight() {
        
        return endSprite.getHeight();
    }

    @Override
    public float getOriginX() {
        
        return endSprite.getOriginX();
    }

    @Override
    public float getOriginY() {
        
        return endSprite.getOriginY();
    }

    @Override
    public float getRotation() {
        
        return endSprite.getRotation();
    }

    @Override
    public float getScaleX() {
        
        return endSprite.getScaleX();
    }

    @Override
    public float getScaleY() {
        
        return endSprite.getScaleY();
    }

    @Override
    public float getWidth() {
        return endSprite.getWidth();
    }

    @Override
    public float getX() {
        
        return endSprite.getX();
    }

    @Override
    public float getY() {
        
        return endSprite.getY();
    }

    @Override
    public void setAlpha(float alpha) {
        
        // Alpha reaches endSprite only, while both setColor overloads and setX/setY update both
        // sprites.
        endSprite.setAlpha(alpha);
    }

    @Override
    public void setColor(float red, float green, float blue, float alpha) {
        
        endSprite.setColor(red, green, blue, alpha);
        endUpSprite.setColor(red, green, blue, alpha);
    }

    @Override
    public void setColor(Color color) {
        
        endSprite.setColor(color);
        endUpSprite.setColor(color);
    }

    @Override
    public void setOrigin(float originX, float originY) {
        
        endSprite.setOrigin(originX, originY);
    }

    @Override
    public void setRotation(float degrees) {
        

        endSprite.setRotation(degrees);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        
        endSprite.setScale(scaleX, scaleY);
    }

    @Override
    public void setSize(float width, float height) {
        
    }

    @Override
    public void setX(float x) {
        
        endSprite.setX(x);
        endUpSprite.setX(x);
    }

    @Override
    public void setY(float y) {

        endSprite.setY(y);
        endUpSprite.setY(y);
    }

}
