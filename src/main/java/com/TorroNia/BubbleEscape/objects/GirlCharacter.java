/*
 * Builds and animates a jointed cut-out girl character. load reads a size suffix from JSON,
 * fetches each body part from the texture atlas, links the parts into a tree rooted at body with
 * pivots and offsets, works out collision sizes from part heights and starts a blink loop. While
 * animating is true, draw or onTimeStep advances an idle clock. When the current action's time is
 * up, updateIdle picks one of sixteen random actions from handleEvent, and the length that action
 * returns in milliseconds becomes the wait before the next pick. setState can queue a random jump
 * that begins when the running action would end and pushes that deadline back. All motion is
 * delayed tweens on one TweenManager, advanced by each call's frame delta; size and transform
 * queries go to the root body actor, and the collision sizes feed both contains and the Box2D
 * fixture.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.ActorWrapper;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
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
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Every visible piece is an ActorWrapper held in a field below and also listed in parts. Geometry
 * and transform calls on the character go to the root body actor, while alpha and colour go to
 * every part. load must run before drawing, events, jumps or bounds queries, because it creates
 * the parts, the tween manager and the collision sizes that the rest of the class reads.
 */
public class GirlCharacter extends GameObject implements Bubble {
	//body part objects (see below)
	ActorWrapper body,				//entire body position/scale
		torso,						//just the torso
		leftShoe, rightShoe,		//shoes
		leftShin, rightShin,		//lower legs
		leftThigh, rightThigh,		//upper legs
		leftUpperArm, rightUpperArm,//upper arms
		leftForearm, rightForearm,	//lower arms
		leftPalm, rightPalm,		//palms of hands
		hair, face, faceHair,		//face parts
			//animated face parts
		leftBrow, rightBrow,
		leftEye, rightEye,
		mouth;

	/**
	 * Frame sequences behind the animated face parts. Each one is wrapped by the matching
	 * ActorWrapper field and is built with the shared tween manager. The two eye sequences are
	 * also the ones startBlinking gives named blink frames to.
	 */
	ActorSequence leftBrowAnim,		//left eyebrow animation
		rightBrowAnim,				//right eyebrow animation
		leftEyeAnim,				//left eye animation
		rightEyeAnim,				//right eye animation
		mouthAnim;					//mouth animation

	//physics fixture of the body
	Fixture bodyFixture;

	//the running game, used for the frame time
	BubbleEscapeGame game;

	//body parts in draw order
	ArrayList parts;

	//runs all tweens of this character
	TweenManager tweens;

	//drives the repeating blink schedule
	FloatArrayAccessor blinkTween;

	//default width and height of girl (hair width, and feet to top of head height)
	float collisionWidth, collisionHeight;
	//vertical offset from the body position to the bottom of the collision rectangle
	float collisionOffset;
	//torso based head height
	float headHeight;

	//resting rotation of the upper arms and forearms
	float upperArmAngle, forearmAngle;

	//frame time, read each draw
	float deltaTime;

	//save position when action begins
	//this is so it can restore the previous
	//position when its done playing the action
	float savedX, savedY;

	//is idle action animation running
	boolean animating = true;

	float idleDelay = 0f;

	//use to control when the next idle action should play
	//and when previous idle action finished
	float nextIdleTime = 0f;
	/**
	 * Seconds spent in the current idle action, compared against nextIdleTime by updateIdle.
	 * setState also reads it to turn the time left in that action into a tween delay, and adds it
	 * back when moving the deadline.
	 */
	float idleElapsed;

	/**
	 * Only forwards to GameObject. The parts, the tween manager and the collision sizes do not
	 * exist until load runs, so nothing that touches them should be called first.
	 */
	public GirlCharacter(World world, TextureAtlas[] atlases, String levelType, ThemeVariant themeType) {
		//call super class (GameObject)
		super(17, world, atlases, levelType, themeType);
	}

	/**
	 * Gives both eye sequences two named blink frames, then starts one scheduler tween whose
	 * BlinkScheduler listener receives this character. It needs leftEyeAnim, rightEyeAnim and
	 * tweens from load, which is why load calls it as its very last step.
	 */
	private void startBlinking() {
		// A one-element float accessor used only as the target of the scheduler tween below, so
		// that tween has something to act on.
		blinkTween = new FloatArrayAccessor(1);

		//set the animation sequence for closing the left eye & keyframes
		ArrayList leftKeys = new ArrayList<Integer>();
		// Keys 0, 1, 0 make the single closing the comment above describes: out to key 1 and back
		// to 0, over 0.5 s with linear easing.
		leftKeys.add(0);
		leftKeys.add(1);
		leftKeys.add(0);
		// Left and right get separate but identical key lists, so the two sequences never share a
		// list object, and changing one side's keys later cannot alter the other.
		leftEyeAnim.createFrame("blink1", leftKeys, 0.5f, Interpolation.linear);
		//set the animation sequence for closing of the right eye & keyframes
		ArrayList rightKeys = new ArrayList<Integer>();
		rightKeys.add(0);
		rightKeys.add(1);
		rightKeys.add(0);
		rightEyeAnim.createFrame("blink1", rightKeys, 0.5f, Interpolation.linear);

		//set the animation sequence for closing the left eye twice & keyframes
		leftKeys = new ArrayList<Integer>();
		leftKeys.add(0);
		leftKeys.add(1);
		leftKeys.add(0);
		leftKeys.add(1);
		leftKeys.add(0);
		leftEyeAnim.createFrame("blink2", leftKeys, 0.5f, Interpolation.linear);
		//set the animation sequence for closing of the right eye twice & keyframes
		rightKeys = new ArrayList<Integer>();
		rightKeys.add(0);
		rightKeys.add(1);
		rightKeys.add(0);
		rightKeys.add(1);
		rightKeys.add(0);
		rightEyeAnim.createFrame("blink2", rightKeys, 0.5f, Interpolation.linear);

		// This tween has zero duration and a repeat count of -1. Whatever blinking happens is left
		// to its BlinkScheduler listener, and it can only run while tweens keeps being updated
		// from draw or onTimeStep.
		Tween.create(blinkTween, 0, 0.0f).repeat(-1).setListener(new BlinkScheduler(this)).start(tweens);
	}

