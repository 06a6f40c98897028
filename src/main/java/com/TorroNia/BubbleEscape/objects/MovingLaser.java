/*
 * Editable level object that builds a laser from sprites, a kinematic Box2D body and a separate
 * StaticBox area, all placed relative to the bounds rectangle. load reads JSON properties, sizes
 * the parts through setSize, builds both bodies and their fixtures, then starts a zero-length
 * tween after startDelay whose completion calls updateAnimation. updateAnimation puts the base at
 * the first stop, and startSegment tweens it toward the next stop, setting the beam's sensor state
 * and sound from laserOn; tweens advance only inside draw. Editor changes arrive through the
 * setters and applyDepth, and getValue reads back the same property indices.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.BubbleEscape.gameplay.PlayScreen;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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

import java.util.ArrayList;

/**
 * A laser with a base and a flipped base joined by a beam, all inside bounds. The base moves from
 * the bounds origin toward endPoint through percentage stops. A separate StaticBox area drives the
 * sound and the area glow while something touches it.
 */
public class MovingLaser extends GameObject {
    public MovingLaser(World world, TextureAtlas[] atlas, JsonValue properties, ThemeVariant theme) {
        super(22, world, atlas, properties, theme);
    }

    SpriteItem laserBase,
    laserBaseFlipped;
    /**
     * Owned by this object and advanced only from draw.
     */
    TweenManager tweenManager;
    /**
     * The area object; createFixture gives its fixture a LaserContactListener.
     */
    StaticBox laserBody;
    SpriteGrid laserBeam;
    /**
     * After createFixture this is the beam fixture on body, whose sensor flag follows laserOn.
     */
    Fixture beamFixture;

    BubbleEscapeGame game;
    PlayScreen level;

    SpriteItem whiteBox;

    /**
     * The bounds corner (x, y) is the anchor: parts are placed and rotated around it, and
     * getX/getY report it.
     */
    Rectangle bounds;

    SpriteGrid areaSprite;
    private float time;
    /**
     * Farthest point the base can reach, recomputed by applyRotation.
     */
    Vector2 endPoint;

    /**
     * Lays the parts out unrotated from the corner upward: base at the corner, beam centred on the
     * base and starting one base-width above it, flipped base at the beam top, area sprite centred
     * on the beam, laserBody centred on bounds. Bounds 400 x 500 at (0, 0) with a 1000 x 900 area
     * put laserBody at (-300, -200).
     */
    private void placeParts(float initialX, float initialY) {
        bounds.setPosition(initialX, initialY);
        laserBase.setPosition2(initialX, initialY);
        laserBeam.setPosition2(laserBase.getX() + ((laserBase.getWidth() - laserBeam.getWidth()) / 2), laserBase.getY() + laserBase.getWidth());
        // The flipped base starts its height minus its width below the beam top, so its top
        // width-sized square, the part createFixture turns into a fixture, lies just above the
        // beam.
        laserBaseFlipped.setPosition2(initialX, laserBeam.getY() + laserBeam.getHeight() - (laserBaseFlipped.getHeight() - laserBaseFlipped.getWidth()));
        areaSprite.setPosition2(initialX, laserBeam.getY() + (laserBeam.getHeight() - areaSprite.getHeight()) / 2);
        laserBody.setPosition2(bounds.x + (bounds.width - laserBody.getWidth()) / 2, bounds.y + (bounds.height - laserBody.getHeight()) / 2);
        if (null != whiteBox) whiteBox.setPosition2(laserBody.getX(), laserBody.getY());
    }


    private int rotation;
    /**
     * Stores the rotation and gets endPoint by rotating the unrotated end (bounds right edge minus
     * one base width, bottom edge) about the bounds corner; with bounds at (0, 0), 400 wide, and a
     * base 40 wide, that unrotated end is (360, 0).
     */
    private void applyRotation(int rotation) {
        this.rotation = rotation;
        endPoint = GeometryUtil.rotatePoint(bounds.x + bounds.width - laserBase.getWidth(), bounds.y, bounds.x, bounds.y, this.rotation);
        // With nothing rotated and no rotation wanted, the sprite rotations are left alone.
        if (this.rotation == 0 && laserBase.getRotation() == 0) return;
        // Only the sprites turn here; both Box2D bodies are turned in createFixture.
        laserBase.setRotation(this.rotation);
        laserBeam.setRotation(this.rotation);
        laserBaseFlipped.setRotation(this.rotation);
        areaSprite.setRotation(this.rotation);
        if (null != whiteBox) whiteBox.setRotation(this.rotation);
    }

