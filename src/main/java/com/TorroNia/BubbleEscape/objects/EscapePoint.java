/*
 * Runs the escape point: two stacked sprites, escapePoint and escapePointUp, spin in opposite
 * directions through tweens in a private TweenManager that draw advances each frame. With a world,
 * it owns a static body with one circle fixture whose user data routes contacts to
 * EscapePointContactListener and EscapeContactFilter. Event 1 plays the escape effect: the idle
 * spins pause, an effect sprite appears and both sprites spin seven more times.
 * EscapeEffectListener and EffectEndListener then resume the spins and remove the effect. load
 * creates the sprites, tweens and body, so it must run before any other call.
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
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class EscapePoint extends GameObject {
	public SpriteItem escapePoint;
	public SpriteItem escapePointUp;
	public float offsetX, offsetY;
	/**
	 * Taken from the running application in load; draw reads its screen's delta to advance the
	 * tweens.
	 */
	BubbleEscapeGame game;
	/**
	 * The idle spins started in load, kept so event 1 can pause them and EscapeEffectListener can
	 * resume them.
	 */
	Tween spinTween;
	Tween spinUpTween;
	Fixture fixture;
	/**
	 * Created in load and advanced only from draw, so these animations move only while the object
	 * is drawn.
	 */
	TweenManager tweens;
	/**
	 * Non-null only while the escape effect plays; draw skips it when null.
	 */
	SpriteItem effectSprite;

	public EscapePoint(World world, TextureAtlas atlas[], JsonValue saved, ThemeVariant theme) {
		super(16, world, atlas, saved, theme);
	}

	public EscapePoint(World world, TextureAtlas atlas[], String serialized, ThemeVariant theme) {
		super(16, world, atlas, serialized, theme);
	}

	@Override
	public void createBody() {
		// Without a world no body is made. The body sits at the sprite's centre times 0.01, so x
		// 900 with origin 32 gives 9.32.
		if (world != null) {
			BodyDef def = new BodyDef();
			def.type = BodyDef.BodyType.StaticBody;
			def.position.set((escapePoint.getX() + escapePoint.getOriginX()) * 0.01f,
					(escapePoint.getY() + escapePoint.getOriginY()) * 0.01f);

			body = world.createBody(def);
		}
	}

	@Override
	public int handleEvent(int eventId, Object data) {

		switch (eventId) {
			case 1:

				// Only event 1 does anything, and every id returns 0. The effect is centred on
				// escapePoint: x 100, width 64 and effect origin 40 place it at 92.
				effectSprite = new SpriteItem(findRegion("escapeeffect"));
				effectSprite.setOrigin(effectSprite.getWidth() / 2, effectSprite.getHeight() / 2);
				// The idle spins stay paused while the seven-repeat spins below run;
				// EscapeEffectListener resumes them.
				spinTween.pause();
				spinUpTween.pause();
				effectSprite.setPosition(escapePoint.getX() + escapePoint.getWidth() / 2 - effectSprite.getOriginX(),
						escapePoint.getY() + escapePoint.getHeight() / 2 - effectSprite.getOriginY());
				// EffectEndListener cancels all the tweens on effectSprite together through
				// cancelTarget.
				Tween.create(effectSprite, 9, 0.5f).target(0.75f, 0.75f).setYoyo(true).repeat(-1).start(tweens);
				Tween.create(effectSprite, 3, 0.25f).from(0).from2(1).start(tweens);

				Tween.create(effectSprite, 12, 6).from2(360).repeat(-1).start(tweens);

				// Each spin starts at the sprite's current rotation and turns a full circle in the
				// same direction as its idle spin: plus 360 here, minus 360 for escapePointUp.
				Tween.create(escapePoint, 12, 0.3f).repeat(7).from(escapePoint.getRotation()).
						from2(escapePoint.getRotation() + 360).start(tweens);
				Tween.create(escapePointUp, 12, 0.3f).repeat(7).from(escapePointUp.getRotation()).
						from2(escapePointUp.getRotation() - 360).start(tweens).setListener(new EscapeEffectListener(this));
				break;
		}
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
		return escapePoint.getX();
	}

	@Override
	public float getY() {
		return escapePoint.getY();
	}

	@Override
	public float getWidth() {
		return escapePoint.getWidth();
	}

	@Override
	public float getHeight() {
		return escapePoint.getHeight();
	}

	@Override
	public void setX(float x) {
		escapePoint.setX(x);
		escapePointUp.setX(x);

	}

	@Override
	public void setY(float y) {
		escapePoint.setY(y);
		escapePointUp.setY(y);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		escapePoint.setColor(r, g, b, a);
		escapePointUp.setColor(r, g, b, a);

	}

	@Override
	public void setColor(Color color) {
		escapePoint.setColor(color);
		escapePointUp.setColor(color);
	}

	@Override
	public Color getColor() {
		return escapePoint.getColor();
	}

	@Override
	public void setScaleX(float amount) {
		escapePoint.setScaleX(amount);
		escapePointUp.setScaleX(amount);

	}

	@Override
	public void setScaleY(float amount) {
		escapePoint.setScaleY(amount);
		escapePointUp.setScaleY(amount);


	}

	@Override
	public void setAlpha(float a) {
		escapePoint.setAlpha(a);
		escapePointUp.setAlpha(a);
	}

	@Override
	public float getAlpha() {
		return escapePoint.getAlpha();
	}

	@Override
	public void setPosition2(float x, float y) {
		escapePoint.setPosition(x, y);
		escapePointUp.setPosition(x, y);
	}


	@Override
	public void draw(Batch batch) {
		if (visible) {

		}
		// The effect is drawn first so it sits under both escape sprites, and escapePointUp is
		// drawn last, on top.
		if (effectSprite != null) {
			effectSprite.draw(batch);
		}
		escapePoint.draw(batch);
		escapePointUp.draw(batch);
		// Tweens advance after drawing, so their changes appear on the next frame.
		tweens.update(game.getScreen().getDelta());
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public float getValue(int property) {
		switch (property) {
			case 0:
				return offsetX;
			case 1:
				return offsetY;
		}
		return 0;
	}

	@Override
	public void applyDepth(float value, int property) {
		switch (property) {
			case 0:
				offsetX = value;
				break;
			case 1:
				offsetY = value;
				break;
		}
	}

	@Override
	public void load(JsonValue json) {
		super.load(json);
		// A zIndex of 0 becomes -1, and save drops -1, so this default never reaches saved json.
		if (zIndex == 0) {
			zIndex = -1;
		}
		tweens = new TweenManager();
		escapePoint = new SpriteItem(findRegion("escapepoint"));
		escapePointUp = new SpriteItem(findRegion("escapepointup"));
		escapePoint.setOrigin(escapePoint.getWidth() / 2, escapePoint.getHeight() / 2);
		// When x is given, y is required. Otherwise, with a world, the sprite goes to the
		// top-right of the design area, so designWidth 1280 and width 64 give x 1216.
		if (json.has("x")) {
			escapePoint.setPosition(json.getRequiredFloat("x"), json.getRequiredFloat("y"));
		} else if (world != null) {
			BubbleEscapeGame gameApp = (BubbleEscapeGame) Gdx.app.getApplicationListener();
			escapePoint.setPosition(gameApp.designWidth - escapePoint.getWidth(), gameApp.designHeight - escapePoint.getHeight());
		}
		offsetX = json.getFloat("offX", 0);
		offsetY = json.getFloat("offY", 0);
		// escapePointUp copies the final position, so this must follow the branch above.
		escapePointUp.setPosition(escapePoint.getX(), escapePoint.getY());
		escapePointUp.setOrigin(escapePointUp.getWidth() / 2, escapePointUp.getHeight() / 2);
		// createBody reads escapePoint's position and origin, and createFixture needs the body, so
		// this order is required.
		createBody();
		createFixture();
		game = ((BubbleEscapeGame) Gdx.app.getApplicationListener());

		spinTween = Tween.create(escapePoint, 12, 3).from(0).from2(360).repeat(-1).start(tweens);

		spinUpTween = Tween.create(escapePointUp, 12, 3).from(0).from2(-360).repeat(-1).start(tweens);
	}

	@Override
	public void loadJson(String name) {
		JsonCodec parser = new JsonCodec();
		JsonValue json = parser.parseJson(name);
		load(json);
	}

	@Override
	public boolean contains(Vector3 point) {
		return HitTest.containsPoint(escapePoint, point);
	}

	@Override
	public JsonValue save() {
		JsonValue object = super.save();
		object.putFloat("x", escapePoint.getX());
		object.putFloat("y", escapePoint.getY());
		if (object.getInt("zIndex", 0) == -1) {
			object.remove("zIndex");
		}
		// Offsets of 0 are left out, and load defaults missing ones to 0.
		if (offsetX != 0) {
			object.putFloat("offX", offsetX);
		}
		if (offsetY != 0) {
			object.putFloat("offY", offsetY);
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
			CircleShape shape = new CircleShape();
			// The radius is half the sprite width times 0.01, so a width of 64 gives 0.32.
			shape.setRadius(escapePoint.getWidth() * 0.01f / 2);
			def.shape = shape;
			def.density = 1;
			def.friction = 0.25f;
			def.restitution = 0.25f;
			fixture = body.createFixture(def);
			fixture.setUserData(new CollisionBody(this, this.type, new EscapePointContactListener(this),
					new EscapeContactFilter(this)));
			// Box2D copies the shape into the fixture, so it can be disposed once the fixture
			// exists.
			shape.dispose();
		}
	}

	@Override
	public void setRotation(float degrees) {
		escapePoint.setRotation(degrees);
	}

	@Override
	public float getRotation() {
		return escapePoint.getRotation();
	}

	@Override
	public void setSize(float width, float height) {
	}

	@Override
	public float getOriginX() {
		return escapePoint.getOriginX();
	}

	@Override
	public float getOriginY() {
		return escapePoint.getOriginY();
	}

	@Override
	public void setOrigin(float originX, float originY) {
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		escapePoint.setScale(scaleX, scaleY);
		escapePointUp.setScale(scaleX, scaleY);
	}

	@Override
	public float getScaleX() {
		return escapePoint.getScaleX();
	}

	@Override
	public float getScaleY() {
		return escapePoint.getScaleY();
	}


}
