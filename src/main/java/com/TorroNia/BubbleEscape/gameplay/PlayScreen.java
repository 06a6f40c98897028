/*
 * Runs one tilt-controlled physics level: loadAssets blocks until the season atlases are loaded,
 * then calls buildUi, which creates the Box2D world, cameras and HUD actors before calling
 * resetLevel. resetLevel and reloadLevel empty the world, parse the level JSON and rebuild the
 * entity list through loadLevel, which also picks out the bubble, score zone and collectibles.
 * Each render frame measures the real frame time, turns tilt input into a force on the bubble,
 * steps the world and eases the camera towards the bubble. It then draws entities and popups in
 * world space, draws overlays and base actors in screen space, and advances timers and tweens.
 * Tween listeners and callbacks receive this screen and share the popups, overlays and entities
 * lists, and saveState writes the entities back in the form loadLevel reads.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.LevelFactory;
import com.TorroNia.BubbleEscape.LevelTheme;
import com.TorroNia.BubbleEscape.Palette;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.objects.ActorFactory;
import com.TorroNia.BubbleEscape.objects.Bubble;
import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.LevelEnd;
import com.TorroNia.BubbleEscape.objects.PhysicsSprite;
import com.TorroNia.BubbleEscape.objects.ScoreZone;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.entity.NullEntity;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonSerializable;
import com.TorroNia.json.JsonValue;
import com.TorroNia.timer.DelayedTask;
import com.TorroNia.timer.TimerManager;
import com.TorroNia.tween.Tween;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.LayeredActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.TouchDispatcher;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;

public class PlayScreen extends BaseScreen implements JsonSerializable  {
	/**
	 * When true, both camera moves also move debugCamera, and render draws the Box2D debug view
	 * over the scene.
	 */
	public static boolean debugEnabled = false;

	World physicsWorld;
	Box2DDebugRenderer debugRenderer;
	OrthographicCamera camera;
	/**
	 * Follows the main camera at 0.01 scale, because world positions are 100 times physics units
	 * (see the transform in restoreCollectibles).
	 */
	OrthographicCamera debugCamera;
	/**
	 * Passed to every physicsWorld.step; render replaces it once per second with the measured
	 * average frame time.
	 */
	public float timeStepSeconds = 1f / 60f;

	/**
	 * Used as a clamp range, not as a rectangle: x and y hold the lowest allowed camera centre,
	 * and width and height hold the highest (see updateCameraBounds).
	 */
	Rectangle cameraBounds;
	/**
	 * Unrounded camera centre; snapCamera writes a rounded copy into the camera, so small eased
	 * steps still add up here.
	 */
	Vector2 cameraPosition;

	TouchDispatcher touchInput;
	PatchItem titleBackground;
	LabelActor titleLabel;
	LabelActor highscoreLabel;
	/**
	 * Set by loadLevel when the stored level score is above 100000; it decides whether
	 * showLevelTitle fades highscoreLabel in as well.
	 */
	boolean highscoreReached;

	/**
	 * Spin-damping tween; updateTilt starts a new one only while this is null.
	 */
	Tween tiltTween;
	ActorGroup savedPopup;
	ActorGroup statusPanel;

	float highscoreTime;
	float deltaTime;

	float tiltX;
	float tiltY;
	Vector2 velocity;

	float forceX;
	float forceY;

	/**
	 * sampleTime and sampleFrames add up frame time and frame count until one second has passed,
	 * and render then averages them.
	 */
	float sampleTime = 0;
	float sampleFrames = 0;

	ScoreZone scoreZone;
	Bubble bubble;
	GameObject gameObject;
	CollisionBody collisionBody;

	SelectionController levelState;
	String levelTitle;
	SpriteItem sensorBar;
	SpriteItem sensorKnob;
	Vector2 sensorCenter;
	Vector2 sensorTarget;
	/**
	 * Point the bubble is placed at when the level is restored.
	 */
	EscapePoint selectedPoint;
	EscapePoint previousPoint, currentPoint;
	/**
	 * Replaced in buildUi by the platform's accelerometer check; when false, updateTilt reads the
	 * arrow keys instead.
	 */
	private boolean hasAccelerometer = true;
	/**
	 * Turns the shaped tilt in [-1, 1] into a target velocity in [-5, 5].
	 */
	private float forceScale = 5f;
	float tiltRange = 10f;
	/**
	 * Upper limit on the per-axis steering value, which is scaled by mass and timeScale before it
	 * is applied.
	 */
	private float maxForce = 9f;
	private float spinRate = 15f;

	/**
	 * Drawing order of the world; loadLevel swaps in a new list and sorts it with
	 * SortOrderComparator.
	 */
	ArrayList<GameObject> entities = new ArrayList<GameObject>();
	/**
	 * popups are drawn with the level camera, so they move with the world; overlays are drawn in
	 * screen space by spriteBatch.
	 */
	ArrayList<SceneActor> popups = new ArrayList<SceneActor>();
	ArrayList<SceneActor> overlays = new ArrayList<SceneActor>();
	/**
	 * Type 15 objects from the level; each one's user data is its index in entities at load time,
	 * and restoreCollectibles uses it to put the object back.
	 */
	ArrayList<PhysicsSprite> collectibles = new ArrayList<PhysicsSprite>();
	/**
	 * Season atlases first, then two shared atlases (characters and scene) in the last two slots.
	 */
	TextureAtlas[] atlases;

	String[] levelAtlasNames;
	BitmapFont font;

	Batch spriteBatch;
	TextureAtlas levelAtlas;
	GameInputAdapter inputAdapter;
	Vector2 joystick = new Vector2();
	public int score;
	
	public float elapsedTime = 0f;
	public int tapCount = 0;
	public int continues = 0;
	public float savedElapsed = 0;
	/**
	 * Number of shared atlases at the end of atlases; releaseResources skips disposing them.
	 */
	int extraAtlasCount = 0;
	Vector2 force = new Vector2(0, 0);

	/**
	 * Set by loadLevel only when the level names a theme; loadPatch looks for names with its
	 * suffix first.
	 */
	ThemeVariant theme = null;

	long startTime = 0;
	PatchItem fadeOverlay;
	/**
	 * Makes the first show of a plain PlayScreen open TapToPlayScreen once; subclasses skip that
	 * screen.
	 */
	boolean introPending = true;

	/**
	 * Task scheduled by {@link #step(float)}.
	 */
	DelayedTask timeStep = new UpdateTask(this);

	float layoutWidth = 800f;
	float layoutMargin = 100f;

	public PlayScreen(BubbleEscapeGame game) {
		super(game);
		timers = new TimerManager();
	}

	/**
	 * Counts a step and schedules the step task with the given delay.
	 * 
	 * @param delta
	 *            Delay for the scheduled task.
	 */
	public void step(float delta) {
		continues += 1;
		timers.addDelayed(timeStep, delta);
	}

	/**
	 * If the camera is not at the destination, smooth over to the given
	 * coordinates, keeping the camera's position x and y within the edge bounds.
	 * 
	 * @param x
	 *            New x position of the camera
	 * @param y
	 *            New y position of the camera
	 */
	private void smoothCameraTo(float x, float y) {
		// If the level is smaller than the view, bounds.x is greater than bounds.width and
		// Math.min wins, so the camera sits at width.
		x = Math.min(cameraBounds.width, Math.max(x, cameraBounds.x));
		y = Math.min(cameraBounds.height, Math.max(y, cameraBounds.y));

		// Each call moves 5% of the remaining distance but at least one pixelScaleX unit, and
		// jumps straight to the target within one unit. With pixelScaleX of 1, xDiff 100 moves 5
		// and xDiff 10 moves 1.
		float xDiff = x - cameraPosition.x;
		float yDiff = y - cameraPosition.y;
		if (xDiff > Palette.pixelScaleX || xDiff < -Palette.pixelScaleX) {
			float diff = xDiff * 0.05f;
			if (diff > Palette.pixelScaleX || diff < -Palette.pixelScaleX) {
				cameraPosition.x += diff;
			} else if (diff > 0)
				cameraPosition.x += Palette.pixelScaleX;
			else
				cameraPosition.x += diff - Palette.pixelScaleX;
		} else {
			cameraPosition.x = x;
		}
		if (yDiff > Palette.pixelScaleX || yDiff < -Palette.pixelScaleX) {
			float diff = yDiff * 0.05f;
			if (diff > Palette.pixelScaleX || diff < -Palette.pixelScaleX) {
				cameraPosition.y += diff;
			} else if (diff > 0)
				cameraPosition.y += Palette.pixelScaleX;
			else
				cameraPosition.y += diff - Palette.pixelScaleX;
		} else {
			cameraPosition.y = y;
		}
		// The rounded position goes to the camera, while cameraPosition keeps the fraction for the
		// next call.
		snapCamera(camera, cameraPosition.x, cameraPosition.y);
		camera.update();
		if (debugEnabled) {
			// Debug drawing works in physics units, hence the 0.01 factor.
			debugCamera.position.set(camera.position.x * 0.01f, camera.position.y * 0.01f, 0f);
			debugCamera.update();
		}
	}

	/**
	 * Set the camera to the given position, keeping the camera's position x and y
	 * within the edge bounds.
	 * 
	 * @param x
	 *            New x position of the camera
	 * @param y
	 *            New y position of the camera
	 */
	public void setCameraTarget(float x, float y) {
		x = Math.min(cameraBounds.width, Math.max(x, cameraBounds.x));
		y = Math.min(cameraBounds.height, Math.max(y, cameraBounds.y));

		cameraPosition.set(x, y);
		snapCamera(camera, x, y);
		camera.update();
		if (debugEnabled) {
			debugCamera.position.set(camera.position.x * 0.01f, camera.position.y * 0.01f, 0f);
			debugCamera.update();
		}
	}

	/**
	 * Places the camera at the given coordinates, rounded to the pixel grid.
	 * 
	 * @param x
	 *            New x position of the camera
	 * @param y
	 *            New y position of the camera
	 */
	private void snapCamera(OrthographicCamera camera, float x, float y) {
		// Multiplies by pixelScaleY, rounds to a whole number, then multiplies by pixelScaleX.
		camera.position.x = MathUtils.round(Palette.pixelScaleY * x) * Palette.pixelScaleX;
		camera.position.y = MathUtils.round(Palette.pixelScaleY * y) * Palette.pixelScaleX;
	}

	/**
	 * Half the zoomed viewport on each side keeps the view inside the score zone; with viewport
	 * width 800, zoom 1 and zone width 3000, x runs from 400 to 2600. This needs scoreZone, so it
	 * must run after a level is loaded.
	 */
	private void updateCameraBounds() {
		cameraBounds.x = camera.zoom * (camera.viewportWidth / 2);
		cameraBounds.width = scoreZone.getWidth() - cameraBounds.x;
		cameraBounds.y = camera.zoom * (camera.viewportHeight / 2);
		cameraBounds.height = scoreZone.getHeight() - cameraBounds.y;

	}

	/**
	 * Aims at the bubble's origin point, not its lower-left corner.
	 */
	private void followBubble() {
		if (bubble != null)
			smoothCameraTo(bubble.getX() + bubble.getOriginX(), bubble.getY() + bubble.getOriginY());

	}
	
	/**
	 * Returns the camera (0), the camera bounds (1) or false (2); any other query
	 * returns the given value.
	 */
	@Override
	public Object queryState(int queryConstant, Object queryValue) {
		switch(queryConstant) {
		case 0:
			queryValue = camera;
			break;
		case 1:
			queryValue = cameraBounds;
			break;
		case 2:
			queryValue = false;
			break;
		}
		return queryValue;
	}

	@Override
	public void loadAssets() {
		// Every atlas is queued and finishLoading blocks, so the assets.get calls in buildUi find
		// them loaded.
		levelAtlasNames = LevelTheme.getAtlasFiles(game.getSeasonId());
		for (String atlasName : levelAtlasNames) {
			assets.load(atlasName, TextureAtlas.class);
		}
		assets.load("levelloader-TexAtlas.atlas", TextureAtlas.class);

		assets.finishLoading();
		game.scene.preload(1);
		game.scene.resources.register(this);
		buildUi();
	}
	
	/**
	 * Reads the tilt input, moves the sensor knob and pushes the bubble
	 * accordingly; damps the bubble's spin past a threshold angle.
	 * 
	 * @param delta
	 *            Time passed since last frame.
	 */
	private void updateTilt(float delta) {
		// The knob eases 20% of the way to sensorTarget every frame, but the force update below
		// runs only every 0.1 s.
		sensorTimer += delta;
		sensorKnob.setPosition2(sensorKnob.getX() + 0.2f * (sensorTarget.x - sensorKnob.getX()), sensorKnob.getY() + 0.2f * (sensorTarget.y - sensorKnob.getY()));
		// Nothing is pushed while the bubble has no physics body.
		if (sensorTimer < 0.1f || bubble.getBody() == null) {
			return;
		}
		// Subtracting instead of resetting keeps the leftover time, so updates stay on a 0.1 s
		// rhythm.
		sensorTimer -= 0.1f;
		// Accelerometer X feeds the vertical axis (tiltX) and Y feeds the horizontal axis (tiltY).
		tiltX = Gdx.input.getAccelerometerX();
		tiltY = Gdx.input.getAccelerometerY();
		if (!hasAccelerometer) {// Simulate the accelerometer with the arrow keys.
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				tiltY = -10f;
			else if (Gdx.input.isKeyPressed(Keys.RIGHT))
				tiltY = 10f;			
			if (Gdx.input.isKeyPressed(Keys.DOWN))
				tiltX = 10f;
			else if (Gdx.input.isKeyPressed(Keys.UP))
				tiltX = -10f;
		}
		// After removing the bias, readings beyond ±tiltRange wrap around by twice tiltRange. With
		// tiltRange 10, a reading of 12 becomes -8.
		tiltX -= tiltBias;
		if (tiltX > tiltRange) {
			tiltX -= tiltRange + tiltRange;
		} else if (tiltX < -tiltRange) {
			tiltX += tiltRange + tiltRange;
		}
		// With tiltScale 0.5, a reading of 10 (one arrow key) becomes 5 and is clamped to 1, which
		// is full tilt.
		tiltX *= tiltScale;
		tiltY *= tiltScale;
		if (tiltX > 1)
			tiltX = 1;
		else if (tiltX < -1)
			tiltX = -1;

		if (tiltY > 1)
			tiltY = 1;
		else if (tiltY < -1)
			tiltY = -1;

		// sineIn softens small tilts: 0.5 becomes 1 - cos(pi/4), about 0.29. tiltX has its sign
		// flipped and tiltY keeps its sign.
		if (tiltX < 0)
			tiltX = Interpolation.sineIn.apply(-tiltX);
		else
			tiltX = -Interpolation.sineIn.apply(tiltX);

		if (tiltY < 0)
			tiltY = -Interpolation.sineIn.apply(-tiltY);
		else
			tiltY = Interpolation.sineIn.apply(tiltY);

		// Moves the knob target from the centre by up to half the bar's free travel; tiltY drives
		// horizontal movement and tiltX vertical.
		sensorTarget.set(sensorCenter.x + ((sensorBar.getWidth() - sensorKnob.getWidth()) / 2) * tiltY, sensorCenter.y + ((sensorBar.getHeight() - sensorKnob.getHeight()) / 2) * tiltX);

		tiltX *= forceScale;
		tiltY *= forceScale;

		velocity = bubble.getBody().getLinearVelocity();
		forceX = 0;
		forceY = 0;
		// Steer the velocity towards the tilt target.
		if (velocity.x < tiltY) {
			forceX = Math.min((tiltY - velocity.x) * 10, maxForce);
		} else if (velocity.x > tiltY) {
			forceX = -Math.min((velocity.x - tiltY) * 10, maxForce);
		}
		if (velocity.y < tiltX) {
			forceY = Math.min((tiltX - velocity.y) * 10, maxForce);
		} else if (velocity.y > tiltX) {
			forceY = -Math.min((velocity.y - tiltX) * 10, maxForce);
		}
		
		// Multiplying by mass makes the push work as an acceleration; timeScale is 0.5 at 30 fps,
		// which offsets the longer physics step.
		force.x = forceX * bubble.getBody().getMass() * timeScale;
		force.y = forceY * bubble.getBody().getMass() * timeScale;
		bubble.getBody().applyForceToCenter(force, true);
		// Past about 0.9 radians while still turning further the same way, starts a one-second
		// type 2 tween on the body whose target is minus half the current angular velocity.
		if (tiltTween == null) {
			if (bubble.getBody().getAngle() > spinUpThreshold) {
				if (bubble.getBody().getAngularVelocity() > 0) {
					tiltTween = Tween.create(bubble.getBody(), 2, 1).target(-bubble.getBody().getAngularVelocity() * 0.5f).start(tweenManager).setListener(new ClearSelectionRefListener(this));
				}
			} else if (bubble.getBody().getAngle() < spinDownThreshold) {
				if (bubble.getBody().getAngularVelocity() < 0)
					tiltTween = Tween.create(bubble.getBody(), 2, 1).target(-bubble.getBody().getAngularVelocity() * 0.5f).start(tweenManager).setListener(new ClearTargetRefListener(this));
			}
		}
	}

	/**
	 * Tries the themed name (name plus theme suffix) in every atlas before the plain name; returns
	 * null if no atlas has either.
	 */
	public NinePatch loadPatch(String patchName) {
		NinePatch patch;
		if (theme != null) {
			String themedName = patchName + theme.suffix;
			for (TextureAtlas atlas : atlases) {
				patch = atlas.createPatch(themedName);
				if (patch != null)
					return patch;
			}
		}
		for (TextureAtlas atlas : atlases) {
			patch = atlas.createPatch(patchName);
			if (patch != null)
				return patch;
		}
		return null;
	}

	
	@Override
	public void buildUi() {
		font = game.scene.font;
		// The shared font may have been scaled elsewhere, so it is reset before labels measure
		// text.
		font.getData().setScale(1);
		
		levelAtlas = assets.get("levelloader-TexAtlas.atlas", TextureAtlas.class);
		extraAtlasCount = 2;
		atlases = new TextureAtlas[levelAtlasNames.length + extraAtlasCount];
		for (int i = 0; i < levelAtlasNames.length; i++)
			atlases[i] = assets.get(levelAtlasNames[i], TextureAtlas.class);
		atlases[atlases.length - 2] = game.scene.resources.charactersAtlas;
		atlases[atlases.length - 1] = game.scene.atlas;

		// spriteBatch uses the game's fixed camera for screen-space overlays, while batch takes
		// the level camera.
		spriteBatch = new SpriteBatch();
		spriteBatch.setProjectionMatrix(game.camera.combined);

		// Gravity pulls straight down at 9.81 physics units per second squared; sleeping bodies
		// are allowed.
		physicsWorld = new World(new Vector2(0, -9.81f), true);
		debugRenderer = new Box2DDebugRenderer();

		gameObject = new NullEntity(null, atlases, new JsonValue(), theme);
		collisionBody = new CollisionBody(null, -1, null);
		levelState = new SelectionController(this);
		// Contacts in the world are reported to ContactHandler, which receives this screen.
		physicsWorld.setContactListener(new ContactHandler(this));

		debugCamera = new OrthographicCamera();
		debugCamera.setToOrtho(false, game.unitScale, game.scaledHeight);
		debugCamera.update();

		camera = game.createCamera();
		cameraPosition = new Vector2(camera.position.x, camera.position.y);

		cameraBounds = new Rectangle();
		// batch draws entities and popups with the level camera; render sets this again every
		// frame after the camera moves.
		batch.setProjectionMatrix(camera.combined);
		touchInput = new TouchDispatcher(game.camera);
		// Full-screen white patch used for the fade-in.
		fadeOverlay = new PatchItem(loadPatch("smallwhitebox"));
		fadeOverlay.setSize(game.designWidth, game.designHeight);

		titleLabel = new LabelActor(font);
		titleLabel.setBaseScale(0.8f);
		titleLabel.setAlign(Align.center);
		titleLabel.setX(game.designWidth / 2f);

		// Highscore
		highscoreLabel = new LabelActor(font, "");
		highscoreLabel.setBaseScale(0.65f);
		highscoreLabel.setAlign(Align.right);
		// Right-aligned, 40 units in from the top-right corner.
		highscoreLabel.setPosition2(game.designWidth - 40, game.designHeight - highscoreLabel.getHeight() - 40);

		// Title background
		titleBackground = new PatchItem(loadPatch("smallwhitebox"));
		titleBackground.setColor(Color.BLACK);
		titleBackground.setWidth(game.designWidth);

		savedPopup = new ActorGroup();
		
		SpriteGrid savedBG = new SpriteGridBuilder(levelAtlas.createSprite("volumepercentbg")).addColumn(22, 16).addColumn(82, 16).addRow(62, 16).build();
		final LabelActor savedText = new LabelActor(font, "Saved");
		savedText.setBaseScale(0.4f);
		savedText.setColor(LevelTheme.getLevelColor(0, game.getSeasonId()));
		// Background gets 60 units of width and 86 of height around the text.
		savedBG.setSize(savedText.getWidth() + 60, savedText.getHeight() + 46 + 40);

		savedText.setPosition2(30, 63);
		savedPopup.addChild(savedBG);
		savedPopup.addChild(savedText);

		// resetLevel loads the level and uses titleLabel, highscoreLabel, fadeOverlay and the
		// camera fields, so they must exist before this call.
		resetLevel();

		hasAccelerometer = Gdx.input.isPeripheralAvailable(Peripheral.Accelerometer);

		LayeredActor pauseActor = new LayeredActor(new SpriteItem(levelAtlas.createSprite("butpause")), new SpriteItem(levelAtlas.createSprite("butpauseh")), tweenManager, this);
		pauseActor.setPosition2(20, game.designHeight - pauseActor.getHeight() - 20);
		touchInput.addActor(pauseActor);
		overlays.add(pauseActor);

		sensorBar = new SpriteItem(levelAtlas.createSprite("sensorbar"));
		sensorKnob = new SpriteItem(levelAtlas.createSprite("sensornoob"));
		sensorBar.setPosition2(20, 20);
		// The knob's lower-left position when it is centred on the bar; tilt offsets are measured
		// from here.
		sensorCenter = new Vector2(sensorBar.getX() + (sensorBar.getWidth() / 2) - (sensorKnob.getWidth() / 2), sensorBar.getY() + (sensorBar.getHeight() / 2) - (sensorKnob.getHeight() / 2));
		sensorTarget = new Vector2(sensorCenter);
		sensorKnob.setPosition2(sensorCenter.x, sensorCenter.y);

		// Only the bar takes touches; the knob is drawn but not added to touchInput.
		touchInput.addActor(sensorBar);
		overlays.add(sensorBar);
		overlays.add(sensorKnob);

		pauseActor.setFilter(new ActionHandler(this));
		sensorBar.setName("Click to Adjust Device Angle");
		sensorBar.setTouchListener(new ButtonListener(this));

		inputAdapter = new GameInputAdapter(this);
		
		game.dispatchEvent(new Event(7, false));
	}

	@Override
	public InputProcessor[] getInputProcessors() {
		return new InputProcessor[] { touchInput };
	}

	@Override
	public boolean onBack() {

		// Opens a pause screen when the base class did not handle back; returns true either way,
		// so the back key is always consumed.
		if (!super.onBack()) {
			this.enterScreen(new PauseScreen(game, true));
		}
		return true;
	}
	
	/**
	 * Always returns true.
	 */
	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public String toJson() {
		return saveState().toJson();
	}

	@Override
	public void releaseResources() {
		if (atlases != null) {
			// The last atlases are shared and are not disposed here.
			for (int i = 0; i < atlases.length - extraAtlasCount; i++) {
				atlases[i].dispose();
			}
		}
		game.scene.reset();
		game.scene.resources.release();
		for (GameObject obj : entities)
			obj.destroy();
		entities.clear();
		// These checks matter when resources are released before buildUi has created them.
		if (physicsWorld != null)
			physicsWorld.dispose();
		if (debugRenderer != null)
			debugRenderer.dispose();
		if (spriteBatch != null)
			spriteBatch.dispose();
	}

	@Override
	public void show() {
		if (introPending) {
			// Compares the exact class so that subclasses never get the tap-to-play screen.
			if (this.getClass().equals(PlayScreen.class)) {
				this.enterScreen(new TapToPlayScreen(game));
			}
			introPending = false;
		}
		super.show();
	}

	@Override
	public void pause() {
		super.pause();
		// Opens a pause screen unless a parent screen that keeps this one is already showing.
		if (parentScreen == null)
			this.enterScreen(new PauseScreen(game, false));
		else if (!parentScreen.keepsPreviousScreen())
			this.enterScreen(new PauseScreen(game, false));
	}
	
	/**
	 * Clears all physics objects and reloads them with level file.
	 */
	public void reloadLevel() {
		// Resolves the level from the current page before anything is cleared.
		String levelPath = game.getSeasonFilePath(game.currentPage);
		// Clear everything so we can re-init.
		game.scene.reset();
		for (GameObject obj : entities)
			obj.destroy();
		entities.clear();
		// External levels are read by absolute path on desktop and from external storage
		// elsewhere; otherwise they come from internal files.
		FileHandle levelFile = game.useExternalFiles ? (Gdx.app.getType() == ApplicationType.Desktop ? Gdx.files.absolute(levelPath) : Gdx.files.external(levelPath)) : Gdx.files.internal(levelPath);
		// Remove all joints and bodies from the world.
		physicsWorld.clearForces();
		// Joints are destroyed before bodies; destroying a body also removes its joints, which
		// would leave stale entries in this array.
		Array<Joint> joints = new Array<Joint>();
		physicsWorld.getJoints(joints);
		while (joints.size > 0) {
			int i = joints.size - 1;
			Joint joint = joints.get(i);
			physicsWorld.destroyJoint(joint);
			joints.removeIndex(i);
		}
		Array<Body> bodies = new Array<Body>();
		physicsWorld.getBodies(bodies);
		while (bodies.size > 0) {
			int i = bodies.size - 1;
			Body body = bodies.get(i);
			// User data on the body and its fixtures is set to null before the body is destroyed.
			body.setUserData(null);
			for (Fixture fix : body.getFixtureList())
				fix.setUserData(null);
			physicsWorld.destroyBody(body);
			bodies.removeIndex(i);
		}
		// Steps the emptied world once before the new level creates its bodies.
		physicsWorld.step(timeStepSeconds, 10, 4);
		loadJson(levelFile.readString());
	}
	
	public void resetLevel() {
		// Cancels any pending step task from the previous attempt.
		timers.remove(timeStep);
		ArrayList<Integer> ignoreLevels = new ArrayList<Integer>();
		ignoreLevels.add(game.selectedLevel);
		// Passes the selected level as the value to ignore.
		PhysicsSprite.pendingTypes = GeometryUtil.pickUniqueRandoms(5, 3, ignoreLevels);
		reloadLevel();
		updateCameraBounds();
		// Jumps straight to the bubble instead of easing, so the level opens centred on it.
		setCameraTarget(bubble.getX() + bubble.getOriginX(), bubble.getY() + bubble.getOriginY());
		clearSelection();
		fadeInOverlay();
		// Starts looping music if none is playing; otherwise two tweens on a one-value accessor
		// fade from the current volume to 0 over 0.5 s, then from 0 to musicVolume over 0.25 s
		// after a 0.6 s delay.
		if (!game.scene.music.isPlaying()) {
			game.scene.music.setLooping(true);
			game.scene.music.setVolume(game.musicVolume);
			game.scene.music.play();
		} else {
			FloatArrayAccessor accessor = new FloatArrayAccessor(1);
			Tween.create(accessor, 0, 0.5f).from2(game.scene.music.getVolume()).target(0).setCallback(new MusicVolumeListener(this)).start(tweenManager);
			Tween.create(accessor, 0, 0.25f).from2(0).target(game.musicVolume).setDelay(0.6f).setListener(new MusicRestartListener(this)).setCallback(new SoundVolumeListener(this)).start(tweenManager);
		}
	}
	
	@Override
	public void render(float delta) {
		
		deltaTime = delta;

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// A screen on top that keeps this one pauses the simulation.
		if (parentScreen != null && parentScreen.keepsPreviousScreen()) {
			deltaTime = 0;
		} else {
			// Elapsed time, tilt and physics advance only while no covering parent screen is open.
			elapsedTime += deltaTime;

			sampleTime += deltaTime;
			sampleFrames++;

			// Once a second the step becomes the average frame time: 30 frames in 1.02 s give a
			// 0.034 s step and a timeScale of about 0.49.
			if (sampleTime > 1f) {
				timeStepSeconds = sampleTime / sampleFrames;
				timeScale = (1f / 60f) / timeStepSeconds;
				sampleTime = 0;
				sampleFrames = 0;
			}

			// Forces are applied before the step and the camera follows after it, so the view
			// tracks the bubble's new position.
			updateTilt(deltaTime);
			physicsWorld.step(timeStepSeconds, 10, 4);
			followBubble();

		}
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (GameObject entity : entities) {
			entity.draw(batch);
		}

		for (SceneActor actor : popups) {
			actor.draw(batch);
		}
		batch.end();

		// Second pass in screen space: HUD overlays first, then the base screen's actors on top.
		spriteBatch.begin();
		for (SceneActor actor : overlays) {
			actor.draw(spriteBatch);
		}
		
		for (SceneActor actor : actors) {
			actor.draw(spriteBatch);
		}
		spriteBatch.end();

		if (debugEnabled)
			debugRenderer.render(physicsWorld, debugCamera.combined);

		// Timers and tweens get deltaTime, which is 0 while paused, so they freeze too; act still
		// receives the real delta.
		timers.update(deltaTime);
		tweenManager.update(deltaTime);

		act(delta);
	}

	/**
	 * Also resets the step counter and elapsed time, so the next restore starts from the
	 * beginning.
	 */
	public void clearSelection() {
		selectedPoint = null;
		continues = 0;
		elapsedTime = 0;
	}

	public void restoreCollectibles() {

		// Puts back each inactive collectible that is missing from entities, at its load-order
		// index clamped to the list size.
		for (int i = 0; i < collectibles.size(); i++) {
			PhysicsSprite collectible = collectibles.get(i);
			if (!collectible.active && !entities.contains(collectible)) {
				int index = (Integer) collectible.getUserData();
				if (index > entities.size())
					index = entities.size();
				entities.add(index, collectible);
			}
		}

		// Every entity, reinserted ones included, gets onReset.
		for (GameObject obj : entities)
			obj.onReset();

		// With a selected point, the bubble is centred on it plus the point's offsets, and the
		// saved elapsed time comes back.
		if (selectedPoint != null) {
			elapsedTime = savedElapsed;

			bubble.setPosition2(selectedPoint.getX() + selectedPoint.getOriginX() - bubble.getOriginX() + selectedPoint.offsetX, selectedPoint.getY() + selectedPoint.getOriginY() - bubble.getOriginY() + selectedPoint.offsetY);

			// Physics position is the origin point times 0.01, with the angle reset to 0.
			bubble.getBody().setTransform((bubble.getX() + bubble.getOriginX()) * 0.01f, (bubble.getY() + bubble.getOriginY()) * 0.01f, 0);
		} else
			clearSelection();

		fadeInOverlay();

	}

	public void fadeInOverlay() {
		// Adds the overlay only once, so repeated calls restart the fade instead of stacking
		// copies.
		if (!overlays.contains(fadeOverlay))
			overlays.add(fadeOverlay);
		fadeOverlay.setAlpha(1);
		// Fades from opaque to clear over 0.5 s; the listener is called when the tween ends.
		Tween.create(fadeOverlay, 3, 0.5f).target(0).setListener(new RemoveBubbleListener(this)).setEasing(Interpolation.sineOut).start(tweenManager);
	}

	public void showLevelTitle() {
		// Uses titleLabel as the marker for whether the title group is already in overlays.
		if (!overlays.contains(titleLabel)) {
			overlays.add(titleBackground);
			overlays.add(titleLabel);
			if (highscoreReached)
				overlays.add(highscoreLabel);
		}
		// Cancels running fades so a repeated call restarts the sequence cleanly.
		tweenManager.cancelTarget(titleBackground);
		tweenManager.cancelTarget(titleLabel);
		tweenManager.cancelTarget(highscoreLabel);

		titleLabel.setAlpha(0);
		titleBackground.setAlpha(0);
		highscoreLabel.setAlpha(0);
		// Background is 200 units taller than the label and centred on it vertically.
		titleBackground.setHeight(titleLabel.getHeight() + 200);
		titleBackground.setY(titleLabel.getY() + (titleLabel.getHeight() - titleBackground.getHeight()) / 2);
		// Each element fades in after 0.5 s and starts fading out at 2 s; the background only
		// reaches half alpha.
		Tween.create(titleBackground, 3, 0.5f).setDelay(0.5f).target(0.5f).setEasing(Interpolation.fade).start(tweenManager);
		Tween.create(titleBackground, 3, 0.5f).setDelay(2f).target(0).setEasing(Interpolation.fade).start(tweenManager);
		if (highscoreReached) {
			Tween.create(highscoreLabel, 3, 0.5f).setDelay(0.5f).target(1).setEasing(Interpolation.fade).start(tweenManager);
			Tween.create(highscoreLabel, 3, 0.5f).setDelay(2f).target(0).setEasing(Interpolation.fade).start(tweenManager);
		}
		Tween.create(titleLabel, 3, 0.5f).setDelay(0.5f).target(1).setEasing(Interpolation.fade).start(tweenManager);
		Tween.create(titleLabel, 3, 0.5f).setDelay(2f).target(0).setListener(new RemovePairListener(this)).setEasing(Interpolation.fade).start(tweenManager);
	}

	public void showStatusPanel() {
		SpriteGrid grid;
		LabelActor label;
		EscapePoint display;
		// Built once with three fixed children (grid, count label, escape-point icon); later calls
		// remove any item children added after them.
		if (statusPanel == null) {
			statusPanel = new ActorGroup();
			grid = new SpriteGridBuilder(levelAtlas.createSprite("roundbox")).addCenteredColumn(16).addCenteredRow(16).build();
			label = new LabelActor(font);
			label.setBaseScale(0.9f);
			display = new EscapePoint(null, atlases, new JsonValue(), theme);
			statusPanel.addChild(grid);
			statusPanel.addChild(label);
			statusPanel.addChild(display);
		} else {
			statusPanel.setPosition2(0, 0);
			while (statusPanel.getChildCount() > 3)
				statusPanel.removeChildAt(3);
			grid = (SpriteGrid) statusPanel.getChild(0);
			grid.setColor(0, 0, 0, 0);
			label = (LabelActor) statusPanel.getChild(1);
			display = (EscapePoint) statusPanel.getChild(2);
		}

		if (!overlays.contains(statusPanel)) {
			overlays.add(statusPanel);
		}

		ArrayList<Object> items = new ArrayList<Object>();
		tweenManager.cancelTarget(statusPanel);
		tweenManager.cancelTarget(grid);

		// Each active collectible is rebuilt as a new display object from its saved state.
		for (int i = 0; i < collectibles.size(); i++) {
			PhysicsSprite collectible = collectibles.get(i);
			if (collectible.active) {
				items.add(LevelFactory.createLevel(collectible.getState(), null, atlases, "", theme));
			}
		}
		// The label shows the count out of 3, for example "2/3".
		label.setText(items.size() + "/3");

		grid.setSize(display.getWidth() + label.getWidth() + 330, 480);

		display.setPosition2(150, grid.getHeight() - display.getHeight() - 60);
		label.setPosition2(display.getX() + display.getWidth() + 30, display.getY() + (display.getHeight() - label.getHeight()) / 2);

		// Centres items spaced 160 apart: width 600 with 3 items gives (600 - 320) / 2 = 140, so
		// items sit at x 140, 300 and 460.
		float centerPoint = (grid.getWidth() - ((items.size() - 1) * 160)) / 2;
		for (int i = 0; i < items.size(); i++) {
			GameObject object = (GameObject) items.get(i);
			object.setPosition2(i * 160 + centerPoint, 80);
			statusPanel.addChild(object);

		}
		statusPanel.setAlpha(0);
		statusPanel.setPosition2((game.designWidth - grid.getWidth()) / 2, (game.designHeight - grid.getHeight()) / 2);

		Tween.create(statusPanel, 3, 0.5f).target(1).setEasing(Interpolation.fade).start(tweenManager);
		Tween.create(statusPanel, 3, 0.5f).setDelay(2f).target(0).setListener(new RemoveStatusPanelListener(this)).setEasing(Interpolation.fade).start(tweenManager);
		// The grid's colour fades from clear to black at 0.3 alpha in step with the panel.
		Tween.create(grid, 10, 0.5f).from(0, 0, 0, 0).target(0, 0, 0, 0.3f).setEasing(Interpolation.fade).start(tweenManager);
		Tween.create(grid, 10, 0.5f).setDelay(2f).target(0, 0, 0, 0).setEasing(Interpolation.fade).start(tweenManager);

	}

	@Override
	public void loadJson(String data) {
		loadLevel(new JsonCodec().parseJson(data));
	}

	public void loadLevel(JsonValue json) {
		// With no theme key, the previous theme stays in effect.
		String theme = json.getString("theme", (String) null);
		if (theme != null)
			this.theme = new ThemeVariant(theme);
		JsonValue entities = json.getJson("b2objects", new JsonValue());

		this.entities = new ActorFactory(this.theme).load(physicsWorld, atlases, entities);

		bubble = null;
		scoreZone = null;
		collectibles.clear();
		boolean loadedEscapePoint = false;
		for (int i = 0; i < this.entities.size(); i++) {
			GameObject object = this.entities.get(i);
			// Type 0 is the bubble, 3 the score zone, 4 marks that an escape point exists, and 15
			// is a collectible.
			switch (object.type) {
			case 0:
				bubble = (Bubble) object;
				break;
			case 3:
				scoreZone = (ScoreZone) object;
				break;
			case 4:
				loadedEscapePoint = true;
				break;
			case 15:
				PhysicsSprite item = (PhysicsSprite) object;
				// i is the position before sorting; the sprite's user data holds the index in
				// collectibles.
				item.setUserData(i);
				item.getSprite().setUserData(collectibles.size());
				collectibles.add(item);
				break;
			}
		}
		// Missing bubble, end point or score zone get default objects, so later code can use
		// bubble and scoreZone without null checks.
		if (bubble == null) {
			bubble = new Bubble(physicsWorld, atlases, "", this.theme);
			this.entities.add(bubble);
		}
		if (!loadedEscapePoint) {
			this.entities.add(new LevelEnd(physicsWorld, atlases, "", this.theme));
		}
		if (scoreZone == null) {
			scoreZone = new ScoreZone(physicsWorld, atlases, "", this.theme);
			this.entities.add(scoreZone);
		}
		highscoreTime = scoreZone.highscoreTime;
		// Sorting runs after the defaults are added, so they are placed in drawing order too.
		Collections.sort(this.entities, new SortOrderComparator());

		highscoreReached = false;
		String levelName = (String) game.seasonNames.get(game.currentPage);
		JsonValue levelData = game.seasonData.getJson(levelName, new JsonValue());
		int levelScore = levelData.getInt("score", 0);
		// A stored score above 100000 switches on the highscore label for this level.
		if (levelScore > 100000) {
			highscoreReached = true;
			highscoreLabel.setText("Highscore " + levelScore);
		}

		titleLabel.setText(LevelTheme.getLevelTitle(game.getSeasonId(), false) + " - Level " + (String) game.seasonNames.get(game.currentPage));
		// An optional "title" entry is added as a second line under the season and level name.
		int index = json.indexOf("title");
		levelTitle = null;
		if (index > -1) {
			levelTitle = json.getStringAt(index);
			titleLabel.setText(titleLabel.getText() + "\n" + levelTitle);
		}
		// Placed after the text is set, because the label's height depends on its number of lines.
		titleLabel.setY(game.designHeight - titleLabel.getHeight() - 300);
		showLevelTitle();
	}

	@Override
	public float getDelta() {
		return deltaTime;
	}

	/**
	 * Writes the same keys loadLevel reads: theme suffix, optional title and the serialised
	 * entities under "b2objects".
	 */
	public JsonValue saveState() {
		JsonValue json = new JsonValue();
		if (theme != null) {
			json.putString("theme", theme.suffix);
		}
		if (levelTitle != null) {
			json.putString("title", levelTitle);
		}
		json.putJson("b2objects", new ActorFactory(theme).toProperties(entities));
		return json;
	}

	public void popUpAt(SceneActor actor) {
		// Centres the popup above the actor, kept below the top of the score zone, then fades it
		// in and fades it out after 1.5 s.
		if (!popups.contains(savedPopup))
			popups.add(savedPopup);
		tweenManager.cancelTarget(savedPopup);
		savedPopup.setAlpha(0);
		savedPopup.setPosition2(actor.getX() + (actor.getWidth() - savedPopup.getWidth()) / 2, actor.getY() + actor.getHeight());
		if (savedPopup.getY() > scoreZone.getHeight() - savedPopup.getHeight())
			savedPopup.setY(scoreZone.getHeight() - savedPopup.getHeight());
		Tween.create(savedPopup, 3, 0.5f).target(1).setEasing(Interpolation.fade).start(tweenManager);
		Tween.create(savedPopup, 3, 0.5f).setDelay(1.5f).target(0).setListener(new RemovePopupListener(this)).setEasing(Interpolation.fade).start(tweenManager);
	}

	/**
	 * Ratio of a 60 Hz step to the measured step; 1 at 60 fps.
	 */
	float timeScale = 1;
	/**
	 * Time gathered towards the next 0.1 s tilt update.
	 */
	float sensorTimer = 0;
	/**
	 * Angle limits in radians, as Box2D reports body angles, beyond which spin damping starts.
	 */
	private float spinUpThreshold = 0.9f;
	private float spinDownThreshold = -0.9f;
	/**
	 * Subtracted from the raw X reading before the wrap-around, so the zero-tilt angle can be
	 * moved.
	 */
	float tiltBias = 0;

	float tiltScale = 0.5f;
	float tiltDamping = 0.4f;
	
}