    /**
     * Sets each part's origin to the bounds corner measured from that part, so a shared rotation
     * turns all parts about one point; laserBase uses (0, 0) because placeParts puts it at the
     * corner.
     */
    private void updateOrigins() {
        laserBase.setOrigin(0, 0);
        laserBeam.setOrigin(bounds.x - laserBeam.getX(), bounds.y - laserBeam.getY());
        laserBaseFlipped.setOrigin(bounds.x - laserBaseFlipped.getX(), bounds.y - laserBaseFlipped.getY());
        laserBody.setOrigin(bounds.x - laserBody.getX(), bounds.y - laserBody.getY());
        areaSprite.setOrigin(bounds.x - areaSprite.getX(), bounds.y - areaSprite.getY());
        // whiteBox shares laserBody's position, so it takes laserBody's origin.
        if (null != whiteBox) whiteBox.setOrigin(laserBody.getOriginX(), laserBody.getOriginY());
    }

    private float startDelay;
    private int numPoints; //points to travel to
    ArrayList<Integer> positions; //% of distance between start point and endPoint
    ArrayList<Float> delays;

    int currentIndex;
    boolean glow;

    /**
     * Starts one move of the base toward the stop at currentIndex. Stops are percentages along the
     * line from the corner to endPoint: corner (0, 0), endPoint (360, 0) and a stop of 50 give a
     * target of (180, 0). The stop's delays entry is the tween's third argument.
     */
    void startSegment() {
        float delay = delays.get(currentIndex);
        float progress = positions.get(currentIndex) / 100f;
        float endX = bounds.x + (endPoint.x - bounds.x) * progress;
        float endY = bounds.y + (endPoint.y - bounds.y) * progress;
        Tween moveTween = new Tween(laserBase, 2, delay);
        moveTween.target(endX, endY);
        moveTween.setEasing(Interpolation.sine);
        // A sensor fixture reports contacts without a collision response, so a beam that is off
        // does not block bodies.
        beamFixture.setSensor(!laserOn);
        Tween.create(laserBeam, 3, 0.1f).from(laserOn ? 1f : 0f).start(tweenManager);

        // Only while something touches the area: the loop starts when the beam is on, and it is
        // stopped, untracked and cleared when the beam is off.
        if (contactActive) {
            if (laserOn) {
                soundId = game.scene.movingLaser.loop(game.soundVolume);
                game.scene.track(game.scene.movingLaser, soundId);
            } else {
                game.scene.movingLaser.stop(soundId);
                game.scene.untrack(soundId);
                soundId = -1L;
            }
        }

        moveTween.setListener(new TargetCycler(this));
        moveTween.setCallback(new BodyFollower(this));
        moveTween.start(tweenManager);
    }

    /**
     * Current beam state, copied from glow by updateAnimation.
     */
    boolean laserOn;
    /**
     * Set and cleared by LaserContactListener as contacts on the area begin and end.
     */
    boolean contactActive;
    /**
     * Restarts the cycle: cancels the base's running tweens, snaps the base to stop 0 and starts
     * the segment toward stop 1. With positions [0, 100] the base snaps to the corner and moves to
     * endPoint. Called through MovingLaserTweenListener after the start delay and by most editor
     * setters.
     */
    void updateAnimation() {
        tweenManager.cancelTarget(laserBase);
        // Stop 0 is placed directly below, so movement starts at index 1.
        currentIndex = 1;

        laserOn = glow; //false means off;
        beamFixture.setSensor(!laserOn);

        // With fewer than two stops there is nothing to move between; the sensor state above is
        // still updated.
        if (positions.size() < 2) return;
        Tween.create(laserBeam, 3, 0.1f).from(laserOn ? 1f : 0f).start(tweenManager);
        float startProgress = positions.get(0) / 100f;
        float startX = bounds.x + (endPoint.x - bounds.x) * startProgress;
        float startY = bounds.y + (endPoint.y - bounds.y) * startProgress;
        laserBase.setPosition2(startX, startY);
        startSegment();
    }
    @Override
    public int handleEvent(int index, Object arguments) {
        return 0;
    }
    @Override
    public Body getBody() {
        return body;
    }

