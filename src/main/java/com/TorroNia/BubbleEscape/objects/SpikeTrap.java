/*
 * A level obstacle made of a base sprite and a column of spike sprites that slide out along the
 * base and back on an endless timed cycle. An invisible bubble box surrounds the trap and records
 * in touching whether anything overlaps it. load reads JSON, builds the sprites, places and
 * rotates them, creates bodies and fixtures, then starts two tweens. The tween callbacks move the
 * spike body and reshape its polygon on every update. Editor setters and applyDepth rerun
 * placement, rotation and tween setup in that order. save writes only values that differ from the
 * load defaults.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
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
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class SpikeTrap extends GameObject {
	/**
	 * Zone box around the trap, centred vertically on the base; its width and height are editor
	 * values 0 and 1.
	 */
	StaticBox bubble;
	/**
	 * Created only while the current screen is LevelEditorScreen, so every use checks for null.
	 */
	SpriteItem overlay;
	SpriteGrid base;
	/**
	 * Group of spike sprites that the tweens move between startPoint and endPoint.
	 */
	ActorGroup spikes;
	/**
	 * Static body holding the base box; the inherited body holds the spike polygon.
	 */
	Body groundBody;
	Fixture fixture;
	/**
	 * The spike fixture's own shape, which the tween callbacks edit in place.
	 */
	PolygonShape shape;
	/**
	 * Rest position of the spikes; endPoint is the extended position after rotation.
	 */
	Vector2 startPoint;
	Vector2 endPoint;
	/**
	 * Five x,y pairs in body units, the last repeating the first.
	 */
	float[] vertices;
	/**
	 * insetX in world units, the x where the spike polygon starts.
	 */
	float offsetX;
	float insetX;
	float insetY;
	/**
	 * Rest width of the spikes in pixels, and the narrowest the tweens make them.
	 */
	float baseLength;
	/**
	 * True while TrapSensorListener counts at least one overlap with the bubble.
	 */
	boolean touching;
	/**
	 * Owned by this trap and advanced only from draw.
	 */
	TweenManager tween;
	/**
	 * Read for the current screen, both for the editor check and for each frame's delta.
	 */
	BubbleEscapeGame velocity;
	/**
	 * Whole degrees; also used for the Box2D bodies after conversion to radians.
	 */
	private int rotation;
	private int spikeCount;
	/**
	 * Width in pixels the spikes reach when fully out; 200 or more selects the large spike region.
	 */
	int spikeSize;
	/**
	 * The four timings are held in seconds, while getValue and applyDepth use milliseconds.
	 */
	private float startDelay;
	private float inTime;
	private float outTime;
	private float ioTime;

	public SpikeTrap(World world, TextureAtlas[] atlases, JsonValue data, ThemeVariant theme) {
		super(23, world, atlases, data, theme);
	}

	/**
	 * Moves the base, the spikes, the bubble and the overlay together.
	 *
	 * @param x base left edge
	 * @param y base bottom
	 */
	private void placeAt(float x, float y) {
		this.base.setPosition2(x, y);
		this.spikes.setPosition2(this.insetX + x, this.insetY + y);
		// The bubble starts at the base's left edge and is centred on it vertically; base height
		// 110 and bubble height 910 give y - 400.
		this.bubble.setPosition2(x, y + (this.base.getHeight() - this.bubble.getHeight()) / 2.0F);
		if (this.overlay != null)
			this.overlay.setPosition2(this.bubble.getX(), this.bubble.getY());
	}

	/**
	 * Stores the rotation, recomputes the tween start and end points and rotates
	 * the sprites.
	 */
	private void applyRotation(int angle) {
		this.rotation = angle;
		// Read from the base after placeAt, so callers must place the sprites first.
		this.startPoint = new Vector2(this.base.getX() + this.insetX, this.base.getY() + this.insetY);
		// Before rotation this point lies along the base by the base width minus twice insetX; it
		// is passed with startPoint and rotation to GeometryUtil.rotatePoint.
		this.endPoint = GeometryUtil.rotatePoint(this.base
						.getX() + this.base.getWidth() - this.insetX, this.base
						.getY() + this.insetY, this.startPoint.x, this.startPoint.y, this.rotation);

		// Skipped only when both the new angle and the current sprite rotation are 0, so turning
		// back to 0 still resets the sprites.
		if ((angle != 0) || (this.base.getRotation() != 0.0F)) {
			this.base.setRotation(this.rotation);
			this.spikes.setRotation(this.rotation);
			if (this.overlay != null)
				this.overlay.setRotation(this.rotation);
		}
	}

	/**
	 * Rebuilds the spike sprites when count or size changes. The base fits them
	 * and the bubble grows with it only if it had the default height.
	 */
	private void buildSpikes() {
		// A fresh group replaces the old one, so callers must place, rotate and rebuild tweens
		// afterwards.
		this.spikes = new ActorGroup();
		// Slot 0 is always filled, so spikeCount must be at least 1; applyDepth accepts only
		// counts above 0.
		SpriteItem[] childItems = new SpriteItem[this.spikeCount];
		if (this.spikeSize < 200) {
			childItems[0] = new SpriteItem(findRegion("spike"));
		} else {
			childItems[0] = new SpriteItem(findRegion("spikeBig"));
		}
		childItems[0].setWidth(this.baseLength);
		this.spikes.addChild(childItems[0]);
		for (int i = 1; i < this.spikeCount; i++) {
			// Each spike sits one height minus 2 above the one below, so neighbours overlap by 2;
			// height 30 gives y 0, 28, 56.
			childItems[i] = new SpriteItem(childItems[0]);
			childItems[i].setY(childItems[(i - 1)].getY() + childItems[i].getHeight() - 2.0F);
			this.spikes.addChild(childItems[i]);
		}
		// Checked before the base height changes, because the default bubble height is 800 plus
		// the current base height; load runs this before the bubble exists, so the check is false
		// there.
		boolean matchesBaseHeight = (this.bubble != null) && (this.bubble.getHeight() == 800.0F + this.base.getHeight());
		// insetY is left free above and below the spikes; 3 spikes 30 high over 28-pixel steps
		// span 86, making the base 126.
		this.base.setHeight(this.spikes.getHeight() + this.insetY + this.insetY);
		if (matchesBaseHeight) {
			this.bubble.setHeight(800.0F + this.base.getHeight());
			if (this.overlay != null)
				this.overlay.setHeight(this.bubble.getHeight());
		}
	}

	/**
	 * Pins all origins to the bottom-left corner of the base.
	 */
	private void updateOrigins() {
		this.base.setOrigin(0.0F, 0.0F);
		// Each origin is the base corner relative to that actor, so everything rotates around it;
		// spikes at base + (5, 20) get origin (-5, -20).
		this.spikes.setOrigin(this.base.getX() - this.spikes.getX(), this.base.getY() - this.spikes.getY());
		this.bubble.setOrigin(this.base.getX() - this.bubble.getX(), this.base.getY() - this.bubble.getY());
		if (this.overlay != null)
			this.overlay.setOrigin(this.bubble.getOriginX(), this.bubble.getOriginY());
	}

	/**
	 * Cancels and rebuilds both tweens from the current timing fields. Forward
	 * moves the spikes to endPoint; reverse moves them back.
	 */
	private void buildTweens() {
		// Existing tweens are cancelled first, so repeated edits do not stack cycles.
		this.tween.cancelAll();
		// One full cycle is rest in, extend, hold out and retract; the defaults give 2 + 0.5 + 1.5
		// + 0.5 = 4.5 seconds.
		float cycleDur = this.inTime + this.outTime + this.ioTime + this.ioTime;
		Tween forward = new Tween(this.spikes, 2, this.ioTime);
		forward.from(this.startPoint.x, this.startPoint.y);
		forward.target(this.endPoint.x, this.endPoint.y);
		// The spikes rest for inTime, after any start delay, before the first extension of ioTime.
		forward.setDelay(this.inTime + this.startDelay);
		forward.repeat(-1);
		// Repeat delay plus duration equals the cycle length, so both tweens recur with the same
		// period.
		forward.setRepeatDelay(cycleDur - this.ioTime);
		forward.setEasing(Interpolation.sine);
		forward.setCallback(new ForwardTween(this));
		forward.start(this.tween);

		Tween reverse = new Tween(this.spikes, 2, this.ioTime);
		reverse.from(this.endPoint.x, this.endPoint.y);
		reverse.target(this.startPoint.x, this.startPoint.y);
		// Retraction starts after rest, extension and the outTime hold; with the defaults that is
		// 4.0 seconds plus the start delay.
		reverse.setDelay(this.inTime + this.ioTime + this.outTime + this.startDelay);
		reverse.repeat(-1);
		reverse.setRepeatDelay(cycleDur - this.ioTime);
		reverse.setEasing(Interpolation.sine);
		reverse.setCallback(new ReverseTween(this));
		reverse.start(this.tween);
	}

	@Override
	public float getValue(int index) {
		// Indices match applyDepth; times come out in milliseconds, so an inTime of 2.0 reads as
		// 2000.
		switch (index) {
		case 0:
			return this.bubble.getWidth();
		case 1:
			return this.bubble.getHeight();
		case 2:
			return this.spikeSize;
		case 3:
			return this.spikeCount;
		case 4:
			return this.inTime * 1000.0F;
		case 5:
			return this.outTime * 1000.0F;
		case 6:
			return this.ioTime * 1000.0F;
		case 7:
			return this.startDelay * 1000.0F;
		}
		return 0.0F;
	}

	@Override
	public int handleEvent(int index, Object value) {
		return 0;
	}

	@Override
	public void createBody() {
		// The bubble builds its own body before this trap builds its two.
		this.bubble.createBody();

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		// Both bodies start at the base's bottom-left corner in world units.
		bodyDef.position.set(this.base.getX() * 0.01F, this.base.getY() * 0.01F);

		this.groundBody = this.world.createBody(bodyDef);
		// Shares the definition with groundBody; the tween callbacks move this one afterwards.
		this.body = this.world.createBody(bodyDef);
	}

	@Override
	public void setWidth(float width) {
	}

	@Override
	public void setPosition2(float x, float y) {
		// Order matters: sprites move first, then start and end points are read from the new base
		// position, then tweens restart with them.
		placeAt(x, y);
		applyRotation(this.rotation);
		buildTweens();
	}

	@Override
	public void applyDepth(float value, int index) {
		switch (index) {
		case 0:
			// Resizing the bubble requires re-placing it so it stays centred, and recomputing its
			// origin.
			this.bubble.setWidth(value);
			if (this.overlay != null)
				this.overlay.setWidth(value);
			placeAt(this.base.getX(), this.base.getY());
			updateOrigins();
			break;
		case 1:
			this.bubble.setHeight(value);
			if (this.overlay != null)
				this.overlay.setHeight(value);
			placeAt(this.base.getX(), this.base.getY());
			updateOrigins();
			break;
		case 2:
			// Values of 5 or less are ignored; the new size changes the widths used by the tween
			// callbacks.
			if (value > 5.0F) {
				this.spikeSize = ((int)value);
			}
			break;
		case 3:
			// A count above 0 reruns the full chain, because the base and bubble heights and the
			// tween end points depend on it.
			if (value > 0.0F) {
				this.spikeCount = ((int)value);
				buildSpikes();
				placeAt(this.base.getX(), this.base.getY());
				updateOrigins();
				applyRotation(this.rotation);
				buildTweens();
			}
			break;
		case 4:
			// Editor values are milliseconds and are stored as seconds; 2000 becomes 2.0.
			this.inTime = (value / 1000.0F);
			buildTweens();
			break;
		case 5:
			this.outTime = (value / 1000.0F);
			buildTweens();
			break;
		case 6:
			this.ioTime = (value / 1000.0F);
			buildTweens();
			break;
		case 7:
			this.startDelay = (value / 1000.0F);
			buildTweens();
		}
	}

	@Override
	public void load(JsonValue data) {
		super.load(data);
		// A zIndex of 0 is raised to 1, and save omits 1, so 1 is the stored default.
		if (this.zIndex == 0)
			this.zIndex = 1;
		this.tween = new TweenManager();
		// The cast requires the application listener to be a BubbleEscapeGame.
		this.velocity = ((BubbleEscapeGame)Gdx.app.getApplicationListener());

		// Pixel insets of the spikes from the base's left and bottom edges; 5 and 20 are also used
		// in world units as 0.05 and 0.2.
		this.insetX = 5.0F;
		this.insetY = 20.0F;
		this.baseLength = 70.0F;

		this.base = new SpriteGridBuilder(findRegion("spikesbase")).addCenteredColumn(16).addCenteredRow(16).build();
		this.base.setPosition2(data.getFloat("x", 0.0F), data.getFloat("y", 0.0F));

		// JSON times are in seconds, and these defaults are the values save leaves out.
		this.startDelay = data.getFloat("sDelay", 0.0F);
		this.inTime = data.getFloat("iT", 2.0F);
		this.outTime = data.getFloat("oT", 1.5F);
		this.ioTime = data.getFloat("ioT", 0.5F);
		this.rotation = data.getInt("rot", 0);
		this.spikeSize = data.getInt("size", 70);
		this.spikeCount = data.getInt("numS", 1);

		// The spikes must exist first because the base height, and so the default bubble height,
		// comes from them.
		buildSpikes();

		this.bubble = new StaticBox(this.world, this.atlases, new JsonValue(), this.theme);
		// The default height follows the base just sized, so a base 110 high gives 910.
		this.bubble.setSize(data.getFloat("aw", 350.0F), data.getFloat("ah", 800.0F + this.base.getHeight()));

		if (this.velocity.getScreen().getClass().equals(LevelEditorScreen.class)) {
			this.overlay = new SpriteItem(findRegion("whitebox"));
			this.overlay.setSize(this.bubble.getWidth(), this.bubble.getHeight());
			this.overlay.setAlpha(0.05F);
		}
		// Sprites are placed and rotated before bodies and fixtures are built from their sizes,
		// and tweens start last.
		placeAt(this.base.getX(), this.base.getY());
		updateOrigins();
		applyRotation(this.rotation);
		createBody();
		createFixture();
		buildTweens();
	}

	@Override
	public void loadJson(String json) {
		load(new JsonCodec().parseJson(json));
	}

	@Override
	public boolean contains(Vector3 point) {
		return this.base.contains(point);
	}

	@Override
	public JsonValue save() {
		JsonValue data = super.save();

		data.putFloat("x", this.base.getX());
		data.putFloat("y", this.base.getY());
		// Each value is written only when it differs from the default load would apply.
		if (this.bubble.getWidth() != 350.0F)
			data.putFloat("aw", this.bubble.getWidth());
		// The height default depends on the current base height, matching the one used in load.
		if (this.bubble.getHeight() != 800.0F + this.base.getHeight())
			data.putFloat("ah", this.bubble.getHeight());
		if (this.startDelay != 0.0F)
			data.putFloat("sDelay", this.startDelay);
		if (this.inTime != 2.0F)
			data.putFloat("iT", this.inTime);
		if (this.outTime != 1.5F)
			data.putFloat("oT", this.outTime);
		if (this.ioTime != 0.5F)
			data.putFloat("ioT", this.ioTime);
		if (this.rotation != 0)
			data.putInt("rot", this.rotation);
		if (this.spikeSize != 70)
			data.putInt("size", this.spikeSize);
		// Counts of 1 or less are left out, since load defaults numS to 1.
		if (this.spikeCount > 1)
			data.putInt("numS", this.spikeCount);
		// Matches load, which turns a missing or 0 zIndex into 1.
		if (data.getInt("zIndex", 0) == 1)
			data.remove("zIndex");
		return data;
	}

	@Override
	public void createFixture() {
		this.bubble.createFixture();
		// The bubble's contacts go to TrapSensorListener, which updates touching, and to
		// TrapContactFilter, which keeps them from pushing anything.
		this.bubble.fixture.setUserData(new CollisionBody(this.bubble, this.bubble.type, new TrapSensorListener(this), new TrapContactFilter(this)));

		FixtureDef fixtureDef = new FixtureDef();

		PolygonShape boxShape = new PolygonShape();
		// Half extents and a centre offset in world units; with the origin at 0, a 100 by 110 base
		// gives half sizes 0.5 and 0.55 centred at (0.5, 0.55).
		boxShape.setAsBox(this.base.getWidth() * 0.01F / 2.0F, this.base.getHeight() * 0.01F / 2.0F, new Vector2((this.base
				.getWidth() / 2.0F - this.base.getOriginX()) * 0.01F, (this.base
				.getHeight() / 2.0F - this.base.getOriginY()) * 0.01F), 0.0F);

		fixtureDef.shape = boxShape;
		fixtureDef.density = 1.0F;
		fixtureDef.friction = 0.25F;
		fixtureDef.restitution = 0.25F;
		this.groundBody.createFixture(fixtureDef);
		// The fixture has been created from the shape, so the temporary shape is disposed here.
		boxShape.dispose();

		float spikesHeight = this.spikes.getHeight() * 0.01F;
		// The tween callbacks add this to the scaled width to place the polygon's right-hand x.
		this.offsetX = (this.insetX * 0.01F);
		float bottomY = this.insetY * 0.01F;
		float spikesWidth = this.spikes.getWidth() * 0.01F;
		// outline of the spikes in body coordinates, tapered on the right and closed back to the first point
		this.vertices = new float[] { this.offsetX, bottomY, this.offsetX + spikesWidth, bottomY + 0.29999998F, spikesWidth + this.offsetX, bottomY + spikesHeight - 0.29999998F, this.offsetX, spikesHeight + bottomY, this.offsetX, bottomY };
		PolygonShape spikeShape = new PolygonShape();

		spikeShape.set(this.vertices);
		fixtureDef.shape = spikeShape;
		this.fixture = this.body.createFixture(fixtureDef);
		spikeShape.dispose();
		// Kept so ForwardTween and ReverseTween can edit the live fixture shape directly.
		this.shape = ((PolygonShape)this.fixture.getShape());

		// Rotation is converted from degrees to radians for the three bodies, and only when it is
		// not 0.
		if (this.rotation != 0) {
			this.groundBody.setTransform(this.groundBody.getPosition(), this.rotation * MathUtils.degreesToRadians);
			this.body.setTransform(this.body.getPosition(), this.rotation * MathUtils.degreesToRadians);
			this.bubble.getBody().setTransform(this.bubble.getBody().getPosition(), this.rotation * MathUtils.degreesToRadians);
		}
		// Touching the spikes is handled by TrapHitListener, which pops the bubble.
		this.fixture.setUserData(new CollisionBody(this, this.type, new TrapHitListener(this)));
	}

	@Override
	public void setHeight(float height) {
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public Body getBody() {
		return this.body;
	}

	@Override
	public void setScaleX(float delta) {
	}

	@Override
	public void destroy() {
		super.destroy();
		// Cleared after destruction so a later call does not destroy it twice.
		if (this.groundBody != null) {
			this.world.destroyBody(this.groundBody);
			this.groundBody = null;
		}
		this.bubble.destroy();
	}

	@Override
	public void setScaleY(float delta) {
	}

	@Override
	public void draw(Batch batch) {
		// Drawn back to front: overlay, spikes, then the base over the spikes' inner end.
		if (this.overlay != null)
			this.overlay.draw(batch);
		this.spikes.draw(batch);
		this.base.draw(batch);
		// The tweens advance only while the trap is drawn, by the current screen's delta.
		this.tween.update(this.velocity.getScreen().getDelta());
	}

	@Override
	public float getAlpha() {
		return this.base.getAlpha();
	}

	@Override
	public Color getColor() {
		return this.base.getColor();
	}

	@Override
	public float getHeight() {
		return this.base.getHeight();
	}

	/** @return 0 because the pivot is the local origin. */
	@Override
	public float getOriginX() {
		return 0.0F;
	}

	/** @return 0 because the pivot is the local origin. */
	@Override
	public float getOriginY() {
		return 0.0F;
	}

	@Override
	public float getRotation() {
		return this.rotation;
	}

	@Override
	public float getScaleX() {
		return this.base.getScaleX();
	}

	@Override
	public float getScaleY() {
		return this.base.getScaleY();
	}

	@Override
	public float getWidth() {
		return this.base.getWidth();
	}

	@Override
	public float getX() {
		return this.base.getX();
	}

	@Override
	public float getY() {
		return this.base.getY();
	}

	@Override
	public void setAlpha(float alpha) {
		this.base.setAlpha(alpha);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		this.base.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		this.base.setColor(color);
	}

	/**
	 * Ignored; the origin stays at the bottom-left corner of the base.
	 */
	@Override
	public void setOrigin(float originX, float originY) {
	}

	@Override
	public void setRotation(float degrees) {
		// Truncated to whole degrees, so 45.7 becomes 45.
		applyRotation((int)degrees);
		buildTweens();
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
	}

	/**
	 * Ignored; the size follows spikeSize, spikeCount and the bubble size.
	 */
	@Override
	public void setSize(float width, float height) {
	}

	@Override
	public void setX(float x) {
		// The same place, rotate and rebuild order as setPosition2, keeping the other coordinate.
		placeAt(x, getY());
		applyRotation(this.rotation);
		buildTweens();
	}

	@Override
	public void setY(float y) {
		placeAt(getX(), y);
		applyRotation(this.rotation);
		buildTweens();
	}
}
