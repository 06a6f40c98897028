/*
 * Drives a floating bubble that carries a player character: while intact, a gravity-free Box2D
 * circle body sets the bubble sprite's position on each draw, and the player is snapped to the
 * sprite's centre. handleEvent applies game events through tweens on a private TweenManager, which
 * draw advances every frame. Popping bursts the sprite into drops and defers giving the player,
 * and any partner, their own bodies to the next draw. Attaching pulls a partner onto the player,
 * and the remaining codes fly the partner, or the whole bubble, toward a target object. The small
 * listener and callback classes in this package flip this class's fields when tweens update or
 * finish, and load must run before draw, handleEvent or onReset because it builds the sprite,
 * body, tweens and player.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.timer.DelayedTask;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class Bubble extends GameObject {

    /**
     * The bubble's own sprite; the geometry getters and setters below read or write it, and
     * createBody and createFixture place and size the body from it.
     */
    SpriteItem sprite;
    /**
     * Character carried in the bubble, chosen in load from the selected level.
     */
    GameObject player;
    /**
     * Object attached by event 2; null until then, and again after a release without a pop or
     * after onReset.
     */
    public GameObject partner;

    /**
     * After a pop this holds the player's own body, not the bubble's; draw places the player from
     * it.
     */
    Body bubbleBody;
    /**
     * Partner body created at pop time, or null when there was no partner then.
     */
    Body partnerBody;

    // Saved data, used to restore the initial x,y position of the bubble
    JsonValue                state;
    /**
     * Flipped on every TrailCallback update, so a trail sprite is spawned only on every other
     * update.
     */
    boolean trailToggle = true;
    public boolean popped = false;
    // Variable rotationOffset is used for tracking and rotating a partner with the player after attachment
    float                       rotationOffset;


    /**
     * Trail sprites left behind by an attaching partner; draw paints them under the partner, and
     * RemoveTrailListener removes each when its tween ends.
     */
    ArrayList trails;
    ArrayList drops;    // drops the bubble bursts into when it pops

    Fixture fixture;
    BubbleEscapeGame game;


    /**
     * Work queued by a pop and run once by the next draw; null otherwise.
     */
    DelayedTask pendingSetup;
    Tween bounceTween;
    /**
     * Owns every tween this bubble starts; draw advances it with the screen's delta, so these
     * tweens only progress while the bubble is drawn.
     */
    TweenManager tweenManager;

    boolean                     attached;           // True while the partner is being tweened; otherwise it follows the player
    boolean                     syncWithBody = true;  // While true, draw snaps the sprite and player to the body

    public Bubble(World world, TextureAtlas[] atlas, JsonValue object, ThemeVariant themeVariant) {
        super(0, world, atlas, object, themeVariant);
    }

    public Bubble(World aWorld, TextureAtlas[] aTextureAtlas, String objectName, ThemeVariant aThemeVariant) {
        super(0, aWorld, aTextureAtlas, objectName, aThemeVariant);
    }

    @Override
    public void createBody() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Box2D positions here are pixels scaled by 0.01, and draw multiplies by 100 to go back;
        // e.g. sprite x 200 with origin x 50 puts the body at x 2.5.
        bodyDef.position.set((sprite.getX() + sprite.getOriginX()) * .01f, (sprite.getY() + sprite.getOriginY()) * .01f);

        body = world.createBody(bodyDef);
        // A zero gravity scale keeps the bubble floating instead of falling.
        body.setGravityScale(0f);

    }

    @Override
    public void setWidth(float dt) {

    }

    @Override
    public void setPosition2(float x, float y) {
        sprite.setPosition2(x, y);

    }

    @Override
    public void load(JsonValue object) {
        super.load(object);

        // Keeps the loaded JSON so onReset can put the sprite back at its saved x and y.
        state = object;
        tweenManager = new TweenManager();
        trails = new ArrayList();
        sprite = new SpriteItem(findRegion("bubble"));
        sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);

        // An object without x is placed at (0,0); y is only read when x exists.
        if (object.has("x")) {
            sprite.setPosition2(object.getRequiredFloat("x"), object.getRequiredFloat("y"));
        } else {
            sprite.setPosition2(0, 0);
        }

        // The body comes after the sprite is placed because createBody reads the sprite's position
        // and createFixture its width.
        createBody();
        createFixture();

        // game supplies selectedLevel below and the frame delta used in draw.
        game = (BubbleEscapeGame) Gdx.app.getApplicationListener();


        // Idle wobble: an endless yoyo tween that swings the sprite's channel-9 pair between
        // 1.03/0.96 and 0.96/1.03 every half second, so one value grows while the other shrinks.
        bounceTween = Tween.create(sprite, 9, 0.5f).repeat(-1).setYoyo(true).from(1.03f, 0.96f).target(0.96f, 1.03f).setEasing(Interpolation.sine)
                .start(tweenManager);


        // Only levels 0 to 5 assign a player; each character is built with an empty object name.
        switch (game.selectedLevel) {
            case 0:
                player = new RagdollPlayer(world, atlases, "", theme);
                break;
            case 1:
                player = new OldMan(world, atlases, "", theme);
                break;
            case 2:
                player = new GirlCharacter(world, atlases, "", theme);
                break;
            case 3:
                player = new BoyCharacter(world, atlases, "", theme);
                break;
            case 4:
                player = new LilGuy(world, atlases, "", theme);
                break;
            case 5:
                player = new Ragdoll(world, atlases, "", theme);
                break;
        }

        // Shift the player's origin relative to the bubble
        player.setOrigin(player.getOriginX() - (sprite.getWidth() * .01f), player.getOriginY() + (sprite.getHeight() * .26f));
        // Starts the player at the bubble's centre, the same point draw keeps it on while syncing.
        player.setPosition2(sprite.getX() + sprite.getOriginX(), sprite.getY() + sprite.getOriginY());

    }

    @Override
    public void loadJson(String input) {

        JsonCodec codec = new JsonCodec();
        JsonValue object = codec.parseJson(input);

        // The string is parsed and handed to load(JsonValue), so both paths build the same
        // state.
        load(object);
    }

    @Override
    public int handleEvent(int code, Object value) {

        // Returns 0 for code 0, unknown codes, a repeated pop, and an attach while a partner
        // already exists.
        switch (code) {
            case 0:
                break;

            // Pop
            case 1:
                // A second pop is ignored, so drops and bodies are built only once.
                if (popped) {
                    return 0;
                } else {

                    // SpriteItem explodes into particles
                    drops = new ArrayList();

                    Vector2 originVector = new Vector2(0, 0);
                    Vector2 v;
                    Vector2 v2;
                    float rot;
                    // 36 drops spaced 360 / 36 = 10 degrees apart; drop i sits on the ray at i *
                    // 10 degrees.
                    final float maxRotations = 36;
                    final float rotationSkip = 360 / maxRotations;
                    Random rnd = new Random();
                    for (int i = 0; i < maxRotations; i++) {
                        rot = i * rotationSkip;

                        SpriteItem sprt = new SpriteItem(findRegion("bubbledrop"));
                        float half;
                        // Drop width is 20% of the region width plus a random part below 80% of
                        // it, so between 20% and just under 100%; the height keeps the region's
                        // aspect ratio.
                        sprt.setSize(half = sprt.getWidth() * .2f + rnd.nextInt((int) (sprt.getWidth() * .8f)), sprt.getHeight() * half / sprt.getWidth());
                        sprt.setOrigin(sprt.getWidth() / 2, sprt.getHeight() / 2);

                        // The inner distance is 20% of the bubble width plus a random amount that
                        // keeps the drop's far edge inside 80% of the width; xAdditional pushes
                        // the outer point a further 20% to just under 40% of the width out.
                        float x = sprite.getWidth() * .2f + rnd.nextInt((int) (sprite.getWidth() * .6f - sprt.getWidth()));
                        float xAdditional = sprite.getWidth() * .2f + rnd.nextInt((int) (sprite.getWidth() * .2f));

                        // Both points are built on the x axis and rotated by rot about (0,0), then
                        // shifted below so they are measured from the bubble centre to the drop's
                        // centre.
                        v = GeometryUtil.rotateAround(new Vector2(x, 0), originVector, rot);
                        v2 = GeometryUtil.rotateAround(new Vector2(x + xAdditional, 0), originVector, rot);


                        // Move particles outwards
                        v.x += (sprite.getX() + sprite.getOriginX() - sprt.getOriginX());

                        v2.x += (sprite.getX() + sprite.getOriginX() - sprt.getOriginX());

                        v.y += (sprite.getY() + sprite.getOriginY() - sprt.getOriginY());

                        v2.y += (sprite.getY() + sprite.getOriginY() - sprt.getOriginY());

                        // This tween runs between the inner and outer point over 0.7 s, the same
                        // duration as the drop's other two tweens.
                        Tween.create(sprt, 2, .7f).from(v.x, v.y).target(v2.x, v2.y).start(tweenManager).setEasing(Interpolation.pow2Out).update(0);

                        // Make particles fall
                        Tween.create(sprt, 6, .7f).target(5, 2).start(tweenManager).setEasing(Interpolation.sineIn);

                        // Make particles fade out
                        Tween.create(sprt, 3, .7f).from(0).start(tweenManager);

                        // Turns the drop to lie along its own ray.
                        sprt.rotate(rot);

                        drops.add(sprt);
                    }

                    // The bubble sprite's own tweens last only 0.15 s, far shorter than the drops'
                    // 0.7 s.
                    float size = .9f;
                    Tween.create(sprite, 9, .15f).target(size, size).from(1, 1).start(tweenManager);

                    Tween.create(sprite, 3, .15f).from(0).start(tweenManager);

                    // The player tween lasts as long as the drops, so ClearDropsListener empties
                    // drops when they finish; the value passed is 80 below the player's current y.
                    Tween.create(player, 1, .7f).from(player.getY() - 80).setEasing(Interpolation.pow2In).start(tweenManager)
                            .setListener(new ClearDropsListener(this));

                    // From the next frame draw takes its popped branch, where it runs the queued
                    // task before reading bubbleBody, so the player's body exists before it is
                    // used.
                    popped = true;

                    // Place the bodies on the next draw
                    pendingSetup = new PlaceBodiesTask(this);
                }
                break;

            // Attach Tracking Enemy
            case 2:

                // Only one partner at a time; a second attach returns 0 and changes nothing.
                if (partner != null) {
                    return 0;
                }

                // While attached is true, draw does not snap the partner to the player, leaving
                // these tweens in control.
                attached = true;

                partner = (GameObject) value;
                // The partner's rotation is kept at the player's rotation plus this offset; e.g. a
                // player at 30 degrees gives an offset of -30, and when the player turns to 50 the
                // partner is at 20.
                rotationOffset = -player.getRotation();

                float diffX = player.getX() - partner.getX();
                float diffY = player.getY() - partner.getY();

                // Absolute distances pick the easings: the longer axis gets pow2Out and the
                // shorter pow2; e.g. diffX 30 and diffY 10 ease x out and give y pow2.
                if (diffX < 0) {
                    diffX = -diffX;
                }

                if (diffY < 0) {
                    diffY = -diffY;
                }

                // TrackXCallback rewrites this tween's from() value with the player's x on every
                // update, so the partner chases a moving player.
                Tween.create(partner, 0, .5f).from(player.getX()).setEasing(diffX > diffY ? Interpolation.pow2Out : Interpolation.pow2)
                        .start(tweenManager).setCallback(new TrackXCallback(this));
                // Matches the pivot offsets given to the player's origin in load.
                Tween.create(partner, 15, .5f).target(partner.getWidth() / 2 - (sprite.getWidth() * .01f), partner.getHeight() / 2 + (sprite.getHeight() * .26f)).setEasing(diffX <= diffY ? Interpolation.pow2Out : Interpolation.pow2).start(tweenManager);
                // TrailCallback keeps this tween on the player's y and spawns trails; after 0.5 s
                // ResetAttachedListener clears attached, and from then on draw glues the partner
                // to the player.
                Tween.create(partner, 1, .5f).from(player.getY()).setEasing(diffX <= diffY ? Interpolation.pow2Out : Interpolation.pow2).start(tweenManager)
                        .setCallback(new TrailCallback(this)).setListener(new ResetAttachedListener(this));
                // Rotation follows the player plus the offset
                Tween.create(partner, 12, .5f).from(player.getRotation() + rotationOffset).start(tweenManager).setCallback(new RotationCallback(this));

                // Returns 1 when a partner was attached.
                return 1;

            // Send the partner to the given object
            case 3:

                // Sending without a partner returns -1.
                if (partner == null) {
                    return -1;
                }

                attached = true;

                GameObject go = (GameObject) value;
                // The target is the centre of the given object.
                float touchX = go.getX() + go.getWidth() / 2.0f;
                float touchY = go.getY() + go.getHeight() / 2.0f;
                diffX = touchX - partner.getX();
                diffY = touchY - partner.getY();

                if (diffX < 0) {
                    diffX = -diffX;
                }

                if (diffY < 0) {
                    diffY = -diffY;
                }

                Tween.create(partner, 0, .5f).from(touchX).setEasing(diffX > diffY ? Interpolation.pow2Out : Interpolation.pow2)
                        .start(tweenManager);
                // Adds one full turn, positive when the horizontal distance is larger and negative
                // otherwise, including ties.
                Tween.create(partner, 12, .5f).from(diffX > diffY ? partner.getRotation() + 360 : partner.getRotation() - 360).start(tweenManager);

                Tween.create(partner, 3, .5f).from(0).setEasing(Interpolation.pow2In).start(tweenManager);

                // ReleaseListener clears attached when this ends and drops the partner unless the
                // bubble has popped in the meantime.
                Tween.create(partner, 1, .5f).from(touchY).setEasing(diffX <= diffY ? Interpolation.pow2Out : Interpolation.pow2).start(tweenManager)
                        .setListener(new ReleaseListener(this));

                // The partner's user data must be an Integer or this cast throws.
                return (Integer) partner.getUserData();

            // Send the bubble and the player to the given object
            case 4:

                // Stops draw snapping sprite and player to the body while they fly; the body
                // itself is not moved, so once ArmListener turns syncing back on, draw places them
                // from the body again.
                syncWithBody = false;

                go = (GameObject) value;
                // touchX and touchY are the sprite corner that puts its centre on the target's
                // centre; adding the origin back below gives the player's target, that centre
                // itself.
                touchX = go.getX() + go.getWidth() / 2.0f - sprite.getOriginX();
                touchY = go.getY() + go.getHeight() / 2.0f - sprite.getOriginY();
                diffX = touchX - sprite.getX();
                diffY = touchY - sprite.getY();

                if (diffX < 0) {
                    diffX = -diffX;
                }

                if (diffY < 0) {
                    diffY = -diffY;
                }

                Tween.create(sprite, 0, .5f).from(touchX).setEasing(diffX > diffY ? Interpolation.pow2Out : Interpolation.pow2)
                        .start(tweenManager);
                Tween.create(sprite, 12, .5f).from(diffX > diffY ? sprite.getRotation() + 360 : sprite.getRotation() - 360).start(tweenManager);
                Tween.create(sprite, 3, .5f).from(0).setEasing(Interpolation.pow2In).start(tweenManager);
                Tween.create(sprite, 1, .5f).from(touchY).setEasing(diffX <= diffY ? Interpolation.pow2Out : Interpolation.pow2).start(tweenManager)
                        .setListener(new ArmListener(this));

                Tween.create(player, 0, .5f).from(touchX + sprite.getOriginX()).setEasing(diffX > diffY ? Interpolation.pow2Out : Interpolation.pow2)
                        .start(tweenManager);
                // The player gets the same extra turn, in the same direction, as the sprite.
                Tween.create(player, 12, .5f).from(diffX > diffY ? sprite.getRotation() + 360 : sprite.getRotation() - 360).start(tweenManager);
                Tween.create(player, 3, .5f).from(0).setEasing(Interpolation.pow2In).start(tweenManager);
                Tween.create(player, 1, .5f).from(sprite.getOriginY() + touchY).setEasing(diffX <= diffY ? Interpolation.pow2Out : Interpolation.pow2).start(tweenManager);


                // A partner is not moved here; it only gets the channel-3 tween toward 0, and
                // while not attached draw keeps it on the player.
                if (partner != null) {
                    Tween.create(partner, 3, .5f).from(0).setEasing(Interpolation.pow2In).start(tweenManager);
                }

                return 1;

        }
        return 0;
    }

    @Override
    public boolean contains(Vector3 loc) {
        // Hit testing uses only the bubble sprite, not the player.
        return HitTest.containsPoint(sprite, loc);
    }

    @Override
    public JsonValue save() {

        JsonValue object = super.save();

        // Saves the sprite's corner under x and y, the keys that load and onReset read back.
        object.putFloat("x", sprite.getX());
        object.putFloat("y", sprite.getY());

        return object;
    }

    @Override
    public void createFixture() {
        FixtureDef aFixtureDef = new FixtureDef();
        CircleShape aCircleShape = new CircleShape();
        // The radius is half the sprite width in body units; e.g. a sprite 120 px wide gives 0.6.
        aCircleShape.setRadius((sprite.getWidth() * .01f) / 2);
        aFixtureDef.shape = aCircleShape;
        aFixtureDef.density = 1f;
        aFixtureDef.friction = .01f;
        aFixtureDef.restitution = 0.25f;

        fixture = body.createFixture(aFixtureDef);
        // The CollisionBody user data ties contacts on this fixture back to this bubble and its
        // type.
        fixture.setUserData(new CollisionBody(this, type, null));
        // The fixture keeps its own copy of the shape, so the native shape can be freed right
        // away.
        aCircleShape.dispose();
    }

    @Override
    public void setHeight(float dt) {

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
    public void setScaleX(float scaleX) {
        sprite.setScaleX(scaleX);
    }

    @Override
    public void onReset() {
        // Reset position and clean up data
        popped = false;
        // A missing x or y in the saved state keeps the current coordinate.
        if (state != null) {
            sprite.setPosition2(state.getFloat("x", sprite.getX()), state.getFloat("y", sprite.getY()));
        }

        // bubbleBody and partnerBody are set only by a pop; their owners' bodies are destroyed and
        // the references cleared so a later pop builds them anew, and partner is nulled only after
        // its body is gone.
        if (bubbleBody != null) {
            player.destroyBody();
            bubbleBody = null;
        }
        if (partnerBody != null) {
            partner.destroyBody();
            partnerBody = null;
        }
        attached = false;
        partner = null;

        sprite.setAlpha(1f);
        player.setAlpha(1f);
        syncWithBody = true;

        // A body removed by destroyBody is rebuilt; otherwise it is moved back to the sprite
        // centre at angle 0 and stopped.
        if (body == null) {
            createBody();
            createFixture();
        } else {
            body.setTransform((sprite.getX() + sprite.getOriginX()) * .01f, (sprite.getY() + sprite.getOriginY()) * .01f, 0f);
            body.setLinearVelocity(0f, 0f);
            body.setAngularVelocity(0f);
        }
    }

    @Override
    public void destroyBody() {
        if (body != null) {
            world.destroyBody(body);
        }
        // A null body tells onReset to rebuild it.
        body = null;
    }

    @Override
    public void setScaleY(float scaleY) {
        sprite.setScaleY(scaleY);
    }

    @Override
    public void draw(Batch aBatch) {

        // Popped so draw player instead of bubble
        if (popped) {

            // Runs PlaceBodiesTask once, on the first popped frame, before bubbleBody is read
            // below.
            if (pendingSetup != null) {
                pendingSetup.run();
                pendingSetup = null;
            }

            // The player now follows its own body, converted back from body units and from
            // radians.
            player.setPosition2(bubbleBody.getPosition().x * 100, bubbleBody.getPosition().y * 100);
            player.setRotation(bubbleBody.getAngle() * MathUtils.radiansToDegrees);

            player.draw(aBatch);

            if (partnerBody != null) {
                partner.setPosition2(partnerBody.getPosition().x * 100, partnerBody.getPosition().y * 100);
                partner.setRotation(partnerBody.getAngle() * MathUtils.radiansToDegrees);
                partner.draw(aBatch);
            }

            // Drops and the shrinking bubble sprite are painted over the player; drops is emptied
            // when ClearDropsListener fires.
            Iterator<SpriteItem> it = drops.iterator();

            while(it.hasNext()) {
                it.next().draw(aBatch);
            }

            sprite.draw(aBatch);

            // In this branch tweens advance after drawing.
            tweenManager.update(game.getScreen().getDelta());

        } else {

            if (syncWithBody) {
                // The sprite corner is the body centre times 100 minus the origin, the inverse of
                // createBody; the player then goes to the sprite centre with the same rotation.
                sprite.setPosition2(body.getPosition().x * 100 - sprite.getOriginX(), body.getPosition().y * 100 - sprite.getOriginY());
                sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);

                player.setPosition2(sprite.getX() + sprite.getOriginX(), sprite.getY() + sprite.getOriginY());
                player.setRotation(sprite.getRotation());
            }

            // Here tweens advance before anything is drawn, so tweened values show in the same
            // frame.
            tweenManager.update(game.getScreen().getDelta());

            player.draw(aBatch);

            if (partner != null) {


                // Trails are painted under the partner.
                Iterator<SpriteItem> it = trails.iterator();

                while(it.hasNext()) {
                    it.next().draw(aBatch);
                }

                partner.draw(aBatch);

                // The partner is placed after it is drawn, so this position shows on the next
                // frame.
                if (!attached) {
                    partner.setPosition2(player.getX(), player.getY());
                    partner.setRotation(player.getRotation() + rotationOffset);
                }
            }

            // The bubble sprite is drawn last, over the player, the partner and the trails.
            sprite.draw(aBatch);
        }

    }

    /**
     * These getters and setters forward to the bubble sprite, so outside code sees the bubble's
     * geometry, not the player's.
     */
    @Override
    public float getAlpha() {
        return sprite.getAlpha();
    }

    @Override
    public Color getColor() {
        return sprite.getColor();
    }

    @Override
    public float getHeight() {
        return sprite.getHeight();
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
    public void setAlpha(float alpha) {
        sprite.setAlpha(alpha);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        sprite.setColor(r, g, b, a);
    }

    @Override
    public void setColor(Color aColor) {
        sprite.setColor(aColor);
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