    /**
     * Reads editor properties by index. Times kept in seconds come back as milliseconds, and from
     * index 5 each stop takes two indices: with numPoints 3, index 9 = 5 + 2 * 2 gives
     * positions[2] and index 10 gives delays[2] * 1000. Unmatched indices return 0.
     */
    @Override
    public float getValue(int propertyIndex) {
        float value = 0f;
        switch (propertyIndex) {
            case 0: value = laserBody.getWidth(); break;
            case 1: value = laserBody.getHeight(); break;
            case 2: if (glow) value = 1f; break;
            case 3: value = startDelay * 1000f; break;
            case 4: value = numPoints; break;
            default:
                // from index 5 on, each point has a position and a delay index
                for (int i = 0; i < numPoints; i++) {
                    if (propertyIndex == 5 + (i * 2)) {
                        value = positions.get(i);
                        break;
                    }
                    if (propertyIndex == 5 + (i * 2) + 1) {
                        value = delays.get(i) * 1000f;
                        break;
                    }
                }
                break;
        }
        return value;
    }


    @Override
    public void createBody() {
        // The area creates its own body; this object's kinematic body sits at the bounds corner at
        // 0.01 physics units per pixel and gets its angle in createFixture.
        BodyDef bd = new BodyDef();
        laserBody.createBody();
        bd.type = BodyType.KinematicBody;
        bd.position.set(bounds.x * 0.01f, bounds.y * 0.01f);
        body = world.createBody(bd);
    }

    @Override
    public void setWidth(float width) {
        // The area follows bounds only while it keeps the default +600 width: bounds 400 with area
        // 1000 and setWidth(500) give area 1100, while an area set to 800 stays 800. The check
        // must run before bounds.width changes.
        if (laserBody.getWidth() == bounds.width + 600f) {
            laserBody.setWidth(width + 600f);
            if (null != whiteBox) whiteBox.setWidth(laserBody.getWidth());
        }
        bounds.width = width;
        placeParts(bounds.x, bounds.y);
        applyRotation(rotation);
        updateOrigins();
        updateAnimation();
    }

    @Override
    public void setPosition2(float x, float y) {
        placeParts(x, y);
        applyRotation(rotation);
        updateAnimation();
    }

    /**
     * Writes editor properties with the same indices as getValue and turns milliseconds back into
     * seconds. Area size changes re-place the parts, glow and stop changes restart the animation,
     * and startDelay is read only in load, so index 3 takes effect at the next load.
     */
    @Override
    public void applyDepth(float value, int index) {
        switch (index) {
            case 0: laserBody.setWidth(value); if (null != whiteBox) whiteBox.setWidth(value); placeParts(bounds.x, bounds.y); updateOrigins(); break;
            case 1: laserBody.setHeight(value); if (null != whiteBox) whiteBox.setHeight(value); placeParts(bounds.x, bounds.y); updateOrigins(); break;
            case 2: this.glow = value >= 1f; updateAnimation(); break;
            case 3: startDelay = value / 1000f; break;
            case 4:
                // Counts of 1 or less are ignored, so at least two stops remain. Shrinking drops
                // stops from the end; growing appends stops at 50 with 1.5 s, the defaults load
                // uses.
                if (value > 1f) {
                    numPoints = (int) value;
                    while (positions.size() > numPoints) {
                        positions.remove(positions.size() - 1);
                        delays.remove(delays.size() - 1);
                    }
                    while (positions.size() < numPoints) {
                        positions.add(50);
                        delays.add(1.5f);
                    }
                    updateAnimation();
                }
                break;
            default:
                boolean updateNeeded = false;
                // Each index matches at most one stop's position or delay; positions are truncated
                // to whole percent.
                for (int i = 0; i < numPoints; i++) {
                    if (index == 5 + (i * 2)) {
                        positions.set(i, (int) value);
                        updateNeeded = true;
                    }
                    if (index == 5 + (i * 2) + 1) {
                        delays.set(i, value / 1000f);
                        updateNeeded = true;
                    }
                }
                if (updateNeeded) updateAnimation();
                break;
        }
    }