	//plays an idle action and returns its length in milliseconds
	@Override
	public int handleEvent(int actionId, Object data) {
		// Each idle action starts a whole batch of tweens at once, with setDelay placing later
		// steps on a timeline; the returned value is that timeline's end in milliseconds. Most
		// pose changes go out in one tween and are undone by a later tween on the same part, so
		// the delays must stay in step, or a return tween can start before the outgoing one has
		// ended. Cases 200 and 201 snap a pose with no tweens and, like unknown ids, return 0.
		switch (actionId) {
		// Three one-second phases: lean one way at 0 s, lean the other way at 1 s, back to rest at
		// 2 s. The fixed 3000 matches the last tweens, which start at 2 s and last 1 s.
		case 100: {
			// The forearms straighten in 0.5 s here and are left alone until the rest phase at 2 s
			// sends them back to their resting values.
			Tween.create(leftForearm, 12, 0.5f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			// Torso, face and hair move in opposite directions in each phase: −45, 30, 15 first,
			// then 45, −30, −15, then all 0.
			Tween.create(torso, 12, 1.0f).target(-45.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 1.0f).target(30.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 1.0f).target(15.0f).setEasing(Interpolation.pow2).start(tweens);
			// The left thigh waits 0.5 s and then moves for 0.5 s. It ends at the 1 s mark
			// together with the other first-phase tweens.
			Tween.create(leftThigh, 12, 0.5f).setDelay(0.5f).target(-25.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 1.0f).target(-120.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 1.0f).target(60.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 1.0f).target(45.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 1.0f).target(-30.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 1.0f).target(-15.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			// Delayed to 1.5 s for the same reason, so this half-second tween finishes exactly
			// when the rest phase starts at 2 s.
			Tween.create(rightThigh, 12, 0.5f).setDelay(1.5f).target(25.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 1.0f).target(-60.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 1.0f).target(120.0f).setDelay(1.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 1.0f).target(0.0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 1.0f).target(0.0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 1.0f).target(0.0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 1.0f).target(0.0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 1.0f).target(0.0f).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			// Rest values come from the fields with the left side negated: left upper arm −10,
			// right upper arm 10, left forearm 10, right forearm −10, as load sets them.
			Tween.create(leftUpperArm, 12, 1.0f).target(-upperArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 1.0f).target(upperArmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 1.0f).target(-forearmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 1.0f).target(forearmAngle).setDelay(2.0f).setEasing(Interpolation.pow2).start(tweens);
			return 3000;
		}
		// MathUtils.random(2) yields 0, 1 or 2 inclusive, choosing both arms, the right arm only
		// or the left arm only. Every choice takes 0.75 s up and 0.75 s back, which the shared
		// return of 1500 ms reflects.
		case 101:
			switch (MathUtils.random(2)) {
			case 0: {
				Tween.create(rightUpperArm, 12, 0.75f).target(150.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.75f).target(-150.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.75f).target(30.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.75f).target(-30.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.75f).target(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.75f).target(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.75f).target(-forearmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.75f).target(forearmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				break;
			}
			case 1: {
				Tween.create(rightUpperArm, 12, 0.75f).target(150.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.75f).target(30.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.75f).target(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.75f).target(forearmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				break;
			}
			case 2: {
				Tween.create(leftUpperArm, 12, 0.75f).target(-150.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.75f).target(-30.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.75f).target(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.75f).target(-forearmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
				break;
			}
			default:
				break;
			}
			return (int) ((0.75f + 0.75f) * 1000.0f);
		// Strikes a pose, swaps to its mirror, swaps back, then rests. raiseTime = 0.75 + 1 = 1.75
		// s and restoreTime = 2.75 s, so the return is (2.75 + 0.75) × 1000 = 3500 ms.
		case 102: {
			Tween.create(rightUpperArm, 12, 0.75f).target(45.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.75f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.75f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.75f).target(90.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.75f).target(20.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 0.75f).target(-20.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.75f).target(45.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.75f).target(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 1.0f).target(0.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 1.0f).target(-45.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 1.0f).target(-90.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 1.0f).target(0.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 1.0f).target(-20.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 1.0f).target(20.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 1.0f / 2.0f).target(0.0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(tweens);
			// The thighs alternate inside each phase. The right thigh moves first for 0.5 s; the
			// left then starts at 0.5 + 0.75 = 1.25 s and ends at 1.75 s, which is when the next
			// phase begins.
			Tween.create(leftThigh, 12, 1.0f / 2.0f).target(-45.0f).setDelay(1.0f / 2.0f + 0.75f).setEasing(Interpolation.pow2).start(tweens);
			float raiseTime = 0.75f + 1.0f;
			Tween.create(rightUpperArm, 12, 1.0f).target(45.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 1.0f).target(0.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 1.0f).target(0.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 1.0f).target(90.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 1.0f).target(20.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 1.0f).target(-20.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			// In the third phase the order flips. The left thigh goes at 1.75 s, and the right
			// waits until 2.25 s and ends at 2.75 s, when restoreTime begins.
			Tween.create(rightThigh, 12, 1.0f / 2.0f).target(45.0f).setDelay(1.0f / 2.0f + raiseTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 1.0f / 2.0f).target(0.0f).setDelay(raiseTime).setEasing(Interpolation.pow2).start(tweens);
			float restoreTime = raiseTime + 1.0f;
			Tween.create(leftUpperArm, 12, 0.75f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.75f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.75f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.75f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.75f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 0.75f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.75f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.75f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.75f) * 1000.0f);
		}
		// The arms rise in 0.75 s, then shake in 0.25 s yoyo tweens with repeat(11), while a
		// type-1 tween bobs the torso. restoreTime counts the first play plus 11 repeats: 0.75 +
		// 0.25 + 2.75 = 3.75 s, giving 4500 ms in total.
		case 103: {
			Tween.create(rightUpperArm, 12, 0.75f).target(70.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.75f).target(-70.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.75f).target(90.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.75f).target(-90.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.25f).target(90.0f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.25f).target(-90.0f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.25f).target(70.0f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.25f).target(-70.0f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweens);
			// The target is read from torso's height at call time, 5 % of it negated: a torso 200
			// tall gives −10.
			Tween.create(torso, 1, 0.25f).target(-torso.getHeight() * 0.05f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2)
					.start(tweens);
			float restoreTime = 0.75f + (0.25f + 11 * 0.25f);
			Tween.create(leftUpperArm, 12, 0.75f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.75f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.75f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.75f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.75f) * 1000.0f);
		}
		case 104: {
			float time = 0.0f;
			Tween.create(rightThigh, 12, 0.5f).target(60.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(-120.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(-30.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			//sway torso and hair three times
			for (int swing = 0; swing < 3; swing++) {
				// Each pass schedules a half swing at time and the opposite half at time + 0.5,
				// then moves time on by a full second. The first swing overlaps the 0.5 s raise of
				// the leg and arms, which also starts at 0.
				Tween.create(torso, 12, 0.5f).target(10.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(-10.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
				float halfSwing = time + 0.5f;
				Tween.create(torso, 12, 0.5f).target(-10.0f).setDelay(halfSwing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(10.0f).setDelay(halfSwing).setEasing(Interpolation.pow2).start(tweens);
				time = halfSwing + 0.5f;
			}
			// After three passes time is 3.0, so every moved part returns together over 0.5 s and
			// the result is (3.0 + 0.5) × 1000 = 3500 ms.
			Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(0.0f).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(time).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((time + 0.5f) * 1000.0f);
		}
		// random(1) picks 0 or 1, choosing which upper arm windmills while the opposite thigh
		// lifts. Both branches share one timeline: spinStart 0.5, loopStart 1.0, spinEnd = 1.0 + 4
		// × 0.35 = 2.4, restoreTime 2.9, so totalTime is about 3.4 s; the int cast at the end
		// truncates the milliseconds.
		case 105: {
			float totalTime;
			if (MathUtils.random(1) == 0) {
				Tween.create(rightThigh, 12, 0.5f).target(30.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(-10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float spinStart = 0.0f + 0.5f;
				// The wind-up uses pow2In from the arm's rest value toward 360, so it accelerates
				// into the unease loop that follows.
				Tween.create(leftUpperArm, 12, 0.5f).from2(-upperArmAngle).target(360.0f).setDelay(spinStart).setEasing(Interpolation.pow2In).start(tweens);
				float loopStart = 0.5f + spinStart;
				// This loop has no easing, unlike the other steps. spinEnd counts it as 1 + 3
				// plays of 0.35 s, so the timeline relies on repeat(3) adding three plays to the
				// first.
				Tween.create(leftUpperArm, 12, 0.35f).repeat(3).from2(0.0f).target(360.0f).setDelay(loopStart).start(tweens);
				float spinEnd = loopStart + (3 + 1.0f) * 0.35f;
				Tween.create(leftUpperArm, 12, 0.5f).from2(0.0f).target(360.0f).setDelay(spinEnd).setEasing(Interpolation.pow2Out).start(tweens);
				float restoreTime = spinEnd + 0.5f;
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				// Only this last tween on the spun arm carries a listener, a ResetLeftArmRotation
				// built with this character; no other tween in the branch has one.
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).setListener(new ResetLeftArmRotation(this)).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				totalTime = restoreTime + 0.5f;
			} else {
				Tween.create(leftThigh, 12, 0.5f).target(-30.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(-10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float spinStart = 0.0f + 0.5f;
				// The mirrored branch spins the right upper arm toward −360 on identical timings,
				// so totalTime comes out the same whichever side is chosen.
				Tween.create(rightUpperArm, 12, 0.5f).from2(upperArmAngle).target(-360.0f).setDelay(spinStart).setEasing(Interpolation.pow2In).start(tweens);
				float loopStart = 0.5f + spinStart;
				Tween.create(rightUpperArm, 12, 0.35f).repeat(3).from2(0.0f).target(-360.0f).setDelay(loopStart).start(tweens);
				float spinEnd = loopStart + (3 + 1.0f) * 0.35f;
				Tween.create(rightUpperArm, 12, 0.5f).from2(0.0f).target(-360.0f).setDelay(spinEnd).setEasing(Interpolation.pow2Out).start(tweens);
				float restoreTime = spinEnd + 0.5f;
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				// The mirrored listener, ResetRightArmRotation, sits on the right arm's final
				// tween, in the same place the other branch puts its listener.
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).setListener(new ResetRightArmRotation(this)).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				totalTime = restoreTime + 0.5f;
			}
			return (int) (totalTime * 1000.0f);
		}
		// Lifts the right knee and bends the left arm, then moves between that pose and its mirror
		// with 0.5 s yoyo tweens repeated 3 times. restoreTime = 0.5 + 4 × 0.5 = 2.5 s, and the
		// return is 3000 ms.
		case 106: {
			Tween.create(rightThigh, 12, 0.5f).target(60.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(-75.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-60.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(60.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(5.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(-5.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float waveStart = 0.0f + 0.5f;
			Tween.create(leftThigh, 12, 0.5f).target(-60.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.5f).target(75.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(60.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(-60.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(-5.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(5.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			// These also start at waveStart, so the right leg and left arm go down while the left
			// leg and right arm come up, giving an alternating step.
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(0.0f).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setYoyo(true).repeat(3).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			float restoreTime = waveStart + (3 + 1.0f) * 0.5f;
			Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((0.5f + restoreTime) * 1000.0f);
		}
		// random(1) chooses a side. Each branch leans, bends both forearms and palms, then bobs
		// the forearms, the face and one shin with 0.3 s yoyo tweens repeated 6 times. restoreTime
		// = 0.5 + 0.3 × 7 = 2.6 s, so the total is about 3.1 s.
		case 107: {
			float totalTime;
			if (MathUtils.random(1) == 0) {
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftPalm, 12, 0.5f).target(-45.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(-15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				// The face tweens use type 0 with a target of 2 % of face width: a width of 150
				// gives −3. The final face tween in the branch brings it back to 0.
				Tween.create(face, 0, 0.5f).target(-face.getWidth() * 0.02f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(25.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float waveStart = 0.5f + 0.0f;
				Tween.create(rightForearm, 12, 0.3f).target(60.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.3f).target(60.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 0, 0.3f).target(face.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2)
						.start(tweens);
				Tween.create(rightShin, 12, 0.3f).target(-25.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				float restoreTime = waveStart + 0.3f * (6 + 1.0f);
				Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftPalm, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 0, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				totalTime = restoreTime + 0.5f;
			} else {
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftPalm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 0.5f).target(45.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(torso, 12, 0.5f).target(-15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 0, 0.5f).target(face.getWidth() * 0.02f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-25.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float waveStart = 0.5f + 0.0f;
				Tween.create(leftForearm, 12, 0.3f).target(-60.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.3f).target(-60.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 0, 0.3f).target(-face.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2)
						.start(tweens);
				Tween.create(leftShin, 12, 0.3f).target(25.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
				float restoreTime = waveStart + 0.3f * (6 + 1.0f);
				Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftPalm, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 0, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				totalTime = restoreTime + 0.5f;
			}
			return (int) (totalTime * 1000.0f);
		}
		// Arms up and torso leaned, then rocked between two poses by 0.5 s yoyo tweens repeated 6
		// times. restoreTime = 0.5 + 0.5 × 7 = 4.0 s, so the return is 4500 ms.
		case 108: {
			Tween.create(rightUpperArm, 12, 0.5f).target(125.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-155.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(45.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 0.5f).target(-15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float waveStart = 0.5f + 0.0f;
			Tween.create(torso, 12, 0.5f).target(-15.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 0.5f).target(15.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(155.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-125.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-45.0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweens);
			// The 7 counts the first play plus the 6 repeats, the same counting used by every yoyo
			// action in this method.
			float restoreTime = waveStart + 0.5f * (6 + 1.0f);
			Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(face, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.5f) * 1000.0f);
		}
		// Straightens both forearms in 0.1 s, then runs both through the 0.3 s tweens built with
		// from2(spin) and target 0 for 1 + 5 plays. restoreTime = 6 × 0.3 + 0.1 = 1.9 s, and the
		// total is about 2.0 s.
		case 109: {
			//spin the forearms one way or the other
			float spin = 360.0f;
			if (MathUtils.random(1) == 0) {
				spin = -360.0f;
			}
			Tween.create(leftForearm, 12, 0.1f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.1f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float spinStart = 0.0f + 0.1f;
			// The spin tweens have no easing, so the repeated turns run at a steady rate; spin's
			// sign, picked above, sets the direction for both arms.
			Tween.create(rightForearm, 12, 0.3f).from2(spin).target(0.0f).repeat(5).setDelay(spinStart).start(tweens);
			Tween.create(leftForearm, 12, 0.3f).from2(spin).target(0.0f).repeat(5).setDelay(spinStart).start(tweens);
			float restoreTime = (5 + 1.0f) * 0.3f + spinStart;
			Tween.create(leftForearm, 12, 0.1f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.1f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.1f) * 1000.0f);
		}
		// Both eyebrows move by 60 % of the left brow's height on type 1, using yoyo tweens of 0.5
		// s repeated 3 times: a brow 20 tall gives 12. The return is 0.5 × 4 × 1000 = 2000 ms.
		case 110: {
			float browLift = leftBrow.getHeight() * 0.6f;
			Tween.create(leftBrow, 1, 0.5f).from2(0.0f).target(browLift).setDelay(0.0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightBrow, 1, 0.5f).from2(0.0f).target(browLift).setDelay(0.0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((0.5f * (3 + 1.0f) + 0.0f) * 1000.0f);
		}
		// Same brow move, but the right brow starts 0.5 s later, so the total grows to 0.5 + 4 ×
		// 0.5 = 2.5 s.
		case 111: {
			float browLift = leftBrow.getHeight() * 0.6f;
			Tween.create(leftBrow, 1, 0.5f).from2(0.0f).target(browLift).setDelay(0.0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightBrow, 1, 0.5f).from2(0.0f).target(browLift).setDelay(0.0f + 0.5f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((0.5f + 4 * 0.5f + 0.0f) * 1000.0f);
		}
		case 112: {
			float restoreTime = 0.0f;
			int rightArm = 0;
			int leftArm = 0;
			float browLift = leftBrow.getHeight() * 0.6f;
			//wave with the right arm, the left arm or both
			switch (MathUtils.random(2)) {
			// random(2) maps 0 to the right arm, 1 to the left and 2 to both. rightArm and leftArm
			// act only as flags for the two blocks below.
			case 0:
				rightArm = 1;
				break;
			case 1:
				leftArm = 1;
				break;
			case 2:
				rightArm = 1;
				leftArm = 1;
				break;
			default:
				break;
			}
			if (rightArm != 0) {
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(-90.0f - 35.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float waveStart = 0.0f + 0.5f;
				Tween.create(rightForearm, 12, 0.5f).target(-90.0f + 35.0f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweens);
				// The forearm waves between −125 and −55 (−90 ∓ 35) in 0.5 s yoyo steps, 1 + 4
				// plays, so restoreTime = 0.5 + 2.5 = 3.0 s. The left block computes the same
				// value, so when both arms wave the second assignment changes nothing, and the
				// total stays 3500 ms.
				restoreTime = waveStart + (4 + 1.0f) * 0.5f;
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			}
			if (leftArm != 0) {
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(90.0f + 35.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
				float waveStart = 0.0f + 0.5f;
				Tween.create(leftForearm, 12, 0.5f).target(90.0f - 35.0f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweens);
				restoreTime = waveStart + (4 + 1.0f) * 0.5f;
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			}
			return (int) ((restoreTime + 0.5f) * 1000.0f);
		}
		// Both arms go up to 140 (180 − 40), then swing between there and 40 in 0.5 s yoyo steps
		// repeated 5 times, while the torso bobs with pow3. restoreTime = 0.5 + 6 × 0.5 = 3.5 s,
		// and the return is 4000 ms.
		case 113: {
			float browLift = leftBrow.getHeight() * 0.6f;
			float raise = 180.0f - 40.0f;
			Tween.create(leftUpperArm, 12, 0.5f).target(-raise).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(raise).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float waveStart = 0.0f + 0.5f;
			Tween.create(leftUpperArm, 12, 0.5f).target(-40.0f).setDelay(waveStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(40.0f).setDelay(waveStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 1, 0.5f).target(-torso.getHeight() * 0.05f).setDelay(waveStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow3).start(tweens);
			float restoreTime = waveStart + (5 + 1.0f) * 0.5f;
			Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 1, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((0.5f + restoreTime) * 1000.0f);
		}
		// Three rounds of a dance, each a 0.5 s pose change followed by a 0.3 s yoyo bounce
		// repeated 3 times (1.2 s). Timeline: waveStart 0.5, swapTime 1.7, secondWave 2.2,
		// swapBack 3.4, thirdWave 3.9, restoreTime 5.1, giving a total of about 5.6 s.
		case 114: {
			Tween.create(rightUpperArm, 12, 0.5f).target(135.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(135.0f + 45.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-45.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(-10.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(20.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(-20.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(-20.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float waveStart = 0.5f + 0.0f;
			// Bounce targets are written as offsets from the lean pose. The right upper arm goes
			// from 135 to 135 − 30 = 105, and the left goes from 180 to 135 + 45 + 60 = 240.
			Tween.create(rightUpperArm, 12, 0.3f).target(135.0f - 60.0f / 2.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.3f).target(135.0f + 45.0f + 60.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2)
					.start(tweens);
			Tween.create(rightForearm, 12, 0.3f).target(60.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.3f).target(-45.0f - 60.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.3f).target(50.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.3f).target(-60.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.3f).target(15.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.3f).target(-15.0f).setDelay(waveStart).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			float swapTime = waveStart + 0.3f * (3 + 1.0f);
			// turned = 360 − 135 = 225. The left upper arm goes to 225 and the right to 180 (225 −
			// 45), and the legs switch so the left leg is now the raised one.
			float turned = 360.0f - 135.0f;
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(0.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(turned).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(turned - 45.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(45.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(-10.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(10.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.5f).target(-20.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.5f).target(20.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShoe, 12, 0.5f).target(20.0f).setDelay(swapTime).setEasing(Interpolation.pow2).start(tweens);
			float secondWave = swapTime + 0.5f;
			Tween.create(leftUpperArm, 12, 0.3f).target(60.0f / 2.0f + turned).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.3f).target(turned - 45.0f - 60.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.3f).target(-60.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.3f).target(45.0f + 60.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.3f).target(-50.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.3f).target(60.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.3f).target(-15.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.3f).target(15.0f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			// swapBack = 2.2 + 1.2 = 3.4 s. The tweens at swapBack bring back exactly the starting
			// pose of the first round on both sides.
			float swapBack = secondWave + 0.3f * (3 + 1.0f);
			Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShoe, 12, 0.5f).target(0.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightUpperArm, 12, 0.5f).target(135.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(135.0f + 45.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-45.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(10.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(-10.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(20.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(-20.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(-20.0f).setDelay(swapBack).setEasing(Interpolation.pow2).start(tweens);
			// The third round repeats the first round's bounce targets, starting from the pose
			// restored at swapBack.
			float thirdWave = swapBack + 0.5f;
			Tween.create(rightUpperArm, 12, 0.3f).target(135.0f - 60.0f / 2.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.3f).target(135.0f + 45.0f + 60.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2)
					.start(tweens);
			Tween.create(rightForearm, 12, 0.3f).target(60.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.3f).target(-45.0f - 60.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.3f).target(50.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.3f).target(-60.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.3f).target(15.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.3f).target(-15.0f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweens);
			// restoreTime = 3.9 + 1.2 = 5.1 s. Every part touched in any round is returned here,
			// including the left leg raised only in the second round.
			float restoreTime = thirdWave + 0.3f * (3 + 1.0f);
			Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(torso, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(hair, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightShoe, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftShoe, 12, 0.5f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.5f) * 1000.0f);
		}
		// Rocks the face sideways by 3.5 % of its width and tilts both palms. The first move takes
		// 0.3 s, then 0.3 s yoyo tweens are repeated 4 times, so restoreTime = 0.3 + 1.5 = 1.8 s
		// and the total is about 2.1 s. A face 200 wide sways by 7.
		case 115: {
			float sway = face.getWidth() * 0.035f;
			Tween.create(face, 0, 0.3f).target(-sway).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftPalm, 12, 0.3f).target(-15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightPalm, 12, 0.3f).target(-15.0f).setDelay(0.0f).setEasing(Interpolation.pow2).start(tweens);
			float waveStart = 0.0f + 0.3f;
			Tween.create(face, 0, 0.3f).target(sway).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftPalm, 12, 0.3f).target(15.0f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightPalm, 12, 0.3f).target(15.0f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweens);
			float restoreTime = waveStart + (4 + 1.0f) * 0.3f;
			Tween.create(face, 0, 0.3f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(leftPalm, 12, 0.3f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			Tween.create(rightPalm, 12, 0.3f).target(0.0f).setDelay(restoreTime).setEasing(Interpolation.pow2).start(tweens);
			return (int) ((restoreTime + 0.3f) * 1000.0f);
		}
		// Cases 200 and 201 set rotations at once, with no tween and no length, so the caller gets
		// 0. Their values match the first two lean phases of action 100.
		case 200:
			torso.setRotation(-45.0f);
			face.setRotation(30.0f);
			hair.setRotation(15.0f);
			// Only 200 moves faceHair, by 4.5 % of its width; 201 does not set that offset back.
			faceHair.setX(faceHair.getWidth() * 0.045f);
			break;
		case 201:
			torso.setRotation(45.0f);
			face.setRotation(-30.0f);
			hair.setRotation(-15.0f);
			break;
		default:
			break;
		}
		return 0;
	}

	//create body of character to handle collisions and physics, etc
	@Override
	public void createBody() {
		// Without a world no body is made, and body stays as the superclass left it.
		// createFixture then does nothing unless it is non-null.
		if (world != null) {
			//create body definition
			BodyDef def = new BodyDef();
			//make dynamic (can move)
			def.type = BodyDef.BodyType.DynamicBody;
			//store as meters and not in world units
			def.position.set(getX() * 0.01f, getY() * 0.01f);
			//create body using definition
			super.body = world.createBody(def);
		}
	}

	/**
	 * The width passed in is not stored; getWidth reports body's width instead.
	 */
	@Override
	public void setWidth(float time) {
	}

	/**
	 * Moves only the root body actor and records where it ends up as savedX and savedY. setState
	 * uses these as the ground level every jump crouches from, rises above and lands on.
	 */
	@Override
	public void setPosition2(float x, float y) {
		body.setPosition2(x, y);
		savedX = body.getX();
		savedY = body.getY();
	}

	/**
	 * Order matters in load. The tween manager must exist before the ActorSequences that receive
	 * it, every part must exist before origins and offsets read its size, and the collision sizes
	 * and arm angles are set before setPose and startBlinking run.
	 */
	@Override
	public void load(JsonValue day) {
		super.load(day);//call base class load

		//create the tweens manager
		tweens = new TweenManager();

		// The "size" value is appended to every region name, so each size variant needs its own
		// complete set of named regions in the atlas.
		String file = day.getString("size", "");

		//get each painted part from the atlas file
		body = new ActorWrapper(new SpriteItem(findRegion("girlbutt" + file)));
		leftThigh = new ActorWrapper(new SpriteItem(findRegion("girlupperlegL" + file)));

		rightThigh = new ActorWrapper(new SpriteItem(findRegion("girlupperlegR" + file)));

		// Both shins use the same region. The sides differ only through their attachment offsets,
		// which mirror each other: 0.5126 and 1 − 0.5126 = 0.4874.
		leftShin = new ActorWrapper(new SpriteItem(findRegion("girllowerleg" + file)));
		rightShin = new ActorWrapper(new SpriteItem(findRegion("girllowerleg" + file)));

		leftShoe = new ActorWrapper(new SpriteItem(findRegion("girlshoeL" + file)));
		rightShoe = new ActorWrapper(new SpriteItem(findRegion("girlshoeR" + file)));

		torso = new ActorWrapper(new SpriteItem(findRegion("girlbody" + file)));
		hair = new ActorWrapper(new SpriteItem(findRegion("girlhair" + file)));
		face = new ActorWrapper(new SpriteItem(findRegion("girlface" + file)));
		faceHair = new ActorWrapper(new SpriteItem(findRegion("girlfacehair" + file)));

		leftUpperArm = new ActorWrapper(new SpriteItem(findRegion("girlupperarmL" + file)));
		rightUpperArm = new ActorWrapper(new SpriteItem(findRegion("girlupperarmR" + file)));
		leftForearm = new ActorWrapper(new SpriteItem(findRegion("girllowerarmL" + file)));
		rightForearm = new ActorWrapper(new SpriteItem(findRegion("girllowerarmR" + file)));
		leftPalm = new ActorWrapper(new SpriteItem(findRegion("girlpalmL" + file)));
		rightPalm = new ActorWrapper(new SpriteItem(findRegion("girlpalmR" + file)));


		//loading each animated item requires adding the body part for animating and creating a sequence for it.

		//create an arraylist of sprite items
		ArrayList items = new ArrayList<SpriteItem>();
		//left eyebrow has two frames
		items.add(new SpriteItem(findRegion("girleyebrowL" + file + "0001")));
		items.add(new SpriteItem(findRegion("girleyebrowL" + file + "0002")));
		// ActorSequence is handed the shared tweens manager, which is why tweens is created at the
		// top of load, before any sequence.
		leftBrowAnim = new ActorSequence(items, tweens, 1.0f);
		leftBrow = new ActorWrapper(leftBrowAnim);

		//create an arraylist of sprite items
		items = new ArrayList<SpriteItem>();
		//right eyebrow has two frames
		items.add(new SpriteItem(findRegion("girleyebrowR" + file + "0001")));
		items.add(new SpriteItem(findRegion("girleyebrowR" + file + "0002")));
		rightBrowAnim = new ActorSequence(items, tweens, 1.0f);
		rightBrow = new ActorWrapper(rightBrowAnim);

		//create an arraylist of sprite items
		items = new ArrayList<SpriteItem>();
		// Eyes have four frames with suffixes 0 to 3, while brows and mouth have two with suffixes
		// 0001 and 0002. The blink frames set up in startBlinking use keys 0 and 1.
		items.add(new SpriteItem(findRegion("girleyeL" + file + "0")));
		items.add(new SpriteItem(findRegion("girleyeL" + file + "1")));
		items.add(new SpriteItem(findRegion("girleyeL" + file + "2")));
		items.add(new SpriteItem(findRegion("girleyeL" + file + "3")));
		leftEyeAnim = new ActorSequence(items, tweens, 1.0f);
		leftEye = new ActorWrapper(leftEyeAnim);

		//create an arraylist of sprite items
		items = new ArrayList<SpriteItem>();
		items.add(new SpriteItem(findRegion("girleyeR" + file + "0")));
		items.add(new SpriteItem(findRegion("girleyeR" + file + "1")));
		items.add(new SpriteItem(findRegion("girleyeR" + file + "2")));
		items.add(new SpriteItem(findRegion("girleyeR" + file + "3")));
		rightEyeAnim = new ActorSequence(items, tweens, 1.0f);
		rightEye = new ActorWrapper(rightEyeAnim);

		//create an arraylist of sprite items
		items = new ArrayList<SpriteItem>();
		items.add(new SpriteItem(findRegion("girlmouth" + file + "0001")));
		items.add(new SpriteItem(findRegion("girlmouth" + file + "0002")));
		mouthAnim = new ActorSequence(items, tweens, 1.0f);
		mouth = new ActorWrapper(mouthAnim);

		//set face part origins to their centers
		leftBrow.setOrigin(leftBrow.getWidth() / 2.0f, leftBrow.getHeight() / 2.0f);
		rightBrow.setOrigin(rightBrow.getWidth() / 2.0f, rightBrow.getHeight() / 2.0f);

		leftEye.setOrigin(leftEye.getWidth() / 2.0f, leftEye.getHeight() / 2.0f);
		rightEye.setOrigin(rightEye.getWidth() / 2.0f, rightEye.getHeight() / 2.0f);

		mouth.setOrigin(mouth.getWidth() / 2.0f, mouth.getHeight() / 2.0f);

		// Centred origin on the root. setOrigin, setRotation and setScale on the character all act
		// on body.
		body.setOrigin(body.getWidth() / 2.0f, body.getHeight() / 2.0f);

		//use torso position for body anchor points
		torso.setOrigin(torso.getWidth() / 2.0f, torso.getHeight() * 0.0513f);
		//attach parts to body
		body.addChildAtOffset(torso, 0.5f, 0.5f);

		//attach legs to body
		leftThigh.setOrigin(leftThigh.getWidth() * 0.477f,       //hip joint point
							leftThigh.getHeight() * 0.75f);
		// The right side mirrors the left: offset 0.7576 = 1 − 0.2424, and origin factor 0.523 = 1
		// − 0.477.
		body.addChildAtOffset(leftThigh, 0.2424f, 0.2661f);

		rightThigh.setOrigin(rightThigh.getWidth() * 0.523f,          //hip joint point
				rightThigh.getHeight() * 0.75f);
		body.addChildAtOffset(rightThigh, 0.7576f, 0.2661f);

		//attach calves to upper legs
		leftShin.setOrigin(leftShin.getWidth() * 0.5f,                         //knee joint point
				leftShin.getHeight() - (leftShin.getWidth() * 0.5f));
		// The knee pivot sits half a width below the top edge. A shin 20 wide and 100 tall pivots
		// at (10, 90). Upper arms, forearms and palms use the same rule below.
		leftThigh.addChildAtOffset(leftShin, 0.5126f, 0.03f);
		rightShin.setOrigin(rightShin.getWidth() * 0.5f,                         //knee joint point
				rightShin.getHeight() - (rightShin.getWidth() * 0.5f));
		rightThigh.addChildAtOffset(rightShin, 0.4874f, 0.03f);

		//attach shoes to legs
		leftShoe.setOrigin(leftShoe.getWidth() * 0.635f,         //ankle origin point
				leftShoe.getHeight() * 0.828f);
		// The ankle origins mirror each other: 0.365 = 1 − 0.635.
		leftShin.addChildAtOffset(leftShoe,  0.5f, 0.1f);
		rightShoe.setOrigin(rightShoe.getWidth() * 0.365f,         //ankle origin point
				rightShoe.getHeight() * 0.828f);
		rightShin.addChildAtOffset(rightShoe,  0.5f, 0.1f);

		//set origin for head rotation
		face.setOrigin(face.getWidth() * 0.5476f, face.getHeight() * 0.019f);
		hair.setOrigin(hair.getWidth() * 0.4651f, hair.getHeight() * 0.68223f);
		// hair and faceHair are added under face, and face under torso, so the head chain is torso
		// → face → hair and faceHair, with the eyes, brows and mouth joining face later.
		face.addChildAtOffset(hair, 0.5f, 0.76821f);
		faceHair.setOrigin(faceHair.getWidth() * 0.5408f, faceHair.getHeight() * 0.48218f);
		face.addChildAtOffset(faceHair, 0.5f, 0.76821f);
		// face is attached to torso only after hair and faceHair are on it, giving the chain body
		// → torso → face.
		torso.addChildAtOffset(face, 0.4684f, 0.90f);

		//attach arms and hands to torso
		leftUpperArm.setOrigin(leftUpperArm.getWidth() * 0.5f, leftUpperArm.getHeight() - (leftUpperArm.getWidth() * 0.5f));
		// Upper arms hang from torso, forearms from upper arms and palms from forearms, forming
		// the chain torso → upper arm → forearm → palm.
		torso.addChildAtOffset(leftUpperArm, 0.1210f, 0.707f);
		rightUpperArm.setOrigin(rightUpperArm.getWidth() * 0.5f, rightUpperArm.getHeight() - (rightUpperArm.getWidth() * 0.5f));
		torso.addChildAtOffset(rightUpperArm, 0.8786f, 0.7033f);

		leftForearm.setOrigin(leftForearm.getWidth() * 0.5f, leftForearm.getHeight() - (leftForearm.getWidth() * 0.5f));
		leftUpperArm.addChildAtOffset(leftForearm, 0.5f, 0.15668f);
		rightForearm.setOrigin(rightForearm.getWidth() * 0.5f, rightForearm.getHeight() - (rightForearm.getWidth() * 0.5f));
		rightUpperArm.addChildAtOffset(rightForearm, 0.5f, 0.15668f);

		leftPalm.setOrigin(leftPalm.getWidth() * 0.5f, leftPalm.getHeight() - (leftPalm.getWidth() * 0.5f));
		leftForearm.addChildAtOffset(leftPalm, 0.44f, 0.038f);
		rightPalm.setOrigin(rightPalm.getWidth() * 0.5f, rightPalm.getHeight() - (rightPalm.getWidth() * 0.5f));
		rightForearm.addChildAtOffset(rightPalm, 0.56f, 0.038f);

		//position and attach face parts to face
		face.addChildAtOffset(mouth, 0.5400f, 0.1825f);
		// The eyes sit at the same height on both sides, but the brows do not: 0.5875 on the left
		// and 0.6275 on the right.
		face.addChildAtOffset(leftEye, 0.2550f, 0.4775f);
		face.addChildAtOffset(rightEye, 0.8275f, 0.4775f);
		face.addChildAtOffset(leftBrow, 0.3125f,        //center x
									   0.5875f);        //base of eye
		face.addChildAtOffset(rightBrow, 0.8150f,        //center x
										 0.6275f);        //base of eye

		//default collision width and height is from top of girl to floor.
		collisionOffset = (leftShoe.getHeight() + leftShin.getHeight() + leftThigh.getHeight()) * 0.85f;
		// With shoe 10, shin 40 and thigh 50, collisionOffset = 100 × 0.85 = 85; adding torso 80
		// and face 60 gives collisionHeight = 240 × 1.07 = 256.8. The width is the hair's width.
		// These are computed once here and are not updated when the character is scaled or posed.
		collisionWidth = hair.getWidth();
		collisionHeight = (leftShoe.getHeight() +
						   leftShin.getHeight() +
						   leftThigh.getHeight() +
						   torso.getHeight() +
						   face.getHeight()) * 1.07f;

		// headHeight is 1.45 torso heights and is reported by getBodyOffsetY.
		headHeight = torso.getHeight() * 1.45f;

		//upper arms have a degree of rotation
		upperArmAngle = 10f;
		forearmAngle = -10f;

		// The arms start at rest with mirrored signs. These are the same values the idle actions
		// and jumps send the arms back to.
		leftUpperArm.setRotation(-upperArmAngle);
		rightUpperArm.setRotation(upperArmAngle);
		leftForearm.setRotation(-forearmAngle);
		rightForearm.setRotation(forearmAngle);

		//create array list for drawing
		parts = new ArrayList();
		// parts holds all 22 actors. setPose gives each a distinct draw number and sorts, so the
		// order in which they are added here does not decide the painting. setAlpha and setColor
		// also walk this list.
		parts.add(body);
		parts.add(leftThigh);
		parts.add(rightThigh);
		parts.add(leftUpperArm);
		parts.add(rightUpperArm);
		parts.add(torso);
		parts.add(leftShoe);
		parts.add(rightShoe);
		parts.add(leftShin);
		parts.add(rightShin);
		parts.add(hair);
		parts.add(faceHair);
		parts.add(face);
		parts.add(leftPalm);
		parts.add(rightPalm);
		parts.add(leftForearm);
		parts.add(rightForearm);
		//animated face parts
		parts.add(leftBrow);
		parts.add(rightBrow);
		parts.add(leftEye);
		parts.add(rightEye);
		parts.add(mouth);

		//girl is not posed at this point, so set the pose
		setPose(0);

		//get a handle to this game for the frame time
		game = (BubbleEscapeGame)Gdx.app.getApplicationListener();

		// Called last, because it needs the eye sequences and the tween manager created above;
		// game is fetched just before it so the first draw can read the frame time.
		startBlinking();
	}

	/**
	 * Parses the string with JsonCodec and hands the tree to load, so a string and a JsonValue
	 * take the same path.
	 */
	@Override
	public void loadJson(String jsonString) {
		JsonCodec jactory = new JsonCodec();
		JsonValue day = jactory.parseJson(jsonString);
		//call load method that takes jsonvalue
		load(day);
	}

	/**
	 * The hit box is centred on body x and starts collisionOffset below body y. With body at (300,
	 * 200), width 90 and offset 85, the box begins at x 255, y 115 and is 90 wide and
	 * collisionHeight tall.
	 */
	@Override
	public boolean contains (Vector3 point) {
		return HitTest.containsPoint(body.getX() - (getBoundsWidth() / 2f),
									 body.getY() - getOffsetY(), getBoundsWidth(), getBoundsHeight(), point);
	}

	/**
	 * Adds the root body position, under the keys x and y, on top of whatever GameObject.save
	 * writes.
	 */
	@Override
	public JsonValue save() {
		//get json value from gameObject
		JsonValue day = super.save();

		//add the body position
		day.putFloat("x", body.getX());		//x
		day.putFloat("y", body.getY());		//y

		return day;
	}

	//get a fixture that takes care of character to object interaction (treat girl as a box)
	@Override
	public void createFixture() {
		// createBody makes no body when there is no world, so the fixture is built only when one
		// exists.
		if (super.body != null) {
			//create a fixture definition for body and create fixture
			FixtureDef fixtureDef = new FixtureDef();
			//define shape of body
			PolygonShape polygonShape = new PolygonShape();
			// Box2D takes half extents, and 0.01 converts world units to meters as in createBody.
			// Bounds of 90 × 256.8 become a 0.9 × 2.568 m box with half extents 0.45 and 1.284,
			// centred on the body position.
			polygonShape.setAsBox(getBoundsWidth() * 0.01f / 2.0f, getBoundsHeight() * 0.01f / 2.0f);
			fixtureDef.shape = polygonShape;
			fixtureDef.density = 1f;
			fixtureDef.friction = 0.1f;
			fixtureDef.restitution = 1.0f; // 0bounce, 1=full bounce
			// Box2D copies the shape into the fixture, which is why the shape can be disposed once
			// the fixture exists.
			bodyFixture = super.body.createFixture(fixtureDef);

			// The fixture's user data is a CollisionBody built from this object and its type, not
			// the character itself, so collision handling must unwrap it.
			CollisionBody CollisionBody = new CollisionBody(this, type, null);
			//store this girl as the user data for the body (user data used for detecting then handling collisions)
			bodyFixture.setUserData(CollisionBody);
			//dispose of box shape
			polygonShape.dispose();
			//set initial rotation
			if (getRotation() != 0) {
				// Box2D expects radians, so a rotation of 30 degrees becomes about 0.5236. A
				// rotation of exactly 0 is skipped, leaving the transform as createBody made it.
				super.body.setTransform(super.body.getPosition(), getRotation() * MathUtils.degreesToRadians);
			}
		}
	}

	/**
	 * The height passed in is not stored; getHeight reports body's height instead.
	 */
	@Override
	public void setHeight(float scale) {
	}

	//sets the draw order of the parts
	public void setPose(int mode) {
		// Each mode gives all 22 parts distinct numbers from 0 to 21. Mode 1 moves torso and the
		// upper arms from 8, 16 and 17 to 2, 3 and 4, and shifts the legs and face parts later.
		// Any other mode keeps the current numbers and only sorts again.
		switch (mode) {
		case 0:
			hair.setRepeat(0);
			body.setRepeat(1);
			leftShoe.setRepeat(2);
			rightShoe.setRepeat(3);
			leftShin.setRepeat(4);
			rightShin.setRepeat(5);
			leftThigh.setRepeat(6);
			rightThigh.setRepeat(7);
			torso.setRepeat(8);
			face.setRepeat(9);
			leftEye.setRepeat(10);
			rightEye.setRepeat(11);
			leftBrow.setRepeat(12);
			rightBrow.setRepeat(13);
			mouth.setRepeat(14);
			faceHair.setRepeat(15);
			leftUpperArm.setRepeat(16);
			rightUpperArm.setRepeat(17);
			leftPalm.setRepeat(18);
			rightPalm.setRepeat(19);
			leftForearm.setRepeat(20);
			rightForearm.setRepeat(21);
			break;
		case 1:
			hair.setRepeat(0);
			body.setRepeat(1);
			//torso and upper arms behind the legs
			torso.setRepeat(2);
			leftUpperArm.setRepeat(3);
			rightUpperArm.setRepeat(4);
			leftShoe.setRepeat(5);
			rightShoe.setRepeat(6);
			leftShin.setRepeat(7);
			rightShin.setRepeat(8);
			leftThigh.setRepeat(9);
			rightThigh.setRepeat(10);
			face.setRepeat(11);
			leftEye.setRepeat(12);
			rightEye.setRepeat(13);
			leftBrow.setRepeat(14);
			rightBrow.setRepeat(15);
			mouth.setRepeat(16);
			faceHair.setRepeat(17);
			leftPalm.setRepeat(18);
			rightPalm.setRepeat(19);
			leftForearm.setRepeat(20);
			rightForearm.setRepeat(21);
			break;
		default:
			break;
		}

		//apply the new order of the parts
		Collections.sort(parts, new SortOrderComparator());
	}

	/**
	 * Goes through save, so the string holds the same fields, including the body position.
	 */
	@Override
	public String toJson() {
		//autocall save to get json string
		JsonValue day = save();
		return day.toJson();
	}

	//get body for collision handling
	@Override
	public Body getBody() { return super.body; }

	/**
	 * Only the root body actor is scaled; the collision sizes computed in load stay the same.
	 */
	@Override
	public void setScaleX(float value) {
		body.setScaleX(value);
	}

	//plays a jump move, queued after the running idle action
	@Override
	public void setState(int moveId) {
		//store current x, y location so it can be restored after the move
		if (savedX == 0 && savedY == 0) {
			// Filled only while both saved values are zero, as before the first setPosition2 or
			// move. A character placed exactly at (0, 0) therefore captures its position again on
			// every call.
			savedX = body.getX();
			savedY = body.getY();
		}
		// Only move 202 does anything; random(5) picks one of six jump variants, 0 to 5. Each has
		// a 0.25 s crouch, a take-off and a landing, and moves nextIdleTime so the next idle pick
		// waits until the jump ends.
		switch (moveId) {
		case 202:
			switch (MathUtils.random(5)) {
			case 0: {
				// The jump starts when the running idle action would end. With nextIdleTime 3.0
				// and idleElapsed 1.2, start is 1.8 s from now.
				float start = nextIdleTime - idleElapsed;
				// kneeBend = 45 + 45 − 20 = 70. Shins bend by ±70 in the crouch and shoes by ±(45
				// − 70), that is ∓25.
				float kneeBend = 45.0f + 45.0f - 20.0f;
				// crouchDepth is 9.5 % of two thighs plus one shoe, so (50 + 50 + 10) × 0.095 =
				// 10.45. jumpHeight is 90 % of collisionHeight, so 256.8 gives 231.12.
				float crouchDepth = (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				// Body targets are absolute values built from savedY, not from the current value,
				// so the landing tween ends on savedY whatever height the body had before.
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(leftThigh, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.15f).target(-upperArmAngle).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.15f).target(upperArmAngle).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.15f).target(-forearmAngle).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.15f).target(forearmAngle).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				// The rise takes 0.5 s with pow2Out and the fall 0.5 s with pow2In, so this
				// variant runs 0.25 + 0.5 + 0.5 = 1.25 s from start.
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				float landing = takeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				// landing + 0.5 is measured from now, so adding idleElapsed puts it on the idle
				// clock. In the example, landing is 2.55 and nextIdleTime becomes 3.05 + 1.2 =
				// 4.25.
				nextIdleTime = landing + 0.5f + idleElapsed;
				break;
			}
			// Tuck jump: the knees straighten at take-off, while the thighs and arms swing to ±90
			// during the rise and come back on landing.
			case 1: {
				float start = nextIdleTime - idleElapsed;
				float kneeBend = 45.0f + 45.0f - 20.0f;
				float crouchDepth = (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(leftShin, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				float landing = takeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				nextIdleTime = landing + 0.5f + idleElapsed;
				break;
			}
			// The left leg folds in the air, with the shin at 140, and the right thigh goes out to
			// 80. The left thigh and shin are not reset at take-off; they move straight from the
			// crouch pose to the air pose.
			case 2: {
				float start = nextIdleTime - idleElapsed;
				float kneeBend = 45.0f + 45.0f - 20.0f;
				float crouchDepth = (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(rightShin, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-70.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(140.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(80.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-110.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				float landing = takeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				nextIdleTime = landing + 0.5f + idleElapsed;
				break;
			}
			// Straddle jump with thighs and shins at ±150. This variant also dips the face by 5 %
			// of its height and schedules the two listener tweens below.
			case 3: {
				float start = nextIdleTime - idleElapsed;
				float kneeBend = 45.0f + 45.0f - 20.0f;
				float crouchDepth = (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(-150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(-face.getHeight() * 0.05f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				// Its target is the value leftShoe.getX() returns now, and it lasts 0.6 × 0.5 =
				// 0.3 s from take-off. Its ModeOneOnEndD listener, built with this character, is
				// attached after start is called.
				Tween.create(leftShoe, 0, 0.6f * 0.5f).target(leftShoe.getX()).setDelay(takeOff).start(tweens).setListener(new ModeOneOnEndD(this));
				float landing = takeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				// A second such tween, 0.4 × 0.5 = 0.2 s long from landing, carries
				// ModeZeroOnEndD.
				Tween.create(leftShoe, 0, 0.4f * 0.5f).target(leftShoe.getX()).setDelay(landing).start(tweens).setListener(new ModeZeroOnEndD(this));
				nextIdleTime = landing + 0.5f + idleElapsed;
				break;
			}
			// Side jump: the same straddle as variant 3 plus a sideways tween on body, followed by
			// a second full jump back. From start s: take-off at s + 0.25, landing at s + 0.75,
			// second crouch at s + 1.25, second take-off at s + 1.5, second landing at s + 2.0,
			// done at s + 2.5.
			case 4: {
				float start = nextIdleTime - idleElapsed;
				float kneeBend = 45.0f + 45.0f - 20.0f;
				float crouchDepth = 0.095f * (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight());
				float jumpHeight = 0.9f * getBoundsHeight();
				// sideDistance is 1.5 collision widths, so bounds of 90 give 135.
				float sideDistance = getBoundsWidth() * 1.5f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				//jump to a random side
				Tween sideTween = Tween.create(body, 13, 2.0f * 0.5f);
				// The sideways tween lasts 2 × 0.5 = 1 s, covering both the rise and the fall. It
				// aims at ±sideDistance plus half the body width, so with width 100 the target is
				// 185 or −85.
				float halfWidth = body.getWidth() / 2.0f;
				// A non-zero random(1) sends it to −sideDistance and zero sends it to
				// +sideDistance.
				sideTween.target((MathUtils.random(1) != 0 ? -sideDistance : sideDistance) + halfWidth).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(-150.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(-face.getHeight() * 0.05f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				// The first jump's listener tweens use the E pair and the second jump's use the F
				// pair, at the same 0.3 s and 0.2 s offsets.
				Tween.create(leftShoe, 0, 0.6f * 0.5f).target(leftShoe.getX()).setDelay(takeOff).start(tweens).setListener(new ModeOneOnEndE(this));
				float landing = takeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 0, 0.4f * 0.5f).target(leftShoe.getX()).setDelay(landing).start(tweens).setListener(new ModeZeroOnEndE(this));
				//second jump back to the middle
				float secondStart = landing + 0.5f;
				// The second crouch starts 0.5 s after the first landing, when the landing tweens
				// have finished, and repeats the same crouch targets.
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(secondStart).setEasing(Interpolation.sineIn).start(tweens);
				float secondTakeOff = secondStart + 0.25f;
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.5f).target(savedY + jumpHeight).setDelay(secondTakeOff).setEasing(Interpolation.pow2Out).start(tweens);
				// The return target is half the body width alone, 50 for a width of 100, ending
				// the sideways move that began at the first take-off.
				Tween.create(body, 13, 2.0f * 0.5f).target(body.getWidth() / 2.0f).setDelay(secondTakeOff)
						.setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(-150.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(150.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(150.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(-150.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-90.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(90.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-90.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(90.0f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(-face.getHeight() * 0.05f).setDelay(secondTakeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 0, 0.6f * 0.5f).target(leftShoe.getX()).setDelay(secondTakeOff).start(tweens).setListener(new ModeOneOnEndF(this));
				float secondLanding = secondTakeOff + 0.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(secondLanding).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(face, 1, 0.5f).target(0.0f).setDelay(secondLanding).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 0, 0.4f * 0.5f).target(leftShoe.getX()).setDelay(secondLanding).start(tweens).setListener(new ModeZeroOnEndF(this));
				// The idle clock waits for the end of the second jump, 2.5 s after start in all.
				nextIdleTime = secondLanding + 0.5f + idleElapsed;
				break;
			}
			// Float jump: a 1.5 s rise with palms turned and arms spread, with one leg bent by a
			// coin flip. landing is takeOff + 1.5, so the whole jump takes 0.25 + 1.5 + 0.5 = 2.25
			// s from start.
			case 5: {
				float start = nextIdleTime - idleElapsed;
				float kneeBend = 45.0f + 45.0f - 20.0f;
				float crouchDepth = (leftThigh.getHeight() + rightThigh.getHeight() + leftShoe.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(leftThigh, 12, 0.25f).target(-45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.25f).target(45.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.25f).target(kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.25f).target(-kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShoe, 12, 0.25f).target(45.0f - kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.25f).target(-45.0f + kneeBend).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.25f).target(60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.25f).target(-60.0f).setDelay(start).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(body, 1, 0.25f).target(savedY - crouchDepth).setDelay(start).setEasing(Interpolation.sineIn).start(tweens);
				float takeOff = start + 0.25f;
				Tween.create(leftShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShoe, 12, 0.15f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				//bend one of the legs during the jump
				if (MathUtils.random(1) == 0) {
					// The bent leg goes to thigh ±60 and shin ±120 in 0.3 s while the other leg
					// straightens. Either way, both legs return to 0 at landing.
					Tween.create(leftThigh, 12, 0.3f).target(-60.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(leftShin, 12, 0.3f).target(120.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(rightThigh, 12, 0.3f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(rightShin, 12, 0.3f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				} else {
					Tween.create(leftThigh, 12, 0.3f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(leftShin, 12, 0.3f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(rightThigh, 12, 0.3f).target(60.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
					Tween.create(rightShin, 12, 0.3f).target(-120.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				}
				Tween.create(body, 1, 1.5f).target(savedY + jumpHeight).setDelay(takeOff).setEasing(Interpolation.pow2Out).start(tweens);
				Tween.create(leftPalm, 12, 1.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 1.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 1.5f).target(-90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 1.5f).target(90.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 1.5f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 1.5f).target(0.0f).setDelay(takeOff).setEasing(Interpolation.pow2).start(tweens);
				float landing = takeOff + 1.5f;
				Tween.create(body, 1, 0.5f).target(savedY).setDelay(landing).setEasing(Interpolation.pow2In).start(tweens);
				Tween.create(leftThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightThigh, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightShin, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftPalm, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightPalm, 12, 0.5f).target(0.0f).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftUpperArm, 12, 0.5f).target(-upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightUpperArm, 12, 0.5f).target(upperArmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(leftForearm, 12, 0.5f).target(-forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				Tween.create(rightForearm, 12, 0.5f).target(forearmAngle).setDelay(landing).setEasing(Interpolation.pow2).start(tweens);
				nextIdleTime = landing + 0.5f + idleElapsed;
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

	/**
	 * Does nothing: the idle timers, the saved position and any running tweens are left as they
	 * are.
	 */
	@Override
	public void onReset() {
	}

	/**
	 * As with setScaleX, only body changes and the collision sizes stay as load set them.
	 */
	@Override
	public void setScaleY(float value) {
		body.setScaleY(value);
	}

	/**
	 * Order in each call: idle clock and any newly started tweens, then body.act to place the
	 * parts, then painting in parts order, and tweens.update last, so values tweened during this
	 * call show on the next draw.
	 */
	@Override
	public void draw(Batch batch) {
		//track game time to adjust movement and positioning based on frame rate
		deltaTime = game.getScreen().getDelta();
		// While animating is false the idle clock stops and no new action starts, but tweens
		// already scheduled keep advancing below. The frame delta comes from game, which load
		// sets.
		if (animating) {
			//update idle animations (simulate player control of character)
			updateIdle(deltaTime);
		}

		//position sprites
		body.act();
		//draw the parts in order
		Iterator iterator = parts.iterator();
		// Each entry is cast to SceneActor, so parts must hold only SceneActor objects.
		while (iterator.hasNext()) {
			SceneActor part = (SceneActor)iterator.next();
			part.draw(batch);
		}
		//update the tweens
		tweens.update(deltaTime);
	}//draw

	/**
	 * Adds the delta to the idle clock. Once the clock passes nextIdleTime, both are reset to 0
	 * and handleEvent plays a random action whose length, in seconds, becomes the new deadline.
	 * Any time past the old deadline is dropped. Both values start at 0, so the first positive
	 * delta starts an action at once.
	 */
	public void updateIdle(float deltaTime) {
		//overall animation time of the current idle animation
		//when this gets past the nextIdleTime value the next
		//animation will be played.
		idleElapsed += deltaTime;

		// Strictly greater, so a delta of exactly 0 never triggers a pick, even when both values
		// are 0.
		if (idleElapsed > nextIdleTime) {
			idleElapsed = 0;
			nextIdleTime = 0;
			//pick random animation to play
			switch (MathUtils.random(15)) {
			// MathUtils.random(15) is 0 to 15 inclusive and case n plays action 100 + n, so each
			// idle action has a 1 in 16 chance. Dividing by 1000f turns milliseconds back into
			// seconds: 4500 becomes 4.5.
			case 0:
				nextIdleTime = handleEvent(100, null) / 1000f;
				break;
			case 1:
				nextIdleTime = handleEvent(101, null) / 1000f;
				break;
			case 2:
				nextIdleTime = handleEvent(102, null) / 1000f;
				break;
			case 3:
				nextIdleTime = handleEvent(103, null) / 1000f;
				break;
			case 4:
				nextIdleTime = handleEvent(104, null) / 1000f;
				break;
			case 5:
				nextIdleTime = handleEvent(105, null) / 1000f;
				break;
			case 6:
				nextIdleTime = handleEvent(106, null) / 1000f;
				break;
			case 7:
				nextIdleTime = handleEvent(107, null) / 1000f;
				break;
			case 8:
				nextIdleTime = handleEvent(108, null) / 1000f;
				break;
			case 9:
				nextIdleTime = handleEvent(109, null) / 1000f;
				break;
			case 10:
				nextIdleTime = handleEvent(110, null) / 1000f;
				break;
			case 11:
				nextIdleTime = handleEvent(111, null) / 1000f;
				break;
			case 12:
				nextIdleTime = handleEvent(112, null) / 1000f;
				break;
			case 13:
				nextIdleTime = handleEvent(113, null) / 1000f;
				break;
			case 14:
				nextIdleTime = handleEvent(114, null) / 1000f;
				break;
			case 15:
				nextIdleTime = handleEvent(115, null) / 1000f;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Same steps as draw, without painting. Each call advances the idle clock and the tweens by
	 * its own delta, so a frame that calls both this and draw advances them twice.
	 */
	@Override
	public void onTimeStep(float deltaTime) {
		//update idle animations
		if (animating) {
			//update idle animations (simulate player control of character)
			updateIdle(deltaTime);
		}

		//position sprites
		body.act();

		//update tweens
		tweens.update(deltaTime);
	}//update

	/**
	 * Returns the constant 2, whatever the idle or jump activity.
	 */
	@Override
	public int getState() {
		return 2;
	}

	/**
	 * Size, colour, origin, rotation, scale and position queries are all answered by the root body
	 * actor.
	 */
	@Override
	public float getAlpha () {return body.getAlpha();}
	@Override
	public Color getColor () {return body.getColor();}
	@Override
	public float getHeight () {return body.getHeight();}
	@Override
	public float getOriginX () {return body.getOriginX();}
	@Override
	public float getOriginY () {return body.getOriginY();}
	@Override
	public float getRotation () {return body.getRotation();}
	@Override
	public float getScaleX () {return body.getScaleX();}
	@Override
	public float getScaleY () {return body.getScaleY();}
	@Override
	public float getWidth () {return body.getWidth();}
	@Override
	public float getX () {return body.getX();}
	@Override
	public float getY () {return body.getY();}
	/**
	 * Bounds come from the part heights measured in load, not from the current scale or pose.
	 */
	@Override
	public float getOffsetY() {return collisionOffset;}
	@Override
	public float getBoundsWidth() {return collisionWidth;}
	@Override
	public float getBoundsHeight() {return collisionHeight;}
	/**
	 * Reports headHeight, the 1.45-torso value from load.
	 */
	@Override
	public float getBodyOffsetY() {return headHeight;}

	/**
	 * Alpha and colour are applied to each part one by one, while setOrigin, setRotation,
	 * setScale, setX and setY below touch only body.
	 */
	@Override
	public void setAlpha (float alpha) {for (SceneActor part : (ArrayList<SceneActor>) parts) part.setAlpha(alpha);}
	@Override
	public void setColor (float r, float g, float b, float a) {for (SceneActor part : (ArrayList<SceneActor>) parts) part.setColor(r, g, b, a);}
	@Override
	public void setColor (Color tint) {for (SceneActor part : (ArrayList<SceneActor>) parts) part.setColor(tint);}
	@Override
	public void setOrigin (float originX, float originY) {body.setOrigin(originX, originY);}
	@Override
	public void setRotation (float degrees) {body.setRotation(degrees);}
	@Override
	public void setScale (float scaleX, float scaleY) {body.setScale(scaleX, scaleY);}
	/**
	 * Ignored, like setWidth and setHeight; the size stays that of body.
	 */
	@Override
	public void setSize (float width, float height) {}
	@Override
	public void setX (float x) {body.setX(x);}
	@Override
	public void setY (float y) {body.setY(y);}
}
