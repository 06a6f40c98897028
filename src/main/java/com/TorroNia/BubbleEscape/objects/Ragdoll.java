/*
 * Builds a jointed cartoon figure from atlas sprites, keeps it busy with a stream of randomly
 * picked scripted tween animations, and can give it a Box2D box body. load creates every part,
 * pins each one to a parent at fractional offsets, sets rest angles and bounds, sorts the parts
 * for drawing and starts the idle timer. Each frame, draw or onTimeStep advances the idle clock,
 * lets updateIdle start a new handleEvent script once elapsed passes nextAction, and then steps
 * the shared TweenManager. setState queues a jump behind the running animation by pushing
 * nextAction forward. Most transform setters and getters just forward to the torso part.
 */
package com.TorroNia.BubbleEscape.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.ActorWrapper;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A GameObject and Bubble whose visible shape is the torso part plus every part hung from it.
 * Position, rotation, scale, origin and the bounds getters all read the torso or values computed
 * in load, so calling them before load reaches a null torso or zero bounds.
 */
public class Ragdoll extends GameObject implements Bubble
{
	/**
	 * Single-frame sequence behind the mouth wrapper. It is built in load with the shared
	 * animator, like the brow and eye sequences.
	 */
	ActorSequence mouthGroup;
	/**
	 * The one fixture createFixture adds to the Box2D body. It stays null when no world was given.
	 */
	Fixture body_fixture;		
	/**
	 * Taken from Gdx.app's application listener in load. draw reads each frame's delta from its
	 * current screen, so draw cannot run before load.
	 */
	BubbleEscapeGame game;
	/**
	 * The 22 part wrappers in draw order. load builds the list and setZOrder re-sorts it. draw,
	 * setAlpha and both setColor overloads walk this list, and nothing outside it is drawn.
	 */
	ArrayList parts;
	/**
	 * One tween manager for every animation of this figure, including the brow, eye and mouth
	 * sequences created in load. It is stepped once per draw or onTimeStep, so queued tweens only
	 * advance while one of those is being called.
	 */
	TweenManager animator;
	/**
	 * Bounds set once in load from part sizes. legHeight backs getOffsetY, bodyWidth backs
	 * getBoundsWidth, bodyHeight backs getBoundsHeight and headOffset backs getBodyOffsetY.
	 * contains, createFixture and the jumps in setState all size their boxes and heights from
	 * these values.
	 */
	float legHeight;
	float bodyWidth;
	float bodyHeight;
	float headOffset;
	/**
	 * Rest angles of the arm joints, 20 and -20 after load. The left limbs use the negated value,
	 * so the left upper arm rests at -20 and the right at 20. Nearly every script ends with tweens
	 * toward these same signed values, which is what returns the pose to how load left it.
	 */
	float upperArmAngle;
	float lowerArmAngle;
	/**
	 * Frame time read from the game's screen at the top of draw and handed to updateIdle and
	 * animator in that same call.
	 */
	float delta;
	/**
	 * Idle clock in seconds since the current idle animation began. updateIdle resets it to 0 when
	 * it passes nextAction, and setState reads it to turn nextAction into the time still
	 * remaining.
	 */
	float elapsed;
	/**
	 * Torso position captured by the first setState call, with (0, 0) acting as the
	 * not-yet-captured marker. The jumps tween the torso up from homeY and back down to it.
	 */
	float homeX;
	float homeY;
	/**
	 * One-slot value holder driven by the endless tween that startIdleTimer creates.
	 */
	FloatArrayAccessor idleSequence;
    /**
     * Root of the part tree. load attaches body and both upper legs to it, and every other part
     * hangs from those. All position, scale, rotation and origin calls on this object go to the
     * torso alone.
     */
    ActorWrapper torso;
    ActorWrapper upperLegL;
    ActorWrapper upperLegR;
    ActorWrapper lowerLegL;
    ActorWrapper lowerLegR;
    ActorWrapper shoeL;
    ActorWrapper shoeR;
    ActorWrapper body;
    ActorWrapper head;
    ActorWrapper upperArmL;
    ActorWrapper upperArmR;
    ActorWrapper lowerArmL;
    ActorWrapper lowerArmR;
    ActorWrapper palmL;
    ActorWrapper palmR;
    ActorWrapper browL;
    ActorWrapper browR;
    ActorWrapper mouth;
    ActorWrapper eyeL;
    ActorWrapper eyeR;
    ActorWrapper eyeballL;
    ActorWrapper eyeballR;
    /**
     * Sequences wrapped by browL, browR, eyeL and eyeR. Each eye sequence holds two frames and
     * each brow sequence holds one.
     */
    ActorSequence browGroupL;
    ActorSequence browGroupR;    
    ActorSequence eyeGroupL;
    ActorSequence eyeGroupR;
	/**
	 * Gates the updateIdle call in draw and onTimeStep. While it is false the idle clock stands
	 * still and no new script starts. Tweens already queued keep moving, because animator is still
	 * updated.
	 */
	boolean animating = true;
	float stepSize = 0.0025f;
	float spinRate = 0.0f;
	/**
	 * Seconds on the elapsed clock at which the next idle script may start. updateIdle sets it
	 * from handleEvent's millisecond result divided by 1000, and setState pushes it forward past a
	 * queued jump.
	 */
	float nextAction = 0.0f;
		
	/**
	 * Passes the constant 17 and the given world, atlases, player and theme to GameObject. No
	 * parts are built here, so load must run before any drawing, hit test or torso-backed getter.
	 */
	public Ragdoll (World world, TextureAtlas[] atlases, String player, ThemeVariant theme)
	{
		super(17, world, atlases, player, theme);
	}

	// Endless zero-length tween whose callback fires every update
	private void startIdleTimer ()
	{
		// The tween acts on this single slot, index 0, with a value of 0.
		idleSequence = new FloatArrayAccessor(1);
		// Must run after animator exists, which is why load calls it last. The listener is given
		// this figure.
		Tween.create(idleSequence, 0, 0f).repeat(-1).setListener(new BubbleBlinkAnimatorA(this)).start(animator);
	}