    Vector2 tmpVector;
    @Override
    public void load(JsonValue properties) {
        super.load(properties);
        tweenManager = new TweenManager();
        tmpVector = new Vector2();
        // The current screen must be a PlayScreen when this object loads.
        game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
        level = (PlayScreen) game.getScreen();

        if (zIndex == 0) zIndex = 1;
        laserBase = new SpriteItem(findRegion("movinglaserbase"));
        laserBaseFlipped = new SpriteItem(findRegion("movinglaserbase"));
        // Same region flipped vertically for the far end.
        laserBaseFlipped.setFlip(false, true);
        // Defaults of 400 and 500 must match the checks in save.
        bounds = new Rectangle(properties.getFloat("x", 0f), properties.getFloat("y", 0f), properties.getFloat("width", 400f), properties.getFloat("height", 500f));
        areaSprite = new SpriteGridBuilder(findRegion("movinglaserarea")).addCenteredColumn(1).addCenteredRow(1).build();
        areaSprite.setSize(bounds.width, bounds.height);
        areaSprite.setOrigin(0f, 0f);
        areaSprite.setAlpha(0f);
        laserBody = new StaticBox(world, atlases, new JsonValue(), theme);
        // The default area is bounds plus 600 wide and plus 400 tall. The resize rules and
        // save compare against these exact offsets.
        laserBody.setSize(properties.getFloat("aw", bounds.width + 600f), properties.getFloat("ah", bounds.height + 400f));
        // whiteBox exists only in the editor, so every use of it is null-checked.
        if (game.getScreen().getClass().equals(LevelEditorScreen.class)) {
            whiteBox = new SpriteItem(findRegion("whitebox"));
            whiteBox.setSize(laserBody.getWidth(), laserBody.getHeight());
            whiteBox.setAlpha(0.05f);
        }
        laserBeam = new SpriteGridBuilder(findRegion("movinglaser")).addRow(40, 84).build();
        laserBeam.setOrigin(laserBeam.getHeight()/2f, laserBeam.getHeight()/2f);
        laserBeam.setAlpha(0f);
        // Rotation is kept as whole degrees.
        rotation = properties.getInt("rot", 0);
        glow = properties.getBoolean("sGlow", true);

        // P0 and P1 are always read, defaulting to 0 and 100, so there are two stops even when
        // numP is below 2; later stops default to 50 and every delay to 1.5 s.
        numPoints = properties.getInt("numP", 2);
        startDelay = properties.getFloat("sDelay", 0f);
        positions = new ArrayList<>();
        delays = new ArrayList<>();
        positions.add(properties.getInt("P0", 0));
        delays.add(properties.getFloat("T0", 1.5f));
        positions.add(properties.getInt("P1", 100));
        delays.add(properties.getFloat("T1", 1.5f));
        for (int i = 2; i < numPoints; i++) {
            positions.add(properties.getInt("P" + i, 50));
            delays.add(properties.getFloat("T" + i, 1.5f));
        }
        // setSize sets the sizes and origins that createFixture reads, so it must run first.
        setSize(bounds.width, bounds.height);
        createBody();
        createFixture();
        contactActive = false;
        // Zero-length tween delayed by startDelay; its listener calls updateAnimation on
        // completion, which starts the movement.
        Tween.create(laserBeam, 3, 0f).setDelay(startDelay).from(0f).setListener(new MovingLaserTweenListener(this)).start(tweenManager);
    }

    @Override
    public void loadJson(String levelJSON) {
        JsonCodec json = new JsonCodec();
        JsonValue jsonData = json.parseJson(levelJSON);
        load(jsonData);
    }

    @Override
    public boolean contains(Vector3 clickPoint) {
        // Hit-tests against bounds, not the larger area.
        return HitTest.containsPoint(bounds, clickPoint);
    }

    @Override
    public JsonValue save() {
        JsonValue entry = super.save();
        entry.putFloat("x", bounds.getX());
        entry.putFloat("y", bounds.getY());
        if (bounds.getWidth() != 400f) entry.putFloat("width", bounds.getWidth());
        if (bounds.getHeight() != 500f) entry.putFloat("height", bounds.getHeight());
        // Only values that differ from the defaults in load are written. Both places
        // must keep the same defaults.
        if (laserBody.getWidth() != bounds.width + 600f) entry.putFloat("aw", laserBody.getWidth());
        if (laserBody.getHeight() != bounds.height + 400f) entry.putFloat("ah", laserBody.getHeight());
        if (rotation != 0) entry.putInt("rot", rotation);
        if (!glow) entry.putBoolean("sGlow", glow);

        if (numPoints > 2) entry.putInt("numP", numPoints);
        if (startDelay > 0f) entry.putFloat("sDelay", startDelay);
        // Stops 0 and 1 compare against their own defaults, later stops against 50, and every
        // delay against 1.5.
        if (positions.get(0) != 0) entry.putInt("P0", (int) positions.get(0));
        if (positions.get(1) != 100) entry.putInt("P1", (int) positions.get(1));
        for (int i = 0; i < positions.size(); i++) {
            if (i > 1) if (positions.get(i) != 50) entry.putInt("P" + i, (int) positions.get(i));
            if (delays.get(i) != 1.5f) entry.putFloat("T" + i, delays.get(i));
        }
        // 1 is dropped because load raises a zIndex of 0 to 1.
        if (entry.getInt("zIndex", 0) == 1) entry.remove("zIndex");
        return entry;
    }

    @Override
    public void createFixture() {
        // Builds the area fixture through laserBody, then three fixtures on this body from one
        // reused shape: a base-width square at the base, a 20 px wide box along the beam, and a
        // square at the flipped base's far end. Each offset is the part's centre minus its origin,
        // so it needs the sizes and origins that setSize sets.
        FixtureDef fx = new FixtureDef();
        laserBody.createFixture();
        beamFixture = laserBody.fixture;
        // The area fixture gets LaserContactListener, which drives the sound and the area tween.
        beamFixture.setUserData(new CollisionBody(laserBody, laserBody.type, new LaserContactListener(this), new SolidContactFilter(this)));

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(laserBase.getWidth() * 0.01f / 2f, laserBase.getWidth() * 0.01f / 2f, new Vector2((laserBase.getWidth() / 2f - laserBase.getOriginX()) * 0.01f, (laserBase.getWidth() / 2f - laserBase.getOriginY()) * 0.01f), 0f);
        fx.shape = shape;
        fx.density = 1f;
        fx.friction = 0.25f;
        fx.restitution = 0.25f;
        // Both base fixtures share this user data.
        CollisionBody baseBody = new CollisionBody(this, type, new BounceResetListener(this), new BounceResetFilter(this));
        body.createFixture(fx).setUserData(baseBody);
        shape.setAsBox(20 * 0.01f / 2f, laserBeam.getHeight() * 0.01f / 2f, new Vector2((laserBeam.getWidth() / 2f - laserBeam.getOriginX()) * 0.01f, (laserBeam.getHeight() / 2f - laserBeam.getOriginY()) * 0.01f), 0f);
        // beamFixture now points at the beam fixture on this body, the one whose sensor flag
        // startSegment and updateAnimation toggle.
        beamFixture = body.createFixture(fx);
        shape.setAsBox(laserBaseFlipped.getWidth() * 0.01f / 2f, laserBaseFlipped.getWidth() * 0.01f / 2f,
                new Vector2((laserBaseFlipped.getWidth() / 2f - laserBaseFlipped.getOriginX()) * 0.01f, (laserBaseFlipped.getHeight() - laserBaseFlipped.getWidth() + laserBaseFlipped.getWidth() / 2f - laserBaseFlipped.getOriginY()) * 0.01f), 0f);
        body.createFixture(fx).setUserData(baseBody);
        shape.dispose();

        // createBody sets no angle, so the rotation in degrees is applied to both bodies here.
        if (rotation != 0) {
            body.setTransform(body.getPosition(), rotation * MathUtils.degRad);
            laserBody.getBody().setTransform(laserBody.getBody().getPosition(), rotation * MathUtils.degRad);
        }
        beamFixture.setUserData(new CollisionBody(this, type, new SensorHitListener(this), new BounceRestoreFilter(this)));
    }