	/**
	 * Plays script id 100 to 115 by queuing tweens on animator, with each stage offset by
	 * setDelay. It returns the total length in milliseconds: the last stage's delay plus its
	 * duration, times 1000. Joint tweens use channel 12, and the last stage of most scripts
	 * targets the rest angles from load, so scripts join without a jump. Ids 200 and 201 set two
	 * rotations directly, and they and unknown ids return 0. param is never read.
	 */
	@Override
	public int handleEvent (int id, Object param)
	{
		switch (id)
		{
		// Three one-second stages start at 0, 1 and 2 s. The legs move in half-second beats: the
		// left at 0.5 and 1.0 s, the right at 0 and 1.5 s. The last stage ends at 2 + 1 = 3 s,
		// which gives 3000.
		case 100:
		{
			// Stage one sets the lower arms to 0 in 0.5 s while body, head and upper arms swing
			// for a full second.
			Tween.create(lowerArmL, 12, 0.5f).from(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 1.0f).from(-45f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 1.0f).from(30f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.5f).setDelay(0.5f).from(-25f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 1.0f).from(-120f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 1.0f).from(60f).setEasing(Interpolation.pow2).start(animator);
			// Stage two at 1 s uses the opposite signs for body and head, with new values for the
			// upper arms.
			Tween.create(body, 12, 1.0f).from(45f).setDelay(1.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 1.0f).from(-30f).setDelay(1.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).setDelay(1.5f).from(25f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 1.0f).from(-60f).setDelay(1.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 1.0f).from(120f).setDelay(1.0f).setEasing(Interpolation.pow2).start(animator);
			// Stage three at 2 s brings every tweened joint to rest: 0 for body, head and legs,
			// and the signed rest angles for both arm segments.
			Tween.create(body, 12, 1.0f).from(0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 1.0f).from(0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 1.0f).from(0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 1.0f).from(0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 1.0f).from(-upperArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 1.0f).from(upperArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 1.0f).from(-lowerArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 1.0f).from(lowerArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(animator);
			return 3000;
		}
		// MathUtils.random(2) returns 0, 1 or 2, which raises both arms, the right arm only or the
		// left arm only. Each branch raises for 0.75 s and returns for 0.75 s, so the result is
		// 1500 whichever branch ran.
		case 101:
			switch (MathUtils.random(2))
			{
			case 0:
				Tween.create(upperArmR, 12, 0.75f).from(150f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.75f).from(-150f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.75f).from(30f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.75f).from(-30f).setEasing(Interpolation.pow2).start(animator);
				// The return starts at 0.75 s, exactly when the raise ends, and targets the signed
				// rest angles.
				Tween.create(upperArmL, 12, 0.75f).from(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.75f).from(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.75f).from(-lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.75f).from(lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				break;
			case 1:
				Tween.create(upperArmR, 12, 0.75f).from(150f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.75f).from(30f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.75f).from(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.75f).from(lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				break;
			case 2:
				Tween.create(upperArmL, 12, 0.75f).from(-150f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.75f).from(-30f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.75f).from(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.75f).from(-lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
				break;
			default:
				break;
			}
			return (int)((0.75f + 0.75f) * 1000);
		// Body and head sway to alternating sides over three stages, then a 0.75 s return follows.
		// use_delay starts at 0.75 + 1 = 1.75 and grows to 2.75 for the return, so the result is
		// (2.75 + 0.75) * 1000 = 3500.
		case 102:
		{
			Tween.create(upperArmR, 12, 0.75f).from(45).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.75f).from(0).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.75f).from(0).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.75f).from(90).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.75f).from(20).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 0.75f).from(-20).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.75f).from(45).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.75f).from(0).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 1.0f).from(0).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 1.0f).from(-45).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 1.0f).from(-90).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 1.0f).from(0).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 1.0f).from(-20).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 1.0f).from(20).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			// The legs use half-second tweens staggered by half a second: the right leg at 0.75 s
			// and the left at 1.25 s. Both finish by 1.75 s, when the next stage begins.
			Tween.create(upperLegR, 12, (1.0f/2.0f)).from(0).setDelay(0.75f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, (1.0f/2.0f)).from(-45).setDelay((1.0f  / 2.0f)  + 0.75f).setEasing(Interpolation.pow2).start(animator);
			float use_delay = 0.75f + 1.0f;
			Tween.create(upperArmR, 12, 1.0f).from(45).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 1.0f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 1.0f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 1.0f).from(90).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 1.0f).from(20).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 1.0f).from(-20).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			// The third stage keeps the same stagger: the left leg at 1.75 s and the right at 2.25
			// s, both done by 2.75 s when the return starts.
			Tween.create(upperLegR, 12, (1.0f/2.0f)).from(45).setDelay((1.0f  / 2.0f) + use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, (1.0f/2.0f)).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			use_delay += 1.0f;
			Tween.create(upperArmL, 12, 0.75f).from(-upperArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.75f).from(upperArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.75f).from(-lowerArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.75f).from(lowerArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);		
			Tween.create(body, 12, 0.75f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 0.75f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.75f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.75f).from(0).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((use_delay + 0.75f) * 1000);
		}
		// The arms rise for 0.75 s. From 0.75 s the arms and body oscillate on 0.25 s yoyo tweens
		// with repeat(11). The body tween uses channel 1 rather than 12, with a value of 5% of the
		// body height.
		case 103:
		{
			Tween.create(upperArmR, 12, 0.75f).from(70f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.75f).from(-70f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.75f).from(90f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.75f).from(-90f).setEasing(Interpolation.pow2).start(animator);
			// The four arm tweens and the body tween share delay, duration, repeat count and
			// easing, so they stay in step.
			Tween.create(upperArmR, 12, 0.25f).from(90f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(animator);			
			Tween.create(upperArmL, 12, 0.25f).from(-90f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.25f).from(70f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.25f).from(-70f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 1, 0.25f).from(-body.getHeight() * 0.05f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(animator);
			// The oscillation counts as twelve runs of 0.25 s: 0.75 + (0.25 + 11 * 0.25) = 3.75 s,
			// and the 0.75 s return makes 4500 ms. Changing repeat(11) or the 0.25 s duration
			// above needs the same change here.
			float use_delay = 0.75f + (0.25f + 11 * 0.25f);
			Tween.create(upperArmL, 12, 0.75f).from(-upperArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.75f).from(upperArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.75f).from(-lowerArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.75f).from(lowerArmAngle).setDelay(use_delay).setEasing(Interpolation.pow2).start(animator);	
			return (int)((use_delay + 0.75f) * 1000);
		}
		// A 0.5 s pose that lifts the right leg, three body rocks, then a return. target tracks
		// the running delay: each loop pass adds two 0.5 s tweens, so target goes 0 → 1 → 2 → 3.
		case 104:
		{
			float target = 0.0f;
			Tween.create(upperLegR, 12, 0.5f).from(60f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(-120f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(-30f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			for (int i=0; i<3; i++)
			{
				// On the first pass this body tween starts at 0, alongside the opening pose
				// tweens.
				Tween.create(body, 12, 0.5f).from(10f).setDelay(target).setEasing(Interpolation.pow2).start(animator);
				float next = target + 0.5f;
				Tween.create(body, 12, 0.5f).from(-10f).setDelay(next).setEasing(Interpolation.pow2).start(animator);
				target = next + 0.5f;
			}
			// The return stage starts at target = 3.0 s, so the result is (3.0 + 0.5) * 1000 =
			// 3500.
			Tween.create(body, 12, 0.5f).from(0f).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(0f).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			return (int)((target + 0.5f) * 1000);
		}
		// random(1) returns 0 or 1 and chooses which upper arm spins. The second branch mirrors
		// the first's signs and parts. Timeline: opening pose from 0 to 0.5 s, eased-in spin stage
		// from 0.5 to 1.0 s, four linear 0.35 s runs from 1.0 s, an eased-out stage at 2.4 s and
		// the return at 2.9 s.
		case 105:
		{
			float target;
			if (MathUtils.random(1) == 0)
			{
				Tween.create(upperLegR, 12, 0.5f).from(30f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(10f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float spin_delay = 0.0f + 0.5f;
				// The spinning arm gets a value pair through from2 and from: its rest angle and
				// 360 for this eased-in stage, then 0 and 360 for the unseased loop and the
				// pow2Out stage after it.
				Tween.create(upperArmL, 12, 0.5f).from2(-upperArmAngle).from(360f).setDelay(spin_delay).setEasing(Interpolation.pow2In).start(animator);
				float loop_delay = 0.5f + spin_delay;
				Tween.create(upperArmL, 12, 0.35f).repeat(3).from2(0f).from(360f).setDelay(loop_delay).start(animator);
				// The loop counts as repeat + 1 = 4 runs of 0.35 s, so stop_delay = 1.0 + 1.4 =
				// 2.4 s and end_delay = 2.9 s. The result, (2.9 + 0.5) * 1000, is about 3400 ms.
				float stop_delay = loop_delay + (3 + 1.0f) * 0.35f;
				Tween.create(upperArmL, 12, 0.5f).from2(0f).from(360f).setDelay(stop_delay).setEasing(Interpolation.pow2Out).start(animator);
				float end_delay = stop_delay + 0.5f;
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				// The spinning arm's return tween is the only tween in this branch that carries a
				// listener. The listener is given this figure.
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).setListener(new ResetRagdollArmRotation(this)).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				target = end_delay + 0.5f;
			}
			else
			{
				Tween.create(upperLegL, 12, 0.5f).from(-30f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(-10f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float spin_delay = 0.0f + 0.5f;
				Tween.create(upperArmR, 12, 0.5f).from2(upperArmAngle).from(-360f).setDelay(spin_delay).setEasing(Interpolation.pow2In).start(animator);
				float loop_delay = 0.5f + spin_delay;
				Tween.create(upperArmR, 12, 0.35f).repeat(3).from2(0f).from(-360f).setDelay(loop_delay).start(animator);
				float stop_delay = loop_delay + (3 + 1.0f) * 0.35f;
				Tween.create(upperArmR, 12, 0.5f).from2(0f).from(-360f).setDelay(stop_delay).setEasing(Interpolation.pow2Out).start(animator);
				float end_delay = stop_delay + 0.5f;
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				// Mirror of the first branch's listener-carrying return: here it is the right arm,
				// with its own listener class.
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).setListener(new RotationResetA2(this)).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				target = end_delay + 0.5f;
			}
			return (int)(target * 1000);
		}
		// After a 0.5 s pose, limbs and body swing on repeat(3) yoyo tweens from 0.5 s. These
		// count as four 0.5 s runs, so end_delay = 0.5 + 2.0 = 2.5 s and the result is (0.5 + 2.5)
		// * 1000 = 3000.
		case 106:
		{
			Tween.create(upperLegR, 12, 0.5f).from(60f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(-75f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-60f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(60f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(5f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float target = 0.0f + 0.5f;
			Tween.create(upperLegL, 12, 0.5f).from(-60f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.5f).from(75f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(60f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(-60f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(-5f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(0f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(0f).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setYoyo(true).repeat(3).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			float end_delay = target + (3 + 1.0f) * 0.5f;
			Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((0.5f + end_delay) * 1000);
		}
		// random(1) picks a side, and each branch mirrors the other's signs and parts. The head
		// tweens use channel 0 with values of 2% of the head width, while the joints use channel
		// 12.
		case 107:
		{
			float target;
			if (MathUtils.random(1) == 0)
			{
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmL, 12, 0.5f).from(-45f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.5f).from(-head.getWidth() * 0.02f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(25f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float loop_delay = 0.5f + 0.0f;
				// Forearms, head and lower leg share the 0.3 s duration, repeat(6) and delay, so
				// they shake together.
				Tween.create(lowerArmR, 12, 0.3f).from(60f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.3f).from(60f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.3f).from(head.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.3f).from(-25f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				// repeat(6) counts as seven 0.3 s runs, so end_delay = 0.5 + 2.1 = 2.6 s and the
				// result is about 3100 ms.
				float end_delay = loop_delay + 0.3f * (6 + 1.0f);
				Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				target = end_delay + 0.5f;
			}
			else
			{
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmL, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 0.5f).from(45f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(body, 12, 0.5f).from(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.5f).from(head.getWidth() * 0.02f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-25f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float loop_delay = 0.5f + 0.0f;
				Tween.create(lowerArmL, 12, 0.3f).from(-60f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.3f).from(-60f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.3f).from(-head.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.3f).from(25f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
				// Uses the same count as the first branch, so both sides return the same length.
				float end_delay = loop_delay + 0.3f * (6 + 1.0f);
				Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 0, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
				target = end_delay + 0.5f;
			}
			return (int)(target * 1000);
		}
		// The arms stay high while body and head rock: a 0.5 s pose, then repeat(6) yoyo tweens of
		// 0.5 s counted as seven runs. end_delay = 0.5 + 3.5 = 4.0 s and the result is (4.0 + 0.5)
		// * 1000 = 4500.
		case 108:
		{
			Tween.create(upperArmR, 12, 0.5f).from(125f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-155f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(45f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 0.5f).from(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float loop_delay = 0.5f + 0.0f;
			Tween.create(body, 12, 0.5f).from(-15f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 0.5f).from(15f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(155f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-125f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-45f).setYoyo(true).repeat(6).setDelay(loop_delay).setEasing(Interpolation.pow2).start(animator);
			float end_delay = loop_delay + 0.5f * (6 + 1.0f);
			Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(head, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((end_delay + 0.5f) * 1000);
		}
		// Both lower arms spin in one direction. spin starts at 360, and random(1) == 0 flips it
		// to -360. There is a 0.1 s settle, six 0.3 s spin runs from 0.1 s, then a 0.1 s return:
		// end_delay = 1.8 + 0.1 = 1.9 s, so the result is about 2000 ms.
		case 109:
		{
			float spin = 360.0f;
			if (MathUtils.random(1) == 0)
			{
				spin = -360.0f;
			}
			Tween.create(lowerArmL, 12, 0.1f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.1f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float spin_delay = 0.0f + 0.1f;
			// The spin runs have no easing, and both lower arms share one value pair, so they turn
			// the same way.
			Tween.create(lowerArmR, 12, 0.3f).from2(spin).from(0f).repeat(5).setDelay(spin_delay).start(animator);
			Tween.create(lowerArmL, 12, 0.3f).from2(spin).from(0f).repeat(5).setDelay(spin_delay).start(animator);
			float end_delay = (5 + 1.0f) * 0.3f + spin_delay;
			Tween.create(lowerArmL, 12, 0.1f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.1f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((end_delay + 0.1f) * 1000);
		}
		// Moves both brows on channel 1, with lift set to one full brow height and from2 set to 0.
		// Both start at once and yoyo over four 0.5 s runs, so the result is 0.5 * 4 = 2 s, or
		// 2000. No closing tween is queued.
		case 110:
		{
			float lift = browL.getHeight() * 1.0f;
			Tween.create(browL, 1, 0.5f).from2(0f).from(lift).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(browR, 1, 0.5f).from2(0f).from(lift).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			return (int)((0.5f * (3 + 1.0f) + 0.0f) * 1000);
		}
		// The same brow motion, but browR starts 0.5 s after browL. The right brow ends at 0.5 + 4
		// * 0.5 = 2.5 s, which sets the result of 2500.
		case 111:
		{
			float lift = browL.getHeight() * 1.0f;
			Tween.create(browL, 1, 0.5f).from2(0f).from(lift).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(browR, 1, 0.5f).from2(0f).from(lift).setDelay(0.0f + 0.5f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			return (int)((0.5f + 4 * 0.5f + 0.0f) * 1000);
		}
		// random(2) picks a right wave (0), a left wave (1) or both (2), so at least one flag is
		// always set. Each wave is a 0.5 s arm raise, five 0.5 s yoyo runs of the forearm from 0.5
		// s, and a return at 3.0 s. Both blocks set target to 3.0, so the result is 3500 for any
		// choice.
		case 112:
		{
			float target = 0.0f;
			int waveRight = 0;
			int waveLeft = 0;
			float lift = browL.getHeight() * 0.6f;
			switch (MathUtils.random(2))
			{
			case 0:
				waveRight = 1;
				break;
			case 1:
				waveLeft = 1;
				break;
			case 2:
				waveRight = 1;
				waveLeft = 1;
				break;
			default:
				break;
			}
			if (waveRight != 0)
			{
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				// The forearm values -125 and -55 lie 35 either side of -90. The left wave uses
				// 125 and 55 around 90.
				Tween.create(lowerArmR, 12, 0.5f).from(-90f - 35f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float wave_delay = 0.0f + 0.5f;
				Tween.create(lowerArmR, 12, 0.5f).from(-90f + 35f).setDelay(wave_delay).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(animator);
				target = wave_delay + (4 + 1.0f) * 0.5f;
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			}
			if (waveLeft != 0)
			{
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(90f + 35f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
				float wave_delay = 0.0f + 0.5f;
				Tween.create(lowerArmL, 12, 0.5f).from(90f - 35f).setDelay(wave_delay).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(animator);
				target = wave_delay + (4 + 1.0f) * 0.5f;
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(target).setEasing(Interpolation.pow2).start(animator);
			}
			return (int)((target + 0.5f) * 1000);
		}
		// raise is 180 - 40 = 140. The arms go to ∓140 in 0.5 s, then yoyo with ∓40 while the body
		// moves on channel 1 by 5% of its height with pow3 easing. Six 0.5 s runs from 0.5 s give
		// end_delay = 3.5 s and a result of 4000.
		case 113:
		{
			float lift = browL.getHeight() * 0.6f;
			float raise = 180.0f - 40.0f;
			Tween.create(upperArmL, 12, 0.5f).from(-raise).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(raise).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float loop_delay = 0.0f + 0.5f;
			Tween.create(upperArmL, 12, 0.5f).from(-40f).setDelay(loop_delay).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(40f).setDelay(loop_delay).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 1, 0.5f).from(-body.getHeight() * 0.05f).setDelay(loop_delay).setYoyo(true).repeat(5).setEasing(Interpolation.pow3).start(animator);
			float end_delay = loop_delay + (5 + 1.0f) * 0.5f;
			Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 1, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((0.5f + end_delay) * 1000);
		}
		// A two-sided dance in timed blocks: a 0.5 s pose, four 0.3 s yoyo runs on the right, a
		// 0.5 s switch to the left, four runs on the left, a 0.5 s move back to the right pose,
		// four more runs, then a 0.5 s return. The delays are 0.5, 1.7, 2.2, 3.4, 3.9 and 5.1 s,
		// so the result is about 5600 ms.
		case 114:
		{
			float lift = browL.getHeight() * 0.6f;
			Tween.create(upperArmR, 12, 0.5f).from(135f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(135f + 45f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-45f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(10f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(20f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(-20f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(-20f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float dance_delay = 0.5f + 0.0f;
			// The dance values are built from the pose values: 135 - 60 / 2 = 105 for the right
			// upper arm and 135 + 45 + 60 = 240 for the left, which are 30 and 60 away from the
			// pose's 135 and 180.
			Tween.create(upperArmR, 12, 0.3f).from(135f - 60f / 2f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.3f).from(135f + 45f + 60f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.3f).from(60f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.3f).from(-45f - 60f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.3f).from(50f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.3f).from(-60f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.3f).from(15f).setDelay(dance_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			float switch_delay = dance_delay + 0.3f * (3 + 1.0f);
			// mirrored = 360 - 135 = 225 goes to the left upper arm and 225 - 45 = 180 to the
			// right. The dance values below, 255 and 120, are built from these in the same way.
			float mirrored = 360f - 135f;
			Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(0f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(mirrored).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(mirrored - 45f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(45f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(-10f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.5f).from(-20f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.5f).from(20f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeL, 12, 0.5f).from(20f).setDelay(switch_delay).setEasing(Interpolation.pow2).start(animator);
			float mirror_delay = switch_delay + 0.5f;
			Tween.create(upperArmL, 12, 0.3f).from(60f / 2f + mirrored).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.3f).from(mirrored - 45f - 60f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.3f).from(-60f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.3f).from(45f + 60f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.3f).from(-50f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.3f).from(60f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.3f).from(-15f).setDelay(mirror_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			float back_delay = mirror_delay + 0.3f * (3 + 1.0f);
			Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeL, 12, 0.5f).from(0f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmR, 12, 0.5f).from(135f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(135f + 45f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-45f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(10f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(20f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(-20f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(-20f).setDelay(back_delay).setEasing(Interpolation.pow2).start(animator);
			// The third dance block repeats the first block's values exactly, starting at
			// back_delay + 0.5 = 3.9 s.
			float repeat_delay = back_delay + 0.5f;
			Tween.create(upperArmR, 12, 0.3f).from(135f - 60f / 2f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.3f).from(135f + 45f + 60f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.3f).from(60f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.3f).from(-45f - 60f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.3f).from(50f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.3f).from(-60f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.3f).from(15f).setDelay(repeat_delay).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(animator);
			float end_delay = repeat_delay + 0.3f * (3 + 1.0f);
			Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(body, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeR, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(shoeL, 12, 0.5f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((end_delay + 0.5f) * 1000);
		}
		// Moves the head on channel 0 by 3.5% of the head width, which is 7 for a 200-wide head,
		// while both palms tilt by ±15. There is a 0.3 s lead-in, five 0.3 s yoyo runs from 0.3 s,
		// then a 0.3 s return: end_delay = 1.8 s and the result is about 2100.
		case 115:
		{
			float shift = head.getWidth() * 0.035f;
			Tween.create(head, 0, 0.3f).from(-shift).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmL, 12, 0.3f).from(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmR, 12, 0.3f).from(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(animator);
			float loop_delay = 0.0f + 0.3f;
			Tween.create(head, 0, 0.3f).from(shift).setDelay(loop_delay).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmL, 12, 0.3f).from(15f).setDelay(loop_delay).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmR, 12, 0.3f).from(15f).setDelay(loop_delay).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(animator);
			float end_delay = loop_delay + (4 + 1.0f) * 0.3f;
			Tween.create(head, 0, 0.3f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmL, 12, 0.3f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			Tween.create(palmR, 12, 0.3f).from(0f).setDelay(end_delay).setEasing(Interpolation.pow2).start(animator);
			return (int)((end_delay + 0.3f) * 1000);
		}
		// Ids 200 and 201 set body and head rotations directly, with no tween, and then fall
		// through to return 0. Their values match the first two stage values of id 100.
		case 200:
			body.setRotation(-45f);
			head.setRotation(30f);
			break;
		case 201:
			body.setRotation(45f);
			head.setRotation(-30f);
			break;
		default:
			break;
		}
		return 0;
	}

	/**
	 * Makes a dynamic Box2D body at the torso position and stores it in GameObject's body field.
	 * createFixture only adds its shape if this has already produced a body, so the two must run
	 * in that order.
	 */
	@Override
	public void createBody ()
	{
		// Without a world no body is made, and createFixture then does nothing because super.body
		// stays null.
		if (world != null)
		{
			BodyDef def = new BodyDef();
			def.type = BodyDef.BodyType.DynamicBody;
			// Scales scene units by 0.01 into Box2D units, the same factor createFixture uses for
			// the box. A torso at (250, 400) puts the body at (2.5, 4.0).
			def.position.set(getX() * 0.01f, getY() * 0.01f);
			super.body = world.createBody(def);
		}
	}

	/**
	 * The size comes from the atlas regions loaded in load, so setWidth, setHeight and setSize
	 * ignore their arguments.
	 */
	@Override
	public void setWidth (float value) {}

	/**
	 * Moves only the torso. The other parts are attached beneath it, directly or through other
	 * parts, in load.
	 */
	@Override
	public void setPosition2 (float x, float y)
	{
		torso.setPosition2(x, y);
	}

	/**
	 * Builds the figure, and must run before anything else uses it. It calls GameObject.load,
	 * creates animator, then builds every part, attachment, rest angle, bound, the part list and
	 * the draw order, and starts the idle timer last. The optional "size" entry is appended to
	 * every region name and defaults to an empty suffix.
	 */
	@Override
	public void load (JsonValue data)
	{
		super.load(data);
		// Created before the parts, because the brow, eye and mouth sequences are given it.
		animator = new TweenManager();
		String size = data.getString("size", "");
		torso = new ActorWrapper(new SpriteItem(findRegion("lilbbutt" + size)));
		upperLegL = new ActorWrapper(new SpriteItem(findRegion("lilbupperlegL" + size)));
		upperLegR = new ActorWrapper(new SpriteItem(findRegion("lilbupperlegR" + size)));
		lowerLegL = new ActorWrapper(new SpriteItem(findRegion("lilblowerlegL" + size)));
		lowerLegR = new ActorWrapper(new SpriteItem(findRegion("lilblowerlegR" + size)));
		shoeL = new ActorWrapper(new SpriteItem(findRegion("lilbshoeL" + size)));
		shoeR = new ActorWrapper(new SpriteItem(findRegion("lilbshoeR" + size)));
		body = new ActorWrapper(new SpriteItem(findRegion("lilbbody" + size)));
		head = new ActorWrapper(new SpriteItem(findRegion("lilbhead" + size)));
		// The two upper arms share one region, and so do the two lower arms. The sides differ only
		// in origin, attachment point and rotation sign.
		upperArmL = new ActorWrapper(new SpriteItem(findRegion("lilbupperarm" + size)));
		upperArmR = new ActorWrapper(new SpriteItem(findRegion("lilbupperarm" + size)));
		lowerArmL = new ActorWrapper(new SpriteItem(findRegion("lilblowerarm" + size)));
		lowerArmR = new ActorWrapper(new SpriteItem(findRegion("lilblowerarm" + size)));
		palmL = new ActorWrapper(new SpriteItem(findRegion("lilbpalmL" + size)));
		palmR = new ActorWrapper(new SpriteItem(findRegion("lilbpalmR" + size)));
		ArrayList browFramesL = new ArrayList<>();
		browFramesL.add(new SpriteItem(findRegion("lilbeyebrowL" + size)));
		browGroupL = new ActorSequence(browFramesL, animator, 1.0f);
		browL = new ActorWrapper(browGroupL);
		ArrayList browFramesR = new ArrayList<>();
		browFramesR.add(new SpriteItem(findRegion("lilbeyebrowR" + size)));
		browGroupR = new ActorSequence(browFramesR, animator, 1.0f);
		browR = new ActorWrapper(browGroupR);
		ArrayList eyeFramesL = new ArrayList<>();
		// Both eyes get the same two regions, named with the size suffix followed by 0 and 1, as
		// their two frames.
		eyeFramesL.add(new SpriteItem(findRegion("lilbeye" + size + "0")));
		eyeFramesL.add(new SpriteItem(findRegion("lilbeye" + size + "1")));
		eyeGroupL = new ActorSequence(eyeFramesL, animator, 1.0f);
		eyeL = new ActorWrapper(eyeGroupL);
		ArrayList eyeFramesR = new ArrayList<>();
		eyeFramesR.add(new SpriteItem(findRegion("lilbeye" + size + "0")));
		eyeFramesR.add(new SpriteItem(findRegion("lilbeye" + size + "1")));
		eyeGroupR = new ActorSequence(eyeFramesR, animator, 1.0f);
		eyeR = new ActorWrapper(eyeGroupR);
		ArrayList mouthFrames = new ArrayList<>();
		mouthFrames.add(new SpriteItem(findRegion("lilbmouth" + size)));
		mouthGroup = new ActorSequence(mouthFrames, animator, 1.0f);
		mouth = new ActorWrapper(mouthGroup);
		eyeballL = new ActorWrapper(new SpriteItem(findRegion("lilbeyeball" + size)));
		eyeballR = new ActorWrapper(new SpriteItem(findRegion("lilbeyeball" + size)));
		// The face parts and the torso pivot on their centres.
		browL.setOrigin(browL.getWidth() / 2f, browL.getHeight() / 2f);
		browR.setOrigin(browR.getWidth() / 2f, browR.getHeight() / 2f);
		eyeL.setOrigin(eyeL.getWidth() / 2f, eyeL.getHeight() / 2f);
		eyeR.setOrigin(eyeR.getWidth() / 2f, eyeR.getHeight() / 2f);
		eyeballL.setOrigin(eyeballL.getWidth() / 2f, eyeballL.getHeight() / 2f);
		eyeballR.setOrigin(eyeballR.getWidth() / 2f, eyeballR.getHeight() / 2f);
		mouth.setOrigin(mouth.getWidth() / 2f, mouth.getHeight() / 2f);
		torso.setOrigin(torso.getWidth() / 2f, torso.getHeight() / 2f);
		// Joint origins and attachment points, as fractions of each part's size
		body.setOrigin(body.getWidth() * 0.5239258f, body.getHeight() * 0.029726f);
		torso.addChildAtOffset(body, 0.4997f, 0.503373f);
		upperLegL.setOrigin(upperLegL.getWidth() * 0.51625f, upperLegL.getHeight() * 0.771597f);
		// The left and right hip points mirror each other: the attachment x values 0.229228 and
		// 0.770772 sum to 1, and so do the upper-leg origin fractions 0.51625 and 0.48375.
		torso.addChildAtOffset(upperLegL, 0.229228f, 0.2618f);
		upperLegR.setOrigin(upperLegR.getWidth() * 0.48375f, upperLegR.getHeight() * 0.771597f);
		torso.addChildAtOffset(upperLegR, 0.770772f, 0.2618f);
		// The lower limbs pivot at x = width / 2, y = height - width / 2, so a 20 by 80 part
		// pivots at (10, 70). The upper arms use the same rule.
		lowerLegL.setOrigin(lowerLegL.getWidth() * 0.5f, lowerLegL.getHeight() - lowerLegL.getWidth() * 0.5f);
		upperLegL.addChildAtOffset(lowerLegL, 0.51375f, 0.112426f);
		lowerLegR.setOrigin(lowerLegR.getWidth() * 0.5f, lowerLegR.getHeight() - lowerLegR.getWidth() * 0.5f);
		upperLegR.addChildAtOffset(lowerLegR, 0.48624998f, 0.112426f);
		shoeL.setOrigin(shoeL.getWidth() * 0.709f, shoeL.getHeight() * 0.798198f);
		lowerLegL.addChildAtOffset(shoeL, 0.5f, 0.0918614f);
		shoeR.setOrigin(shoeR.getWidth() * 0.291f, shoeR.getHeight() * 0.798198f);
		lowerLegR.addChildAtOffset(shoeR, 0.5f, 0.0918614f);
		head.setOrigin(head.getWidth() * 0.535833f, head.getHeight() * 0.027f);
		body.addChildAtOffset(head, 0.49121f, 0.93f);
		upperArmL.setOrigin(upperArmL.getWidth() * 0.5f, upperArmL.getHeight() - upperArmL.getWidth() * 0.5f);
		body.addChildAtOffset(upperArmL, 0.133789f, 0.67f);
		upperArmR.setOrigin(upperArmR.getWidth() * 0.5f, upperArmR.getHeight() - upperArmR.getWidth() * 0.5f);
		body.addChildAtOffset(upperArmR, 0.861328f, 0.67f);
		lowerArmL.setOrigin(lowerArmL.getWidth() * 0.5f, lowerArmL.getHeight() - lowerArmL.getWidth() * 0.5f);
		upperArmL.addChildAtOffset(lowerArmL, 0.5f, 0.148f);
		lowerArmR.setOrigin(lowerArmR.getWidth() * 0.5f, lowerArmR.getHeight() - lowerArmR.getWidth() * 0.5f);
		upperArmR.addChildAtOffset(lowerArmR, 0.5f, 0.148f);
		palmL.setOrigin(palmL.getWidth() * 0.534482f, palmL.getHeight() * 0.77f);
		lowerArmL.addChildAtOffset(palmL, 0.5f, 0.1121f);
		palmR.setOrigin(palmR.getWidth() * 0.465518f, palmR.getHeight() * 0.77f);
		lowerArmR.addChildAtOffset(palmR, 0.5f, 0.1121f);
		// The eyes, mouth and brows attach to the head, and each eyeball sits at the centre of its
		// eye.
		head.addChildAtOffset(eyeL, 0.35826787f, 0.31563452f);
		head.addChildAtOffset(eyeR, 0.696732f, 0.31563452f);
		head.addChildAtOffset(mouth, 0.535f, 0.12f);
		head.addChildAtOffset(browL, 0.35826787f, 0.4531344f);
		head.addChildAtOffset(browR, 0.7f, 0.4531344f);
		eyeL.addChildAtOffset(eyeballL, 0.5f, 0.5f);
		eyeR.addChildAtOffset(eyeballR, 0.5f, 0.5f);
		// Worked example: with shoe 20, lower leg 40, upper leg 40, body 60 and head 50, legHeight
		// = 100 * 0.825 = 82.5 and bodyHeight = 210 * 0.92 = 193.2. bodyWidth is the head width,
		// and headOffset is 1.28 times the body height.
		legHeight = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight()) * 0.825f;
		bodyWidth = head.getWidth();
		bodyHeight = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight() + body.getHeight() + head.getHeight()) * 0.92f;
		headOffset = body.getHeight() * 1.28f;
		upperArmAngle = 20.0f;
		lowerArmAngle = -20.0f;
		// The left joints take the negated rest angle, the same sign convention every script's
		// return stage uses.
		upperArmL.setRotation(-upperArmAngle);
		upperArmR.setRotation(upperArmAngle);
		lowerArmL.setRotation(-lowerArmAngle);
		lowerArmR.setRotation(lowerArmAngle);
		// The add order here does not matter. setZOrder re-sorts the list after assigning z
		// indices, and draw walks it in list order.
		parts = new ArrayList<>();
		parts.add(torso);
		parts.add(upperLegL);
		parts.add(upperLegR);
		parts.add(upperArmL);
		parts.add(upperArmR);
		parts.add(body);
		parts.add(shoeL);
		parts.add(shoeR);
		parts.add(lowerLegL);
		parts.add(lowerLegR);
		parts.add(head);
		parts.add(palmL);
		parts.add(palmR);
		parts.add(lowerArmL);
		parts.add(lowerArmR);
		parts.add(browL);
		parts.add(browR);
		parts.add(eyeL);
		parts.add(eyeR);
		parts.add(eyeballL);
		parts.add(eyeballR);
		parts.add(mouth);
		// Applies layout 0, which also sorts parts so draw walks them in that order.
		setZOrder(0);
		// The cast throws ClassCastException if the running application listener is not a
		// BubbleEscapeGame.
		game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
		startIdleTimer();
	}

	/**
	 * Parses the text with JsonCodec and hands the result to load, so it performs all of load's
	 * setup.
	 */
	@Override
	public void loadJson (String text)
	{
		load(new JsonCodec().parseJson(text));
	}

	/**
	 * Hit test against a box boundsWidth wide and boundsHeight tall. Its x is the torso x minus
	 * half the width, and its y is the torso y minus legHeight. With the torso at (300, 200),
	 * width 100 and legHeight 82.5, the values passed are (250, 117.5).
	 */
	@Override
	public boolean contains (Vector3 vector)
	{
		return HitTest.containsPoint(torso.getX() - getBoundsWidth() / 2f, torso.getY() - getOffsetY(), getBoundsWidth(), getBoundsHeight(), vector);
	}

	/**
	 * Takes GameObject's saved entries and overwrites x and y with the torso position, the same
	 * values getX and getY report.
	 */
	@Override
	public JsonValue save ()
	{
		JsonValue data = super.save();
		data.putFloat("x", torso.getX());
		data.putFloat("y", torso.getY());
		return data;
	}

	/**
	 * Adds one box fixture to the body made by createBody, then applies the torso rotation. Does
	 * nothing when no body exists.
	 */
	@Override
	public void createFixture ()
	{
		if (super.body != null)
		{
			FixtureDef def = new FixtureDef();
			PolygonShape shape = new PolygonShape();
			// setAsBox takes half extents, so bounds of 100 by 193.2 become 0.5 by 0.966, a 1 by
			// 1.932 box in Box2D units.
			shape.setAsBox(getBoundsWidth() * 0.01f / 2f, getBoundsHeight() * 0.01f / 2f);
			def.shape = shape;
			def.density = 1.0f;
			def.friction = 0.1f;
			// In Box2D a restitution of 1.0 keeps all of the bounce speed on collision.
			def.restitution = 1.0f;
			body_fixture = super.body.createFixture(def);
			// The user data wraps this figure and the inherited type field.
			body_fixture.setUserData(new CollisionBody(this, type, null));
			// Box2D copies the shape into the fixture, so the native PolygonShape can be disposed
			// at once; without this call its native memory is never freed.
			shape.dispose();
			// A zero rotation needs no transform, because createBody leaves the body at angle 0.
			if (getRotation() != 0f)
			{
				// Box2D angles are in radians. degreesToRadians is π/180, so 90° becomes about 1.5708.
				super.body.setTransform(super.body.getPosition(), getRotation() * MathUtils.degreesToRadians);
			}
		}
	}

	/**
	 * Ignored, as the size comes from the parts.
	 */
	@Override
	public void setHeight (float value) {}

	// Assigns the draw order of the parts; layout 1 puts the body behind the legs
	public void setZOrder (int layout)
	{
		// Each layout gives the 22 parts distinct values from 0 to 21. Layout 1 differs only in
		// moving body from 3 to 1, ahead of the upper legs. Any other layout keeps the current
		// values but still re-sorts.
		switch (layout)
		{
		case 0:
			torso.setRepeat(0);
			upperLegL.setRepeat(1);
			upperLegR.setRepeat(2);
			body.setRepeat(3);
			lowerLegL.setRepeat(4);
			lowerLegR.setRepeat(5);
			shoeL.setRepeat(6);
			shoeR.setRepeat(7);
			head.setRepeat(8);
			eyeL.setRepeat(9);
			eyeR.setRepeat(10);
			eyeballL.setRepeat(11);
			eyeballR.setRepeat(12);
			browL.setRepeat(13);
			browR.setRepeat(14);
			mouth.setRepeat(15);
			upperArmL.setRepeat(16);
			upperArmR.setRepeat(17);
			lowerArmL.setRepeat(18);
			lowerArmR.setRepeat(19);
			palmL.setRepeat(20);
			palmR.setRepeat(21);
			break;
		case 1:
			torso.setRepeat(0);
			body.setRepeat(1);
			upperLegL.setRepeat(2);
			upperLegR.setRepeat(3);
			lowerLegL.setRepeat(4);
			lowerLegR.setRepeat(5);
			shoeL.setRepeat(6);
			shoeR.setRepeat(7);
			head.setRepeat(8);
			eyeL.setRepeat(9);
			eyeR.setRepeat(10);
			eyeballL.setRepeat(11);
			eyeballR.setRepeat(12);
			browL.setRepeat(13);
			browR.setRepeat(14);
			mouth.setRepeat(15);
			upperArmL.setRepeat(16);
			upperArmR.setRepeat(17);
			lowerArmL.setRepeat(18);
			lowerArmR.setRepeat(19);
			palmL.setRepeat(20);
			palmR.setRepeat(21);
			break;
		default:
			break;
		}
		// The sort is what makes the new values take effect, since draw walks parts in list order.
		Collections.sort(parts, new SortOrderComparator());
	}

	/**
	 * Serializes the same data save builds, so x and y come from the torso.
	 */
	@Override
	public String toJson ()
	{
		return save().toJson();
	}

	/**
	 * Null until createBody has run with a world.
	 */
	@Override
	public Body getBody ()
	{
		return super.body;
	}

	/**
	 * Scales only the torso; the rest of the parts are attached beneath it.
	 */
	@Override
	public void setScaleX (float x)
	{
		torso.setScaleX(x);
	}

	/**
	 * Only action 202 does anything. It picks one of six jumps with random(5), which returns 0 to
	 * 5, and queues it to start when the running idle script ends. Each jump crouches for 0.25 s,
	 * launches with torso channel 1 going toward homeY + jumpHeight, then lands back on homeY.
	 */
	@Override
	public void setState (int action)
	{
		// The first call stores the torso position as home. A torso that really sits at (0, 0) is
		// just read again on each call.
		if (homeX == 0f && homeY == 0f)
		{
			homeX = torso.getX();
			homeY = torso.getY();
		}
		switch (action)
		{
		case 202:
			switch (MathUtils.random(5))
			{
			case 0:
			{
				// Time left on the idle clock. It is never negative, because updateIdle resets
				// elapsed whenever it passes nextAction. With elapsed 1.0 and nextAction 3.0, the
				// crouch starts in 2.0 s.
				float start = nextAction - elapsed;
				// kneeAngle = 45 + 45 - 20 = 70, and the shoes take 45 - 70 = -25 and its mirror
				// 25.
				float kneeAngle = 45f + 45f - 20f;
				// crouch is 9.5% of two upper-leg heights plus one shoe height, so 40 + 40 + 20 =
				// 100 gives 9.5. jumpHeight is 90% of the bounds height.
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(upperLegL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.15f).from(-upperArmAngle).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.15f).from(upperArmAngle).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.15f).from(-lowerArmAngle).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.15f).from(lowerArmAngle).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				float land = launch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				// Stored back on the elapsed clock. With elapsed 1.0 and start 2.0, launch is
				// 2.25, land is 2.75 and nextAction becomes 2.75 + 0.5 + 1.0 = 4.25, so updateIdle
				// waits until the landing ends before picking the next script.
				nextAction = land + 0.5f + elapsed;
				break;
			}
			// The same crouch, but in the air the upper legs and upper arms spread to ∓90 for the
			// 0.5 s rise, and landing restores them.
			case 1:
			{
				float start = nextAction - elapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(lowerLegL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				float land = launch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				nextAction = land + 0.5f + elapsed;
				break;
			}
			// An uneven air pose: the left leg folds to -70 with its knee at 140, and the right
			// leg swings to 80.
			case 2:
			{
				float start = nextAction - elapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(lowerLegR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-70f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(140f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(80f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-110f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				float land = launch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				nextAction = land + 0.5f + elapsed;
				break;
			}
			// The legs fold to ∓150 in the air, and the head moves on channel 1 by 5% of its
			// height. Two shoeL channel-0 tweens carry listeners: one starts at launch and lasts
			// 0.3 s, the other starts at land and lasts 0.2 s.
			case 3:
			{
				float start = nextAction - elapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(-150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(-head.getHeight() * 0.05f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				// Its value is shoeL's x, read when the tween is queued.
				Tween.create(shoeL, 0, 0.6f * 0.5f).from(shoeL.getX()).setDelay(launch).start(animator).setListener(new ShowGroupEndA(this));
				float land = launch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 0, 0.4f * 0.5f).from(shoeL.getX()).setDelay(land).start(animator).setListener(new HideGroupEndA(this));
				nextAction = land + 0.5f + elapsed;
				break;
			}
			// A jump away and back. The first jump also drives the torso on channel 13 for 1 s
			// toward a side value. After landing, a second crouch and jump drive it back to half
			// the torso width. Timings from start: launch +0.25, land +0.75, second crouch +1.25,
			// second launch +1.5, second land +2.0.
			case 4:
			{
				float start = nextAction - elapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = 0.095f * (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight());
				float jumpHeight = 0.9f * getBoundsHeight();
				float sideDistance = getBoundsWidth() * 1.5f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				// Created before halfWidth is read and started two lines below, once the side has
				// been chosen.
				Tween sideTween = Tween.create(torso, 13, 2.0f * 0.5f);
				float halfWidth = torso.getWidth() / 2f;
				// random(1) != 0 picks -sideDistance, otherwise +sideDistance. With bounds width
				// 100 and torso width 60 the value is ±150 + 30, so 180 or -120.
				sideTween.from((MathUtils.random(1) != 0 ? -sideDistance : sideDistance) + halfWidth).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(-150f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(-head.getHeight() * 0.05f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 0, 0.6f * 0.5f).from(shoeL.getX()).setDelay(launch).start(animator).setListener(new ShowGroupEndB(this));
				float land = launch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 0, 0.4f * 0.5f).from(shoeL.getX()).setDelay(land).start(animator).setListener(new HideGroupEndB(this));
				float returnCrouch = land + 0.5f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(returnCrouch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(returnCrouch).setEasing(Interpolation.sineIn).start(animator);
				float returnLaunch = returnCrouch + 0.25f;
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.5f).from(homeY + jumpHeight).setDelay(returnLaunch).setEasing(Interpolation.pow2Out).start(animator);
				// Ends at torso.getWidth() / 2, the term both side tweens share, which removes the
				// ±sideDistance part.
				Tween.create(torso, 13, 2.0f * 0.5f).from(torso.getWidth() / 2f).setDelay(returnLaunch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(-150f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(150f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(150f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(-150f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-90f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(90f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-90f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(90f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(-head.getHeight() * 0.05f).setDelay(returnLaunch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 0, 0.6f * 0.5f).from(shoeL.getX()).setDelay(returnLaunch).start(animator).setListener(new ShowGroupEndC(this));
				float returnLand = returnLaunch + 0.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(returnLand).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(head, 1, 0.5f).from(0f).setDelay(returnLand).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 0, 0.4f * 0.5f).from(shoeL.getX()).setDelay(returnLand).start(animator).setListener(new HideGroupEndC(this));
				// returnLand is start + 2.0, so nextAction lands 2.5 s after start on the elapsed
				// clock.
				nextAction = returnLand + 0.5f + elapsed;
				break;
			}
			// A long float: the torso rises for 1.5 s instead of 0.5, the palms turn ±90, and
			// random(1) picks which leg kicks in a 0.3 s tween. Landing begins at launch + 1.5.
			case 5:
			{
				float start = nextAction - elapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).from(-45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.25f).from(45f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.25f).from(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.25f).from(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeL, 12, 0.25f).from(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.25f).from(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.25f).from(60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.25f).from(-60f).setDelay(start).setEasing(Interpolation.pow2).start(animator);
				Tween.create(torso, 1, 0.25f).from(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(animator);
				float launch = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(shoeR, 12, 0.15f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				// 0 kicks the left leg to -60 with its knee at 120 and keeps the right at 0. 1
				// does the mirror.
				if (MathUtils.random(1) == 0)
				{
					Tween.create(upperLegL, 12, 0.3f).from(-60f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(lowerLegL, 12, 0.3f).from(120f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(upperLegR, 12, 0.3f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(lowerLegR, 12, 0.3f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				}
				else
				{
					Tween.create(upperLegL, 12, 0.3f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(lowerLegL, 12, 0.3f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(upperLegR, 12, 0.3f).from(60f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
					Tween.create(lowerLegR, 12, 0.3f).from(-120f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				}
				Tween.create(torso, 1, 1.5f).from(homeY + jumpHeight).setDelay(launch).setEasing(Interpolation.pow2Out).start(animator);
				Tween.create(palmL, 12, 1.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 1.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 1.5f).from(-90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 1.5f).from(90f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 1.5f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 1.5f).from(0f).setDelay(launch).setEasing(Interpolation.pow2).start(animator);
				float land = launch + 1.5f;
				Tween.create(torso, 1, 0.5f).from(homeY).setDelay(land).setEasing(Interpolation.pow2In).start(animator);
				Tween.create(upperLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerLegR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmL, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(palmR, 12, 0.5f).from(0f).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmL, 12, 0.5f).from(-upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(upperArmR, 12, 0.5f).from(upperArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmL, 12, 0.5f).from(-lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				Tween.create(lowerArmR, 12, 0.5f).from(lowerArmAngle).setDelay(land).setEasing(Interpolation.pow2).start(animator);
				nextAction = land + 0.5f + elapsed;
				break;
			}
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onReset () {}

	@Override
	public void setScaleY (float y)
	{
		torso.setScaleY(y);
	}

	/**
	 * Per-frame path: read the screen's delta, advance the idle choice, call torso.act, draw each
	 * part in sorted order, then step animator. Because the tweens update after drawing, values
	 * they change are drawn on the next call.
	 */
	@Override
	public void draw (Batch batch)
	{
		delta = game.getScreen().getDelta();
		if (animating)
		{
			updateIdle(delta);
		}
		torso.act();
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.draw(batch);
		}
		animator.update(delta);
	}

	// Starts a random idle animation once the previous one has run its course
	public void updateIdle (float step)
	{
		// The strict > means a zero step never starts a script. The first call with a positive
		// step starts one at once, since both clocks begin at 0.
		elapsed += step;
		if (elapsed > nextAction)
		{
			// Both clocks are cleared before dispatch, so the returned length, converted from ms
			// to seconds, is measured from now. A 4500 result from id 103 makes the next pick wait
			// 4.5 s.
			elapsed = 0f;
			nextAction = 0f;
			// random(15) returns 0 to 15 inclusive, one case for each id from 100 to 115, so each
			// script has a 1 in 16 chance. The jumps in setState are never chosen here.
			switch (MathUtils.random(15))
			{
			case 0:
				nextAction = handleEvent(100, null) / 1000.0f;
				break;
			case 1:
				nextAction = handleEvent(101, null) / 1000.0f;
				break;
			case 2:
				nextAction = handleEvent(102, null) / 1000.0f;
				break;
			case 3:
				nextAction = handleEvent(103, null) / 1000.0f;
				break;
			case 4:
				nextAction = handleEvent(104, null) / 1000.0f;
				break;
			case 5:
				nextAction = handleEvent(105, null) / 1000.0f;
				break;
			case 6:
				nextAction = handleEvent(106, null) / 1000.0f;
				break;
			case 7:
				nextAction = handleEvent(107, null) / 1000.0f;
				break;
			case 8:
				nextAction = handleEvent(108, null) / 1000.0f;
				break;
			case 9:
				nextAction = handleEvent(109, null) / 1000.0f;
				break;
			case 10:
				nextAction = handleEvent(110, null) / 1000.0f;
				break;
			case 11:
				nextAction = handleEvent(111, null) / 1000.0f;
				break;
			case 12:
				nextAction = handleEvent(112, null) / 1000.0f;
				break;
			case 13:
				nextAction = handleEvent(113, null) / 1000.0f;
				break;
			case 14:
				nextAction = handleEvent(114, null) / 1000.0f;
				break;
			case 15:
				nextAction = handleEvent(115, null) / 1000.0f;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The same update as draw without drawing, using the given step instead of the screen delta.
	 * Calling both in one frame advances the idle clock and the tweens twice.
	 */
	@Override
	public void onTimeStep (float step)
	{
		if (animating)
		{
			updateIdle(step);
		}
		torso.act();
		animator.update(step);
	}

	/**
	 * Returns the constant 5; setState keeps no value that this reports.
	 */
	@Override
	public int getState ()
	{
		return 5;
	}

	/**
	 * The getters from here on report the torso alone. getAlpha returns the value setAlpha last
	 * applied, because setAlpha includes the torso among all parts.
	 */
	@Override
	public float getAlpha ()
	{
		return torso.getAlpha();
	}

	@Override
	public Color getColor ()
	{
		return torso.getColor();
	}

	@Override
	public float getHeight ()
	{
		return torso.getHeight();
	}

	@Override
	public float getOriginX ()
	{
		return torso.getOriginX();
	}

	@Override
	public float getOriginY ()
	{
		return torso.getOriginY();
	}

	@Override
	public float getRotation ()
	{
		return torso.getRotation();
	}

	@Override
	public float getScaleX ()
	{
		return torso.getScaleX();
	}

	@Override
	public float getScaleY ()
	{
		return torso.getScaleY();
	}

	@Override
	public float getWidth ()
	{
		return torso.getWidth();
	}

	@Override
	public float getX ()
	{
		return torso.getX();
	}

	@Override
	public float getY ()
	{
		return torso.getY();
	}

	/**
	 * getOffsetY, getBoundsWidth, getBoundsHeight and getBodyOffsetY return the values load
	 * computed. Later scale changes do not update them.
	 */
	@Override
	public float getOffsetY ()
	{
		return legHeight;
	}

	@Override
	public float getBoundsWidth ()
	{
		return bodyWidth;
	}

	@Override
	public float getBoundsHeight ()
	{
		return bodyHeight;
	}

	@Override
	public float getBodyOffsetY ()
	{
		return headOffset;
	}

	/**
	 * Alpha and colour are applied to every part, unlike transforms, which go only to the torso.
	 */
	@Override
	public void setAlpha (float alpha)
	{
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setAlpha(alpha);
		}
	}

	@Override
	public void setColor (float r, float g, float b, float a)
	{
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setColor(r, g, b, a);
		}
	}

	@Override
	public void setColor (Color color)
	{
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setColor(color);
		}
	}

	/**
	 * Changes only the torso's pivot, replacing the centre load gave it.
	 */
	@Override
	public void setOrigin (float originX, float originY)
	{
		torso.setOrigin(originX, originY);
	}

	@Override
	public void setRotation (float degrees)
	{
		torso.setRotation(degrees);
	}

	@Override
	public void setScale (float scaleX, float scaleY)
	{
		torso.setScale(scaleX, scaleY);
	}

	@Override
	public void setSize (float width, float height) {}

	/**
	 * Moves the torso alone. A homeY already captured by setState is not updated, so later jumps
	 * return to that earlier height.
	 */
	@Override
	public void setX (float x)
	{
		torso.setX(x);
	}

	@Override
	public void setY (float y)
	{
		torso.setY(y);
	}
}