    /**
     * -1 while no loop is playing.
     */
    long soundId = -1;

    @Override
    public void setHeight(float height) {
        if (laserBody.getHeight() == bounds.height + 400f) {
            laserBody.setHeight(height + 400f);
            if (null != whiteBox) whiteBox.setHeight(laserBody.getHeight());
        }
        bounds.height = height;
        // The beam fills the height between the two base squares: with a 40 px base, a height of
        // 500 gives a 420 px beam.
        laserBeam.setHeight(height - 2 * laserBase.getWidth());
        placeParts(bounds.x, bounds.y);
        updateOrigins();
        updateAnimation();
    }

    @Override
    public String toJson() {
        return save().toJson();
    }

    @Override
    public void setScaleX(float scaleX) {

    }

    @Override
    public void setScaleY(float scaleY) {

    }

    @Override
    public void destroy() {
        super.destroy();
        // The area is a separate object with its own body, so it is destroyed as well.
        laserBody.destroy();
    }

    @Override
    public void draw(Batch batch) {
        time = game.getScreen().getDelta();
        // Tweens advance only when this object is drawn and enabled is set.
        if (enabled) tweenManager.update(time);

        // Draw order puts the area behind the beam and both bases on top.
        if (null != whiteBox) whiteBox.draw(batch);
        areaSprite.draw(batch);
        laserBeam.draw(batch);
        laserBase.draw(batch);
        laserBaseFlipped.draw(batch);
    }

    @Override
    public float getAlpha() {
        return laserBase.getAlpha();
    }

    @Override
    public Color getColor() {
        return laserBase.getColor();
    }

    @Override
    public float getHeight() {
        return bounds.height;
    }

    @Override
    public float getOriginX() {
        // Origin reads as 0 because updateOrigins makes parts rotate about the bounds corner.
        return 0f;
    }

    @Override
    public float getOriginY() {
        return 0f;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public float getScaleX() {
        return laserBase.getScaleX();
    }

    @Override
    public float getScaleY() {
        return laserBase.getScaleY();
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
    public void setAlpha(float a) {
        // Tint and alpha apply to laserBase only.
        laserBase.setAlpha(a);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        laserBase.setColor(r, g, b, a);
    }

    @Override
    public void setColor(Color tint) {
        laserBase.setColor(tint);
    }

    /**
     * Origins come from updateOrigins, so values passed in here are ignored.
     */
    @Override
    public void setOrigin(float originX, float originY) {
    }

    @Override
    public void setRotation(float degrees) {
        // Degrees are truncated to whole numbers: 45.7 becomes 45.
        applyRotation((int) degrees);
        updateAnimation();
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
    }

    @Override
    public void setSize(float width, float height) {
        // Same area-tracking rule as setWidth and setHeight on both axes. It does not call
        // updateAnimation, whose setSensor call needs the beamFixture that load creates only after
        // setSize.
        if (laserBody.getWidth() == bounds.width + 600f) {
            laserBody.setWidth(width + 600f);
            if (null != whiteBox) whiteBox.setWidth(laserBody.getWidth());
        }
        if (laserBody.getHeight() == bounds.height + 400f) {
            laserBody.setHeight(height + 400f);
            if (null != whiteBox) whiteBox.setHeight(laserBody.getHeight());
        }
        bounds.width = width;
        bounds.height = height;
        laserBeam.setHeight(height - 2 * laserBase.getWidth());
        placeParts(bounds.x, bounds.y);
        applyRotation(rotation);
        updateOrigins();
    }

    @Override
    public void setX(float x) {
        // Moves every part together with bounds, keeping size and rotation, then restarts the
        // animation.
        placeParts(x, getY());
        applyRotation(rotation);
        updateAnimation();
    }

    @Override
    public void setY(float y) {
        placeParts(getX(), y);
        applyRotation(rotation);
        updateAnimation();
    }
}
