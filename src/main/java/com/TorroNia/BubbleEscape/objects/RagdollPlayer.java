/*
 * Builds a jointed figure out of atlas sprites, animates it with tweens and gives it a Box2D body
 * as a game object. load must run before any other method here, since nearly all of them use the
 * limbs, parts list or timeline it creates: it builds the limb tree under butt, sets the joint
 * pivots and rest angles, sorts the parts into draw order and starts an endless tween. Each frame,
 * draw or onTimeStep runs updateIdle, acts the tree from butt and advances the shared
 * TweenManager. updateIdle picks a random routine from handleEvent codes 100 to 115 whenever the
 * last one has run its length. setState(202) queues one of six jumps after the routine in progress
 * and stretches actionDuration to cover it.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.ActorWrapper;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.json.JsonValue;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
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

/**
 * Every animation here is a batch of tweens put on the one timeline in a single call, each with
 * its own delay counted from that moment. A routine is over once its latest delay plus that
 * tween's duration has passed. handleEvent returns that sum in milliseconds, actionDuration holds
 * it in seconds, and the delay arithmetic throughout counts repeat(n) as n + 1 passes of the
 * tween's duration.
 */
public class RagdollPlayer extends GameObject implements Bubble {
	/**
	 * Single-frame sequence built in load from the mouth region and wrapped by mouth; like the eye
	 * and eyebrow sequences it is handed timeline.
	 */
	ActorSequence mouthAnim;
	/**
	 * Box fixture made by createFixture; its user data is a CollisionBody that points back to this
	 * object.
	 */
	Fixture bodyFixture;
	/**
	 * Taken from Gdx.app in load; draw reads each frame's delta from this game's current screen,
	 * so load has to run before the first draw.
	 */
	BubbleEscapeGame game;
	/**
	 * The 22 limbs and face pieces built in load, kept sorted by setLayerOrder; draw, setAlpha and
	 * both setColor methods walk it in list order.
	 */
	ArrayList parts;
	/**
	 * The single tween manager for the figure: every Tween in this class starts on it, the
	 * ActorSequences receive it, and draw or onTimeStep advances it by the frame delta.
	 */
	TweenManager timeline;
	/**
	 * 0.71 of the stacked shoe, lower-leg and upper-leg heights; getOffsetY returns it and
	 * contains uses it to reach below butt.
	 */
	float legHeight;
	/**
	 * The head's width, taken in load; it is the width of both the hit box in contains and the
	 * physics box in createFixture.
	 */
	float boundsWidth;
	/**
	 * 0.97 of the five stacked heights from shoe to head; getBoundsHeight returns it, and it sets
	 * the hit box height, the physics box height and the jump height in setState.
	 */
	float bodyHeight;
	/**
	 * 1.375 times the body sprite's height, returned by getBodyOffsetY.
	 */
	float torsoHeight;
	/**
	 * Rest magnitude for the upper arms, 20 after load: the right upper arm rests at +20 and the
	 * left at -20. Routines that move the arms end by tweening back to these values, so a change
	 * here moves their end pose as well.
	 */
	float upperArmAngle;
	/**
	 * Rest value for the lower arms, -20 after load; the right lower arm rests at -20 and the left
	 * at its negation, +20, which is why left-side returns target -lowerArmAngle.
	 */
	float lowerArmAngle;
	/**
	 * Delta read from the game screen in the most recent draw call.
	 */
	float frameDelta;
	/**
	 * Seconds since the current routine was chosen; updateIdle adds each delta and sets it back to
	 * zero once it passes actionDuration.
	 */
	float actionElapsed;
	/**
	 * Butt position captured by the first setState call that finds both fields at zero; if butt
	 * sits exactly at (0, 0) the capture repeats on later calls and yields the same values.
	 */
	float homeX;
	/**
	 * The jumps in setState crouch below, rise above and land back on this height.
	 */
	float homeY;
	/**
	 * One-slot value holder whose only driver in this class is the endless tween from
	 * startIdleLoop.
	 */
	FloatArrayAccessor root;
	/**
	 * Root of the limb tree: body and both upper legs are attached to it, and every other part
	 * hangs from those. Position, scale, rotation, origin and the saved x and y all go through
	 * butt.
	 */
	ActorWrapper butt;
	ActorWrapper upperLegL;
	ActorWrapper upperLegR;
	ActorWrapper lowerLegL;
	ActorWrapper lowerLegR;
	ActorWrapper shoeL;
	ActorWrapper shoeR;
	ActorWrapper body;
	ActorWrapper hairBun;
	ActorWrapper head;
	ActorWrapper upperArmL;
	ActorWrapper upperArmR;
	ActorWrapper lowerArmL;
	ActorWrapper lowerArmR;
	ActorWrapper palmL;
	ActorWrapper palmR;
	ActorWrapper eyebrowL;
	ActorWrapper eyebrowR;
	ActorWrapper glasses;
	ActorWrapper mouth;
	ActorWrapper eyeLPart;
	ActorWrapper eyeRPart;
	ActorSequence eyebrowLAnim;
	ActorSequence eyebrowRAnim;
	ActorSequence eyeGroup1;
	ActorSequence eyeGroup2;
	/**
	 * While true, draw and onTimeStep let updateIdle choose routines; while false the idle clock
	 * stands still, yet timeline keeps advancing, so tweens already queued still play out.
	 */
	boolean enabled = true;
	float actionDurationInit = 0;
	/**
	 * Length in seconds of what is queued now: the routine picked by updateIdle, extended by
	 * setState when a jump is placed after it.
	 */
	float actionDuration = 0;

	/**
	 * Hands the world, atlases, pooled type and theme to GameObject along with a fixed type code;
	 * the limbs, parts list and timeline do not exist until load runs.
	 */
	public RagdollPlayer(World world, TextureAtlas[] atlas, String typePooled, ThemeVariant theme) {
		super(17, world, atlas, typePooled, theme);
	}

	/**
	 * Schedules a zero-length tween on root that repeat(-1) keeps running without end; whatever
	 * work it does on each pass is done by the HardAttackPattern listener, which is given this
	 * object. load calls it last, once timeline and all limbs exist.
	 */
	private void startIdleLoop() {
		root = new FloatArrayAccessor(1);
		// repeats indefinitely
		Tween.create(root, 0, 0.0f).repeat(-1).setListener(new HardAttackPattern(this))
				.start(timeline);
	}

	/**
	 * Queues one animation routine on timeline and returns its length in milliseconds, computed as
	 * the latest delay plus that tween's duration. All tweens are scheduled in one call with
	 * delays measured from now, so a later tween on a limb takes over from where an earlier one
	 * leaves it. Codes 101, 105, 107, 109 and 112 pick a variant with MathUtils.random, whose
	 * range includes its upper bound. Codes 200 and 201 set a pose at once and, like any unknown
	 * code, return 0.
	 */
	@Override
	public int handleEvent(int num, Object data) {
		switch (num) {
		// Three one-second phases: lean the body to -45 and the head to 30 with the arms at -120
		// and 60, swing to the mirrored pose from 1 s, then return to rest from 2 s. The legs take
		// half-second steps inside this: upperLegL lifts during 0.5 to 1.0 s and drops during 1.0
		// to 1.5 s, upperLegR lifts during 1.5 to 2.0 s. The last tweens end at 2 + 1 = 3 s, hence
		// 3000.
		case 100: {
			Tween.create(lowerArmL, 12, 0.5f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 1f).target(-45f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 1f).target(30f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.5f).setDelay(0.5f).target(-25f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 1f).target(-120f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 1f).target(60f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 1f).target(45f).setDelay(1f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 1f).target(-30f).setDelay(1f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(1f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).setDelay(1.5f).target(25f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 1f).target(-60f).setDelay(1f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 1f).target(120f).setDelay(1f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 1f).target(0f).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 1f).target(0f).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 1f).target(0f).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 1f).target(0f).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 1f).target(-upperArmAngle).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 1f).target(upperArmAngle).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 1f).target(-lowerArmAngle).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 1f).target(lowerArmAngle).setDelay(2f).setEasing(Interpolation.pow2).start(timeline);
			return 3000;
		}
		// random(2) yields 0, 1 or 2: both arms raise, only the right arm, or only the left. Each
		// raise lasts 0.75 s and the return starts 0.75 s later and lasts as long, so every
		// variant reports (0.75 + 0.75) * 1000 = 1500 ms.
		case 101:
			switch (MathUtils.random(2)) {
			case 0: {
				Tween.create(upperArmR, 12, 0.75f).target(150f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.75f).target(-150f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.75f).target(30f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.75f).target(-30f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.75f).target(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.75f).target(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.75f).target(-lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.75f).target(lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				break;
			}
			case 1: {
				Tween.create(upperArmR, 12, 0.75f).target(150f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.75f).target(30f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.75f).target(upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.75f).target(lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				break;
			}
			case 2: {
				Tween.create(upperArmL, 12, 0.75f).target(-150f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.75f).target(-30f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.75f).target(-upperArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.75f).target(-lowerArmAngle).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
				break;
			}
			default:
				break;
			}
			return (int) ((0.75f + 0.75f) * 1000.0f);
		// Rocks between two poses. The first phase (0 to 0.75 s) tips the body to 20 with the
		// right leg at 45; the second (0.75 to 1.75 s) mirrors to -20, with upperLegR dropping in
		// its first half-second and upperLegL rising in its second; the third repeats the first
		// pose. The return to rest starts at finalPhase = 2.75 s and lasts 0.75 s, so the result
		// is (2.75 + 0.75) * 1000 = 3500 ms.
		case 102: {
			Tween.create(upperArmR, 12, 0.75f).target(45f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.75f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.75f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.75f).target(90f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.75f).target(20f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 0.75f).target(-20f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.75f).target(45f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.75f).target(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 1f).target(0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 1f).target(-45f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 1f).target(-90f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 1f).target(0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 1f).target(-20f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 1f).target(20f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 1f / 2f).target(0f).setDelay(0.75f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 1f / 2f).target(-45f).setDelay(1f / 2f + 0.75f).setEasing(Interpolation.pow2).start(timeline);
			// The 0.75 s first phase plus the 1 s second phase puts the third phase at 1.75 s.
			float thirdPhase = 0.75f + 1f;
			Tween.create(upperArmR, 12, 1f).target(45f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 1f).target(0f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 1f).target(0f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 1f).target(90f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 1f).target(20f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 1f).target(-20f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 1f / 2f).target(45f).setDelay(1f / 2f + thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 1f / 2f).target(0f).setDelay(thirdPhase).setEasing(Interpolation.pow2).start(timeline);
			// The third phase lasts 1 s, so the return to rest begins at 2.75 s.
			float finalPhase = thirdPhase + 1f;
			Tween.create(upperArmL, 12, 0.75f).target(-upperArmAngle).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.75f).target(upperArmAngle).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.75f).target(-lowerArmAngle).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.75f).target(lowerArmAngle).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.75f).target(0f).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 0.75f).target(0f).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.75f).target(0f).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.75f).target(0f).setDelay(finalPhase).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((finalPhase + 0.75f) * 1000.0f);
		}
		// Brings both arms up to 70 and -70 with the elbows at 90 in 0.75 s, then from 0.75 s
		// pumps the arms and dips the body by 5 percent of its height with 0.25 s yoyo tweens.
		// repeat(11) is counted as twelve passes in the arithmetic below.
		case 103: {
			Tween.create(upperArmR, 12, 0.75f).target(70f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.75f).target(-70f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.75f).target(90f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.75f).target(-90f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.25f).target(90f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.25f).target(-90f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.25f).target(70f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.25f).target(-70f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 1, 0.25f).target(-body.getHeight() * 0.05f).setDelay(0.75f).repeat(11).setYoyo(true).setEasing(Interpolation.pow2)
					.start(timeline);
			// restStart = 0.75 + (0.25 + 11 * 0.25) = 3.75 s; the 0.75 s return then gives (3.75 +
			// 0.75) * 1000 = 4500 ms.
			float restStart = 0.75f + (0.25f + 11 * 0.25f);

			// end in the default positions
			Tween.create(upperArmL, 12, 0.75f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.75f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.75f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.75f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);

			return (int) ((restStart + 0.75f) * 1000.0f);
		}
		// In the first 0.5 s the right leg lifts (upper 60, lower -120, shoe -30) and both arms go
		// out level with straight elbows, while the loop below, starting at time zero, rocks the
		// body to +10 and -10 three times. After the loop time = 3.0, and the closing 0.5 s return
		// makes 3500 ms.
		case 104: {
			float time = 0f;
			Tween.create(upperLegR, 12, 0.5f).target(60f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(-120f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(-30f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);

			// Each pass queues two 0.5 s body tweens back to back and moves time on by 1 s, so the
			// passes start at 0, 1 and 2 s.
			for (int rep = 0; rep < 3; rep++) {
				Tween.create(body, 12, 0.5f).target(10f).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
				float halfTime = time + 0.5f;
				Tween.create(body, 12, 0.5f).target(-10f).setDelay(halfTime).setEasing(Interpolation.pow2).start(timeline);
				time = halfTime + 0.5f;
			}
			Tween.create(body, 12, 0.5f).target(0f).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(0f).setDelay(time).setEasing(Interpolation.pow2).start(timeline);

			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);

			return (int) ((time + 0.5f) * 1000.0f);
		}
		// One arm winds up and spins several full turns. random(1) picks the left arm (0) or the
		// right arm (1), with the raised leg, the body lean and the spin direction mirrored
		// between them. On either side: pose 0 to 0.5 s, eased first turn 0.5 to 1.0 s, four
		// linear turns of 0.35 s from 1.0 s to about 2.4 s, eased last turn to 2.9 s, and the
		// return to 3.4 s, so the result is about 3400 ms.
		case 105: {
			float total;
			if (MathUtils.random(1) == 0) {
				Tween.create(upperLegR, 12, 0.5f).target(30f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(10f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				// start the arm spin
				float windUpEnd = 0f + 0.5f;
				// from2 sets the start of this turn to the left arm's rest value, -upperArmAngle;
				// pow2In starts slow and speeds up into the linear turns that follow.
				Tween.create(upperArmL, 12, 0.5f).from2(-upperArmAngle).target(360f).setDelay(windUpEnd).setEasing(Interpolation.pow2In).start(timeline);
				// full-speed spins
				float spinStart = 0.5f + windUpEnd;
				// No easing is set, and each pass runs from 0 to 360; with repeat(3) the
				// arithmetic below counts four passes of 0.35 s.
				Tween.create(upperArmL, 12, 0.35f).repeat(3).from2(0f).target(360f).setDelay(spinStart).start(timeline);
				// finish the last rotation
				float finishStart = spinStart + (3 + 1f) * 0.35f;
				// finishStart = 1.0 + 4 * 0.35 = 2.4 s; pow2Out slows this last turn before the
				// return begins at 2.9 s.
				Tween.create(upperArmL, 12, 0.5f).from2(0f).target(360f).setDelay(finishStart).setEasing(Interpolation.pow2Out).start(timeline);
				// return to default positions
				float restStart = finishStart + 0.5f;
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				// The ResetUpperArmLRotation listener goes on the return tween of the arm that
				// spun; the other branch puts ResetUpperArmRRotation on the right arm's return.
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).setListener(new ResetUpperArmLRotation(this)).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				// Both branches share the same timing, so total is 2.9 + 0.5 = 3.4 s either way.
				total = restStart + 0.5f;
			} else {
				Tween.create(upperLegL, 12, 0.5f).target(-30f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(-10f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				// start the arm spin
				float windUpEnd = 0f + 0.5f;
				// Mirror of the left spin: it starts from +upperArmAngle and runs toward -360, so
				// this arm turns the other way.
				Tween.create(upperArmR, 12, 0.5f).from2(upperArmAngle).target(-360f).setDelay(windUpEnd).setEasing(Interpolation.pow2In).start(timeline);
				// full-speed spins
				float spinStart = 0.5f + windUpEnd;
				Tween.create(upperArmR, 12, 0.35f).repeat(3).from2(0f).target(-360f).setDelay(spinStart).start(timeline);
				// finish the last rotation
				float finishStart = spinStart + (3 + 1f) * 0.35f;
				Tween.create(upperArmR, 12, 0.5f).from2(0f).target(-360f).setDelay(finishStart).setEasing(Interpolation.pow2Out).start(timeline);
				// return to default positions
				float restStart = finishStart + 0.5f;
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).setListener(new ResetUpperArmRRotation(this)).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				total = restStart + 0.5f;
			}
			return (int) (total * 1000.0f);
		}
		// Steps between two mirrored dance poses. The first 0.5 s sets pose A: right leg raised,
		// left arm bent, body at 5. From danceStart = 0.5 s, yoyo tweens swing toward pose B (left
		// leg raised, right arm bent, right leg and left arm back at rest, body at -5) and back
		// over four 0.5 s passes. restStart = 0.5 + 4 * 0.5 = 2.5 s, and the 0.5 s return makes
		// 3000 ms.
		case 106: {
			Tween.create(upperLegR, 12, 0.5f).target(60f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(-75f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-60f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(60f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(5f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float danceStart = 0f + 0.5f;
			Tween.create(upperLegL, 12, 0.5f).target(-60f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.5f).target(75f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(60f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(-60f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(-5f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(0f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(0f).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setYoyo(true).repeat(3).setDelay(danceStart).setEasing(Interpolation.pow2).start(timeline);
			float restStart = danceStart + (3 + 1f) * 0.5f;
			Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((0.5f + restStart) * 1000.0f);
		}
		// random(1) picks one of two mirrored variants. Each bends both elbows, tilts the palms,
		// leans the body by 15, raises one leg and offsets the head by 2 percent of its width,
		// then waves for seven 0.3 s yoyo passes starting at 0.5 s. restStart = 0.5 + 0.3 * 7 =
		// 2.6 s and the return ends at 3.1 s, about 3100 ms.
		case 107: {
			float total;
			if (MathUtils.random(1) == 0) {
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmL, 12, 0.5f).target(-45f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.5f).target(-head.getWidth() * 0.02f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(25f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				float waveStart = 0.5f + 0f;
				Tween.create(lowerArmR, 12, 0.3f).target(60f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.3f).target(60f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.3f).target(head.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2)
						.start(timeline);
				Tween.create(lowerLegR, 12, 0.3f).target(-25f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				float restStart = waveStart + 0.3f * (6 + 1f);
				Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				total = restStart + 0.5f;
			} else {
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmL, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 0.5f).target(45f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(body, 12, 0.5f).target(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.5f).target(head.getWidth() * 0.02f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-25f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				float waveStart = 0.5f + 0f;
				Tween.create(lowerArmL, 12, 0.3f).target(-60f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.3f).target(-60f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.3f).target(-head.getWidth() * 0.02f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2)
						.start(timeline);
				Tween.create(lowerLegL, 12, 0.3f).target(25f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
				float restStart = waveStart + 0.3f * (6 + 1f);
				Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 0, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
				total = restStart + 0.5f;
			}
			return (int) (total * 1000.0f);
		}
		// Both arms go up to 125 and -155 while the body and head tilt opposite ways by 15. From
		// 0.5 s, seven 0.5 s yoyo passes sway body, head and arms to the mirrored values and back.
		// restStart = 0.5 + 0.5 * 7 = 4.0 s and the total is 4500 ms.
		case 108: {
			Tween.create(upperArmR, 12, 0.5f).target(125f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-155f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(45f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 0.5f).target(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float waveStart = 0.5f + 0f;
			Tween.create(body, 12, 0.5f).target(-15f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 0.5f).target(15f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(155f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-125f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-45f).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(timeline);
			float restStart = waveStart + 0.5f * (6 + 1f);
			Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(head, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((restStart + 0.5f) * 1000.0f);
		}
		// Straightens both lower arms in 0.1 s, then spins them: each 0.3 s pass runs from
		// spinAngle back to 0, six passes by the arithmetic below. random(1) == 0 picks -360,
		// otherwise +360, and both arms share the direction. restStart = 6 * 0.3 + 0.1 = 1.9 s,
		// and the 0.1 s return gives about 2000 ms.
		case 109: {
			float spinAngle = 360f;
			if (MathUtils.random(1) == 0) {
				spinAngle = -360f;
			}
			Tween.create(lowerArmL, 12, 0.1f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.1f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float spinStart = 0f + 0.1f;
			Tween.create(lowerArmR, 12, 0.3f).from2(spinAngle).target(0f).repeat(5).setDelay(spinStart).start(timeline);
			Tween.create(lowerArmL, 12, 0.3f).from2(spinAngle).target(0f).repeat(5).setDelay(spinStart).start(timeline);
			float restStart = (5 + 1f) * 0.3f + spinStart;
			Tween.create(lowerArmL, 12, 0.1f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.1f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((restStart + 0.1f) * 1000.0f);
		}
		// Moves both eyebrows by one eyebrow height and back in step, over four 0.5 s yoyo passes
		// starting at once, for 0.5 * 4 * 1000 = 2000 ms; no other part moves.
		case 110: {
			float raise = eyebrowL.getHeight() * 1f;
			Tween.create(eyebrowL, 1, 0.5f).from2(0f).target(raise).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(eyebrowR, 1, 0.5f).from2(0f).target(raise).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((0.5f * (3 + 1f) + 0f) * 1000.0f);
		}
		// Same eyebrow motion as 110, but the right eyebrow starts 0.5 s after the left, so the
		// run ends at 0.5 + 4 * 0.5 = 2.5 s, 2500 ms.
		case 111: {
			float raise = eyebrowL.getHeight() * 1f;
			Tween.create(eyebrowL, 1, 0.5f).from2(0f).target(raise).setDelay(0f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(eyebrowR, 1, 0.5f).from2(0f).target(raise).setDelay(0f + 0.5f).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((0.5f + 4 * 0.5f + 0f) * 1000.0f);
		}
		// random(2) picks the right arm (0), the left arm (1) or both (2). A chosen upper arm goes
		// out to 90 (or -90) with the elbow 35 past 90, then the elbow waves across 70 over five
		// 0.5 s yoyo passes. Both branches set time to 0.5 + 5 * 0.5 = 3.0 s, so the result is
		// 3500 ms whichever arms move.
		case 112: {
			float time = 0f;
			int rightArm = 0;
			int leftArm = 0;
			float raise = eyebrowL.getHeight() * 0.6f;
			switch (MathUtils.random(2)) {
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
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(-90f - 35f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				float waveStart = 0f + 0.5f;
				Tween.create(lowerArmR, 12, 0.5f).target(-90f + 35f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(timeline);
				time = waveStart + (4 + 1f) * 0.5f;
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			}
			if (leftArm != 0) {
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(90f + 35f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
				float waveStart = 0f + 0.5f;
				Tween.create(lowerArmL, 12, 0.5f).target(90f - 35f).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(timeline);
				time = waveStart + (4 + 1f) * 0.5f;
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(time).setEasing(Interpolation.pow2).start(timeline);
			}
			return (int) ((time + 0.5f) * 1000.0f);
		}
		// armAngle = 180 - 40 = 140: both arms rise to plus and minus 140 with straight elbows.
		// Six 0.5 s yoyo passes then swing them down to plus and minus 40 and back, while the body
		// dips by 5 percent of its height with pow3 easing. restStart = 0.5 + 6 * 0.5 = 3.5 s, and
		// the total is 4000 ms.
		case 113: {
			float raise = eyebrowL.getHeight() * 0.6f;
			float armAngle = 180f - 40f;
			Tween.create(upperArmL, 12, 0.5f).target(-armAngle).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(armAngle).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float clapStart = 0f + 0.5f;
			Tween.create(upperArmL, 12, 0.5f).target(-40f).setDelay(clapStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(40f).setDelay(clapStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 1, 0.5f).target(-body.getHeight() * 0.05f).setDelay(clapStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow3).start(timeline);
			float restStart = clapStart + (5 + 1f) * 0.5f;
			Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 1, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((0.5f + restStart) * 1000.0f);
		}
		// Three dance waves with a side switch between each, times in seconds: pose 0 to 0.5,
		// first wave 0.5 to 1.7 (four 0.3 s yoyo passes), switch to the mirrored side 1.7 to 2.2,
		// second wave 2.2 to 3.4, switch back 3.4 to 3.9, third wave 3.9 to 5.1, return to rest
		// 5.1 to 5.6, about 5600 ms.
		case 114: {
			float raise = eyebrowL.getHeight() * 0.6f;
			Tween.create(upperArmR, 12, 0.5f).target(135f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(135f + 45f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-45f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(10f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(20f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(-20f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(-20f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float firstWave = 0.5f + 0f;
			Tween.create(upperArmR, 12, 0.3f).target(135f - 60f / 2f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.3f).target(135f + 45f + 60f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.3f).target(60f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.3f).target(-45f - 60f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.3f).target(50f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.3f).target(-60f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.3f).target(15f).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			float switchStart = firstWave + 0.3f * (3 + 1f);
			// mirrorAngle = 360 - 135 = 225 is where the left upper arm goes on the mirrored side;
			// the right upper arm goes to 225 - 45 = 180.
			float mirrorAngle = 360f - 135f;
			Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(0f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(mirrorAngle).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(mirrorAngle - 45f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(45f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(-10f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.5f).target(-20f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.5f).target(20f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeL, 12, 0.5f).target(20f).setDelay(switchStart).setEasing(Interpolation.pow2).start(timeline);
			float secondWave = switchStart + 0.5f;
			// The second wave swings the upper arms toward 30 + 225 = 255 and 225 - 45 - 60 = 120,
			// then back.
			Tween.create(upperArmL, 12, 0.3f).target(60f / 2f + mirrorAngle).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.3f).target(mirrorAngle - 45f - 60f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.3f).target(-60f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.3f).target(45f + 60f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.3f).target(-50f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.3f).target(60f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.3f).target(-15f).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			float switchBackStart = secondWave + 0.3f * (3 + 1f);
			Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeL, 12, 0.5f).target(0f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmR, 12, 0.5f).target(135f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(135f + 45f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-45f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(10f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(20f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(-20f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(-20f).setDelay(switchBackStart).setEasing(Interpolation.pow2).start(timeline);
			float thirdWave = switchBackStart + 0.5f;
			// The third wave reuses the first wave's targets: 135 - 30 = 105 and 135 + 45 + 60 =
			// 240.
			Tween.create(upperArmR, 12, 0.3f).target(135f - 60f / 2f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.3f).target(135f + 45f + 60f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.3f).target(60f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.3f).target(-45f - 60f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.3f).target(50f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.3f).target(-60f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.3f).target(15f).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(timeline);
			float restStart = thirdWave + 0.3f * (3 + 1f);
			Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(body, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeR, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(shoeL, 12, 0.5f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((restStart + 0.5f) * 1000.0f);
		}
		// Shakes the head sideways by 3.5 percent of its width while both palms tilt between -15
		// and 15: head to -shift in 0.3 s, five 0.3 s yoyo passes toward +shift from 0.3 s, then
		// back to 0. With a head 80 wide, shift is 2.8. restStart = 0.3 + 5 * 0.3 = 1.8 s, and the
		// total is about 2100 ms.
		case 115: {
			float shift = head.getWidth() * 0.035f;
			Tween.create(head, 0, 0.3f).target(-shift).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmL, 12, 0.3f).target(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmR, 12, 0.3f).target(-15f).setDelay(0f).setEasing(Interpolation.pow2).start(timeline);
			float shakeStart = 0f + 0.3f;
			Tween.create(head, 0, 0.3f).target(shift).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmL, 12, 0.3f).target(15f).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmR, 12, 0.3f).target(15f).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(timeline);
			float restStart = shakeStart + (4 + 1f) * 0.3f;
			Tween.create(head, 0, 0.3f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmL, 12, 0.3f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			Tween.create(palmR, 12, 0.3f).target(0f).setDelay(restStart).setEasing(Interpolation.pow2).start(timeline);
			return (int) ((restStart + 0.3f) * 1000.0f);
		}
		// Codes 200 and 201 set at once, with no tween, the body and head lean that routine 100
		// reaches at the end of its first and second phases.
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
		// Only 200, 201 and unknown codes reach this return.
		return 0;
	}

	/**
	 * Makes a dynamic Box2D body at the current butt position scaled by 0.01, so a figure at (250,
	 * 400) starts at (2.5, 4.0) in the world. Reads butt through getX and getY, so load must come
	 * first. With no world it does nothing and super.body stays as it was.
	 */
	@Override
	public void createBody() {
		if (world != null) {
			BodyDef def = new BodyDef();
			def.type = BodyDef.BodyType.DynamicBody;
			def.position.set(getX() * 0.01f, getY() * 0.01f);
			super.body = world.createBody(def);
		}
	}

	/**
	 * Ignores its argument; the figure's sizes come from the atlas regions chosen in load.
	 */
	@Override
	public void setWidth(float delta) {}

	/**
	 * Moves only butt; the other parts hang from it through the tree built in load.
	 */
	@Override
	public void setPosition2(float x, float y) {
		butt.setPosition2(x, y);
	}

	/**
	 * Builds the whole figure from data. The "size" string, empty when absent, is appended to
	 * every region name, so a size of "2" looks up "oldwbutt2", "oldwbody2" and so on. Calling it
	 * again builds a fresh set of limbs, a new parts list and a new timeline.
	 */
	@Override
	public void load(JsonValue data) {
		super.load(data);
		// Created before any ActorSequence, since each one is handed this manager, and before
		// startIdleLoop schedules onto it.
		timeline = new TweenManager();
		String size = data.getString("size", "");
		butt = new ActorWrapper(new SpriteItem(findRegion("oldwbutt" + size)));
		upperLegL = new ActorWrapper(new SpriteItem(findRegion("oldwupperlegL" + size)));
		upperLegR = new ActorWrapper(new SpriteItem(findRegion("oldwupperlegR" + size)));
		lowerLegL = new ActorWrapper(new SpriteItem(findRegion("oldwlowerlegL" + size)));
		lowerLegR = new ActorWrapper(new SpriteItem(findRegion("oldwlowerlegR" + size)));
		shoeL = new ActorWrapper(new SpriteItem(findRegion("oldwshoeL" + size)));
		shoeR = new ActorWrapper(new SpriteItem(findRegion("oldwshoeR" + size)));
		body = new ActorWrapper(new SpriteItem(findRegion("oldwbody" + size)));
		hairBun = new ActorWrapper(new SpriteItem(findRegion("oldwjuda" + size)));
		head = new ActorWrapper(new SpriteItem(findRegion("oldwhead" + size)));
		// Both upper arms share one region name, as do both lower arms; left and right differ only
		// by the negated rest values set further down.
		upperArmL = new ActorWrapper(new SpriteItem(findRegion("oldwupperarm" + size)));
		upperArmR = new ActorWrapper(new SpriteItem(findRegion("oldwupperarm" + size)));
		lowerArmL = new ActorWrapper(new SpriteItem(findRegion("oldwlowerarm" + size)));
		lowerArmR = new ActorWrapper(new SpriteItem(findRegion("oldwlowerarm" + size)));
		palmL = new ActorWrapper(new SpriteItem(findRegion("oldwpalmL" + size)));
		palmR = new ActorWrapper(new SpriteItem(findRegion("oldwpalmR" + size)));
		glasses = new ActorWrapper(new SpriteItem(findRegion("oldwglasses" + size)));
		// The eyebrows and the mouth become single-frame ActorSequences, each from its own list.
		ArrayList list = new ArrayList<>();
		list.add(new SpriteItem(findRegion("oldweyebrowL" + size)));
		eyebrowLAnim = new ActorSequence(list, timeline, 1f);
		eyebrowL = new ActorWrapper(eyebrowLAnim);
		ArrayList list1 = new ArrayList<>();
		list1.add(new SpriteItem(findRegion("oldweyebrowR" + size)));
		eyebrowRAnim = new ActorSequence(list1, timeline, 1f);
		eyebrowR = new ActorWrapper(eyebrowRAnim);
		ArrayList list2 = new ArrayList<>();
		// Each eye has two frames, with "1" and "2" after the size suffix. Each eye gets its own
		// list and its own ActorSequence, so the two eyes can be driven separately.
		list2.add(new SpriteItem(findRegion("oldweye" + size + "1")));
		list2.add(new SpriteItem(findRegion("oldweye" + size + "2")));
		eyeGroup1 = new ActorSequence(list2, timeline, 1f);
		eyeLPart = new ActorWrapper(eyeGroup1);
		ArrayList list3 = new ArrayList<>();
		list3.add(new SpriteItem(findRegion("oldweye" + size + "1")));
		list3.add(new SpriteItem(findRegion("oldweye" + size + "2")));
		eyeGroup2 = new ActorSequence(list3, timeline, 1f);
		eyeRPart = new ActorWrapper(eyeGroup2);
		ArrayList list4 = new ArrayList<>();
		list4.add(new SpriteItem(findRegion("oldwmouth" + size)));
		mouthAnim = new ActorSequence(list4, timeline, 1f);
		mouth = new ActorWrapper(mouthAnim);
		// Face pieces and butt pivot on their centers; the limbs below get joint pivots instead.
		glasses.setOrigin(glasses.getWidth() / 2f, glasses.getHeight() / 2f);
		eyebrowL.setOrigin(eyebrowL.getWidth() / 2f, eyebrowL.getHeight() / 2f);
		eyebrowR.setOrigin(eyebrowR.getWidth() / 2f, eyebrowR.getHeight() / 2f);
		eyeLPart.setOrigin(eyeLPart.getWidth() / 2f, eyeLPart.getHeight() / 2f);
		eyeRPart.setOrigin(eyeRPart.getWidth() / 2f, eyeRPart.getHeight() / 2f);
		mouth.setOrigin(mouth.getWidth() / 2f, mouth.getHeight() / 2f);
		butt.setOrigin(butt.getWidth() / 2f, butt.getHeight() / 2f);
		// joints: each limb is attached to its parent at relative coordinates
		body.setOrigin(body.getWidth() * 0.492748f, body.getHeight() * 0.028f);
		// Each addChildAtOffset places the child at a fraction of the parent's width and height;
		// body sits at about the middle of butt's width, 0.40458 of the way up.
		butt.addChildAtOffset(body, 0.5017699f, 0.40458f);
		// Legs and arms pivot on their center line half a width below the top edge: a limb 20 wide
		// and 90 tall pivots at (10, 80).
		upperLegL.setOrigin(upperLegL.getWidth() * 0.5f, upperLegL.getHeight() - upperLegL.getWidth() * 0.5f);
		// The hips sit at mirrored fractions across butt (0.21814 and 0.78186 add up to 1) at the
		// same height.
		butt.addChildAtOffset(upperLegL, 0.21814f, 0.266085f);
		upperLegR.setOrigin(upperLegR.getWidth() * 0.5f, upperLegR.getHeight() - upperLegR.getWidth() * 0.5f);
		butt.addChildAtOffset(upperLegR, 0.78186f, 0.266085f);
		lowerLegL.setOrigin(lowerLegL.getWidth() * 0.5f, lowerLegL.getHeight() - lowerLegL.getWidth() * 0.5f);
		upperLegL.addChildAtOffset(lowerLegL, 0.5f, 0.22635f);
		lowerLegR.setOrigin(lowerLegR.getWidth() * 0.5f, lowerLegR.getHeight() - lowerLegR.getWidth() * 0.5f);
		upperLegR.addChildAtOffset(lowerLegR, 0.5f, 0.22635f);
		// Shoe and palm pivots are mirrored between sides: 0.55 against 0.45 for the shoes,
		// 0.555555 against 0.444445 for the palms.
		shoeL.setOrigin(shoeL.getWidth() * 0.55f, shoeL.getHeight() * 0.60971f);
		lowerLegL.addChildAtOffset(shoeL, 0.5f, 0.031886f);
		shoeR.setOrigin(shoeR.getWidth() * 0.45f, shoeR.getHeight() * 0.60971f);
		lowerLegR.addChildAtOffset(shoeR, 0.5f, 0.031886f);
		// The head pivots near its bottom edge, so head tweens swing it about the neck point on
		// body.
		head.setOrigin(head.getWidth() * 0.5f, head.getHeight() * 0.01898f);
		hairBun.setOrigin(hairBun.getWidth() / 2f, hairBun.getHeight() / 2f);
		body.addChildAtOffset(head, 0.47977f, 0.918479f);
		upperArmL.setOrigin(upperArmL.getWidth() * 0.5f, upperArmL.getHeight() - upperArmL.getWidth() * 0.5f);
		body.addChildAtOffset(upperArmL, 0.11717557f, 0.7344692f);
		upperArmR.setOrigin(upperArmR.getWidth() * 0.5f, upperArmR.getHeight() - upperArmR.getWidth() * 0.5f);
		body.addChildAtOffset(upperArmR, 0.880534f, 0.7397116f);
		lowerArmL.setOrigin(lowerArmL.getWidth() * 0.5f, lowerArmL.getHeight() - lowerArmL.getWidth() * 0.5f);
		upperArmL.addChildAtOffset(lowerArmL, 0.5f, 0.145f);
		lowerArmR.setOrigin(lowerArmR.getWidth() * 0.5f, lowerArmR.getHeight() - lowerArmR.getWidth() * 0.5f);
		upperArmR.addChildAtOffset(lowerArmR, 0.5f, 0.145f);
		palmL.setOrigin(palmL.getWidth() * 0.555555f, palmL.getHeight() * 0.8f);
		lowerArmL.addChildAtOffset(palmL, 0.5f, 0.0146f);
		palmR.setOrigin(palmR.getWidth() * 0.444445f, palmR.getHeight() * 0.8f);
		lowerArmR.addChildAtOffset(palmR, 0.5f, 0.0146f);
		// Face pieces hang from head and follow every head tween; the eye and eyebrow fractions
		// for the two sides each add up to 1, so they mirror about the head's center.
		head.addChildAtOffset(hairBun, 0.614223f, 0.957672f);
		head.addChildAtOffset(eyeLPart, 0.3282679f, 0.4556344f);
		head.addChildAtOffset(eyeRPart, 0.67173207f, 0.4556344f);
		head.addChildAtOffset(mouth, 0.5025f, 0.1625f);
		head.addChildAtOffset(glasses, 0.4975f, 0.47f);
		head.addChildAtOffset(eyebrowL, 0.3107679f, 0.630634f);
		head.addChildAtOffset(eyebrowR, 0.6892321f, 0.630634f);
		// Worked example: shoe 20, lower leg 60 and upper leg 70 tall give legHeight = 150 * 0.71
		// = 106.5; adding a body 120 tall and a head 90 tall gives bodyHeight = 360 * 0.97 =
		// 349.2, and torsoHeight = 120 * 1.375 = 165.
		legHeight = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight()) * 0.71f;
		boundsWidth = head.getWidth();
		bodyHeight = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight() + body.getHeight() + head.getHeight()) * 0.97f;
		torsoHeight = body.getHeight() * 1.375f;
		// Rest pose: upper arms at -20 on the left and +20 on the right, lower arms at +20 on the
		// left and -20 on the right.
		upperArmAngle = 20f;
		lowerArmAngle = -20f;
		upperArmL.setRotation(-upperArmAngle);
		upperArmR.setRotation(upperArmAngle);
		lowerArmL.setRotation(-lowerArmAngle);
		lowerArmR.setRotation(lowerArmAngle);
		// The order of additions here does not decide drawing; setLayerOrder sets the draw orders
		// and then sorts this list.
		parts = new ArrayList<>();
		parts.add(butt);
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
		parts.add(hairBun);
		parts.add(palmL);
		parts.add(palmR);
		parts.add(lowerArmL);
		parts.add(lowerArmR);
		parts.add(glasses);
		parts.add(eyebrowL);
		parts.add(eyebrowR);
		parts.add(eyeLPart);
		parts.add(eyeRPart);
		parts.add(mouth);
		// Layout 0 is the starting draw order; the draw loop uses parts in the order this leaves.
		setLayerOrder(0);
		// draw reads the frame delta through this game's current screen, so this must be set
		// before the first draw.
		game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
		// Runs last so the endless tween starts on a finished figure and timeline.
		startIdleLoop();
	}

	/**
	 * Parses the text with a fresh JsonCodec and hands the result to load, so it rebuilds the full
	 * figure just as load does.
	 */
	@Override
	public void loadJson(String text) {
		load(new JsonCodec().parseJson(text));
	}

	/**
	 * Passes HitTest.containsPoint a box centered on butt's x, boundsWidth wide, with its lower
	 * edge legHeight below butt's y and bodyHeight tall. With butt at (400, 300) and the example
	 * sizes from load (head 80 wide, legHeight 106.5, bodyHeight 349.2), the box spans x 360 to
	 * 440 and y 193.5 to 542.7.
	 */
	@Override
	public boolean contains(Vector3 vector) {
		return HitTest.containsPoint(butt.getX() - getBoundsWidth() / 2f, butt.getY() - getOffsetY(), getBoundsWidth(), getBoundsHeight(), vector);
	}

	/**
	 * Writes butt's x and y into the data that GameObject.save returns.
	 */
	@Override
	public JsonValue save() {
		JsonValue data = super.save();
		data.putFloat("x", butt.getX());
		data.putFloat("y", butt.getY());
		return data;
	}

	/**
	 * Needs createBody to have made a body first; with none it does nothing. The half-sizes passed
	 * to setAsBox are half of boundsWidth and bodyHeight scaled by 0.01, so an 80 by 349.2 figure
	 * gets a 0.8 by 3.492 box. Restitution 1 keeps the full speed on each bounce, and friction 0.1
	 * lets it slide.
	 */
	@Override
	public void createFixture() {
		if (super.body != null) {
			FixtureDef def = new FixtureDef();
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(getBoundsWidth() * 0.01f / 2f, getBoundsHeight() * 0.01f / 2f);
			def.shape = shape;
			def.density = 1f;
			def.friction = 0.1f;
			def.restitution = 1f;
			bodyFixture = super.body.createFixture(def);
			bodyFixture.setUserData(new CollisionBody(this, type, null));
			// Box2D copies the shape into the fixture, so the shape is disposed here; it holds
			// native memory that is not freed otherwise.
			shape.dispose();
			// Rotation is kept in degrees; degreesToRadians (pi / 180) converts it to Box2D
			// radians. The body's position is left as it is.
			if (getRotation() != 0f) {
				super.body.setTransform(super.body.getPosition(), getRotation() * MathUtils.degreesToRadians);
			}
		}
	}

	/**
	 * Ignores its argument, as setWidth does.
	 */
	@Override
	public void setHeight(float delta) {}

	/**
	 * Gives each limb a draw order and then sorts parts with SortOrderComparator; draw walks parts in
	 * list order. Layout 0 puts the upper legs before the body, layout 1 puts the body before
	 * them, and every other part keeps the same order in both. Any other value keeps the current
	 * orders and only sorts again.
	 */
	public void setLayerOrder(int layout) {
		// Both layouts give the 22 parts the keys 0 to 21 with no repeats, so the sort has no
		// ties; only body and the two upper legs trade keys between the layouts.
		switch (layout) {
		case 0:
			butt.setRepeat(0);
			upperLegL.setRepeat(1);
			upperLegR.setRepeat(2);
			body.setRepeat(3);
			shoeL.setRepeat(4);
			shoeR.setRepeat(5);
			lowerLegL.setRepeat(6);
			lowerLegR.setRepeat(7);
			hairBun.setRepeat(8);
			head.setRepeat(9);
			eyeLPart.setRepeat(10);
			eyeRPart.setRepeat(11);
			glasses.setRepeat(12);
			eyebrowL.setRepeat(13);
			eyebrowR.setRepeat(14);
			mouth.setRepeat(15);
			upperArmL.setRepeat(16);
			upperArmR.setRepeat(17);
			palmL.setRepeat(18);
			palmR.setRepeat(19);
			lowerArmL.setRepeat(20);
			lowerArmR.setRepeat(21);
			break;
		case 1:
			butt.setRepeat(0);
			body.setRepeat(1);
			upperLegL.setRepeat(2);
			upperLegR.setRepeat(3);
			shoeL.setRepeat(4);
			shoeR.setRepeat(5);
			lowerLegL.setRepeat(6);
			lowerLegR.setRepeat(7);
			hairBun.setRepeat(8);
			head.setRepeat(9);
			eyeLPart.setRepeat(10);
			eyeRPart.setRepeat(11);
			glasses.setRepeat(12);
			eyebrowL.setRepeat(13);
			eyebrowR.setRepeat(14);
			mouth.setRepeat(15);
			upperArmL.setRepeat(16);
			upperArmR.setRepeat(17);
			palmL.setRepeat(18);
			palmR.setRepeat(19);
			lowerArmL.setRepeat(20);
			lowerArmR.setRepeat(21);
			break;
		default:
			break;
		}
		// Sorts parts in place; draw and the color and alpha setters see the new order on their
		// next pass.
		Collections.sort(parts, new SortOrderComparator());
	}

	/**
	 * Serializes the current save() result, so the text carries butt's x and y on top of what
	 * GameObject.save writes.
	 */
	@Override
	public String toJson() {
		return save().toJson();
	}

	@Override
	public Body getBody() {
		return super.body;
	}

	/**
	 * Only butt's scale changes; getScaleX reads it back from butt.
	 */
	@Override
	public void setScaleX(float x) {
		butt.setScaleX(x);
	}

	/**
	 * Only action 202 does anything: it queues one of six jumps chosen by MathUtils.random(5),
	 * each starting when the current routine ends. start = actionDuration - actionElapsed is the
	 * time left; afterwards actionDuration is set to the jump's end plus actionElapsed, so
	 * updateIdle waits for the jump too. Example: a 3 s routine 1 s in gives start 2; case 0 ends
	 * at 2 + 1.25 = 3.25 and actionDuration becomes 4.25. A second call while a jump is queued
	 * puts its jump after the first.
	 */
	@Override
	public void setState(int action) {
		// The jumps move butt between homeY - crouch, homeY + jumpHeight and homeY, so the
		// standing height is caught once here.
		if (homeX == 0f && homeY == 0f) {
			homeX = butt.getX();
			homeY = butt.getY();
		}
		switch (action) {
		case 202:
			switch (MathUtils.random(5)) {
			// Plain jump: a 0.25 s crouch (knees at kneeAngle = 70, butt lowered by crouch), 0.15
			// s of straightening from airStart, a 0.5 s rise to homeY + jumpHeight, then a 0.5 s
			// fall to homeY. crouch is 9.5 percent of both upper legs plus one shoe: with 70, 70
			// and 20 it is 15.2. jumpHeight is 0.9 of bodyHeight, about 314 for 349.2.
			case 0: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				// The shoe targets 45 - kneeAngle = -25 and -45 + kneeAngle = 25 follow kneeAngle,
				// so changing kneeAngle moves them too.
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				// sineIn eases into the crouch; the rise below uses pow2Out and slows toward the
				// top, and the fall uses pow2In and speeds up toward the ground.
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(upperLegL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.15f).target(-upperArmAngle).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.15f).target(upperArmAngle).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.15f).target(-lowerArmAngle).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.15f).target(lowerArmAngle).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				float landStart = airStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				actionDuration = landStart + 0.5f + actionElapsed;
				break;
			}
			// Same crouch and timing as case 0; in the air the legs spread to plus and minus 90
			// and the arms stretch out level over 0.5 s, and every moved limb returns to rest
			// during the 0.5 s fall. The jump ends 1.25 s after start.
			case 1: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(lowerLegL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				float landStart = airStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				actionDuration = landStart + 0.5f + actionElapsed;
				break;
			}
			// Same crouch and timing; in the air the legs go asymmetric (left upper -70 with the
			// knee at 140, right upper 80) and the arms take different angles, then return to rest
			// during the fall. lowerLegR straightens in 0.15 s, while lowerLegL keeps its crouch
			// bend until its own 0.5 s air tween.
			case 2: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(lowerLegR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-70f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(140f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(80f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-110f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				float landStart = airStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				actionDuration = landStart + 0.5f + actionElapsed;
				break;
			}
			// Tucked jump on the case 0 timing: the legs fold to plus and minus 150 and the arms
			// spread while the head moves by 5 percent of its height and back.
			case 3: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(-150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(-head.getHeight() * 0.05f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				// Two short tweens on shoeL, with a target read from shoeL.getX() when scheduled,
				// carry the EnableStep and DisableStep listeners: this one lasts 0.6 of the 0.5 s
				// air phase (0.3 s) from airStart, the one at landing 0.4 of it (0.2 s) from
				// landStart.
				Tween.create(shoeL, 0, 0.6f * 0.5f).target(shoeL.getX()).setDelay(airStart).start(timeline).setListener(new EnableStep(this));
				float landStart = airStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 0, 0.4f * 0.5f).target(shoeL.getX()).setDelay(landStart).start(timeline).setListener(new DisableStep(this));
				actionDuration = landStart + 0.5f + actionElapsed;
				break;
			}
			// Case 3's tucked jump done twice with sideways travel. Times from start: first crouch
			// 0, air 0.25, landing 0.75, second crouch 1.25, second air 1.5, second landing 2.0,
			// end 2.5 s. The first jump's shoeL tweens carry EnableStepAlt and DisableStepAlt, the
			// second's EnableTrigger and DisableTrigger.
			case 4: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = 0.095f * (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight());
				float jumpHeight = 0.9f * getBoundsHeight();
				// sideShift is 1.5 head widths: 120 for a head 80 wide.
				float sideShift = getBoundsWidth() * 1.5f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				// The side tween lasts 2 * 0.5 = 1 s, spanning the first air and fall phases.
				// random(1) != 0 picks -sideShift, otherwise +sideShift, added to half of butt's
				// width: with butt 100 wide and sideShift 120 the target is -70 or 170.
				Tween sideTween = Tween.create(butt, 13, 2f * 0.5f);
				float centerX = butt.getWidth() / 2f;
				sideTween.target((MathUtils.random(1) != 0 ? -sideShift : sideShift) + centerX).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(-150f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(-head.getHeight() * 0.05f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 0, 0.6f * 0.5f).target(shoeL.getX()).setDelay(airStart).start(timeline).setListener(new EnableStepAlt(this));
				float landStart = airStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 0, 0.4f * 0.5f).target(shoeL.getX()).setDelay(landStart).start(timeline).setListener(new DisableStepAlt(this));
				// second jump brings the body back to the center
				float secondStart = landStart + 0.5f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(secondStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(secondStart).setEasing(Interpolation.sineIn).start(timeline);
				float secondAirStart = secondStart + 0.25f;
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.5f).target(homeY + jumpHeight).setDelay(secondAirStart).setEasing(Interpolation.pow2Out).start(timeline);
				// Targets half of butt's width with no offset, taking back the plus or minus
				// sideShift of the first jump over the second air and fall phases.
				Tween.create(butt, 13, 2f * 0.5f).target(butt.getWidth() / 2f).setDelay(secondAirStart)
						.setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(-150f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(150f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(150f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(-150f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-90f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(90f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-90f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(90f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(-head.getHeight() * 0.05f).setDelay(secondAirStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 0, 0.6f * 0.5f).target(shoeL.getX()).setDelay(secondAirStart).start(timeline).setListener(new EnableTrigger(this));
				float secondLandStart = secondAirStart + 0.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(secondLandStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(head, 1, 0.5f).target(0f).setDelay(secondLandStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 0, 0.4f * 0.5f).target(shoeL.getX()).setDelay(secondLandStart).start(timeline).setListener(new DisableTrigger(this));
				actionDuration = secondLandStart + 0.5f + actionElapsed;
				break;
			}
			// Long hang: after the usual crouch, butt rises for 1.5 s instead of 0.5 s while the
			// arms spread and the palms turn by plus and minus 90. landStart = airStart + 1.5, so
			// the jump ends 0.25 + 1.5 + 0.5 = 2.25 s after start.
			case 5: {
				float start = actionDuration - actionElapsed;
				float kneeAngle = 45f + 45f - 20f;
				float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095f;
				float jumpHeight = getBoundsHeight() * 0.9f;
				Tween.create(upperLegL, 12, 0.25f).target(-45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.25f).target(45f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.25f).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.25f).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeL, 12, 0.25f).target(45f - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.25f).target(-45f + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.25f).target(60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.25f).target(-60f).setDelay(start).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(butt, 1, 0.25f).target(homeY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(timeline);
				float airStart = start + 0.25f;
				Tween.create(shoeL, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(shoeR, 12, 0.15f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				// random(1) == 0 raises the left knee (upper -60, lower 120), otherwise the right
				// (upper 60, lower -120), over 0.3 s; the other leg straightens.
				if (MathUtils.random(1) == 0) {
					Tween.create(upperLegL, 12, 0.3f).target(-60f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(lowerLegL, 12, 0.3f).target(120f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(upperLegR, 12, 0.3f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(lowerLegR, 12, 0.3f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				} else {
					Tween.create(upperLegL, 12, 0.3f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(lowerLegL, 12, 0.3f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(upperLegR, 12, 0.3f).target(60f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
					Tween.create(lowerLegR, 12, 0.3f).target(-120f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				}
				Tween.create(butt, 1, 1.5f).target(homeY + jumpHeight).setDelay(airStart).setEasing(Interpolation.pow2Out).start(timeline);
				Tween.create(palmL, 12, 1.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 1.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 1.5f).target(-90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 1.5f).target(90f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 1.5f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 1.5f).target(0f).setDelay(airStart).setEasing(Interpolation.pow2).start(timeline);
				float landStart = airStart + 1.5f;
				Tween.create(butt, 1, 0.5f).target(homeY).setDelay(landStart).setEasing(Interpolation.pow2In).start(timeline);
				Tween.create(upperLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerLegR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmL, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(palmR, 12, 0.5f).target(0f).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmL, 12, 0.5f).target(-upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(upperArmR, 12, 0.5f).target(upperArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmL, 12, 0.5f).target(-lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				Tween.create(lowerArmR, 12, 0.5f).target(lowerArmAngle).setDelay(landStart).setEasing(Interpolation.pow2).start(timeline);
				actionDuration = landStart + 0.5f + actionElapsed;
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
	 * Does nothing; queued tweens and the idle clock keep running.
	 */
	@Override
	public void onReset() {}

	@Override
	public void setScaleY(float y) {
		butt.setScaleY(y);
	}

	/**
	 * Each frame: reads the delta from the game's screen, lets updateIdle start a routine when one
	 * is due, acts the limb tree from butt, draws every part in parts order, then advances
	 * timeline. Values set by this timeline update are laid out by the next act and so appear on
	 * the next frame.
	 */
	@Override
	public void draw(Batch batch) {
		frameDelta = game.getScreen().getDelta();
		if (enabled) {
			updateIdle(frameDelta);
		}
		butt.act();
		// parts is a raw list; the cast lets the loop use its entries as SceneActor.
		for (SceneActor part : (ArrayList<SceneActor>) parts) {
			part.draw(batch);
		}
		timeline.update(frameDelta);
	}

	/**
	 * Adds delta to actionElapsed and, once it passes actionDuration, starts a new routine. On the
	 * first call both are 0, so any positive delta starts one at once; because the test is
	 * strictly greater, an exact match waits one more call.
	 */
	public void updateIdle(float delta) {
		actionElapsed += delta;
		// when the current animation is over, start a random idle animation
		if (actionElapsed > actionDuration) {
			// The overshoot is dropped: elapsed restarts at 0 instead of carrying the extra time
			// into the new routine.
			actionElapsed = 0f;
			actionDuration = 0f;
			// random(15) covers 0 to 15, one value for each handleEvent code from 100 to 115, so
			// each of the sixteen routines is equally likely.
			switch (MathUtils.random(15)) {
			case 0:
				// handleEvent returns whole milliseconds; dividing by 1000f turns 3000 into 3.0 s.
				actionDuration = handleEvent(100, null) / 1000f;
				break;
			case 1:
				actionDuration = handleEvent(101, null) / 1000f;
				break;
			case 2:
				actionDuration = handleEvent(102, null) / 1000f;
				break;
			case 3:
				actionDuration = handleEvent(103, null) / 1000f;
				break;
			case 4:
				actionDuration = handleEvent(104, null) / 1000f;
				break;
			case 5:
				actionDuration = handleEvent(105, null) / 1000f;
				break;
			case 6:
				actionDuration = handleEvent(106, null) / 1000f;
				break;
			case 7:
				actionDuration = handleEvent(107, null) / 1000f;
				break;
			case 8:
				actionDuration = handleEvent(108, null) / 1000f;
				break;
			case 9:
				actionDuration = handleEvent(109, null) / 1000f;
				break;
			case 10:
				actionDuration = handleEvent(110, null) / 1000f;
				break;
			case 11:
				actionDuration = handleEvent(111, null) / 1000f;
				break;
			case 12:
				actionDuration = handleEvent(112, null) / 1000f;
				break;
			case 13:
				actionDuration = handleEvent(113, null) / 1000f;
				break;
			case 14:
				actionDuration = handleEvent(114, null) / 1000f;
				break;
			case 15:
				actionDuration = handleEvent(115, null) / 1000f;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The same update as draw, without drawing and with the caller's delta in place of the
	 * screen's.
	 */
	@Override
	public void onTimeStep(float delta) {
		if (enabled) {
			updateIdle(delta);
		}
		butt.act();
		timeline.update(delta);
	}

	/**
	 * Reports 0 whatever setState was given.
	 */
	@Override
	public int getState() {
		return 0;
	}

	/**
	 * The transform getters and setters below act on butt, the root of the limb chain; the other
	 * limbs follow it at the next act.
	 */
	@Override
	public float getAlpha() {
		return butt.getAlpha();
	}

	@Override
	public Color getColor() {
		return butt.getColor();
	}

	@Override
	public float getHeight() {
		return butt.getHeight();
	}

	@Override
	public float getOriginX() {
		return butt.getOriginX();
	}

	@Override
	public float getOriginY() {
		return butt.getOriginY();
	}

	@Override
	public float getRotation() {
		return butt.getRotation();
	}

	@Override
	public float getScaleX() {
		return butt.getScaleX();
	}

	@Override
	public float getScaleY() {
		return butt.getScaleY();
	}

	@Override
	public float getWidth() {
		return butt.getWidth();
	}

	@Override
	public float getX() {
		return butt.getX();
	}

	@Override
	public float getY() {
		return butt.getY();
	}

	/**
	 * Returns legHeight, the distance contains reaches below butt.
	 */
	@Override
	public float getOffsetY() {
		return legHeight;
	}

	/**
	 * The head width computed in load.
	 */
	@Override
	public float getBoundsWidth() {
		return boundsWidth;
	}

	/**
	 * bodyHeight, which also sets the jump height in setState.
	 */
	@Override
	public float getBoundsHeight() {
		return bodyHeight;
	}

	/**
	 * torsoHeight, 1.375 body heights.
	 */
	@Override
	public float getBodyOffsetY() {
		return torsoHeight;
	}

	/**
	 * Sets alpha on every part, while getAlpha reads butt alone; after this call the two agree.
	 */
	@Override
	public void setAlpha(float alpha) {
		for (SceneActor part : (ArrayList<SceneActor>) parts) {
			part.setAlpha(alpha);
		}
	}

	/**
	 * Tints every part in parts with the same components.
	 */
	@Override
	public void setColor(float r, float g, float b, float a) {
		for (SceneActor part : (ArrayList<SceneActor>) parts) {
			part.setColor(r, g, b, a);
		}
	}

	@Override
	public void setColor(Color color) {
		for (SceneActor part : (ArrayList<SceneActor>) parts) {
			part.setColor(color);
		}
	}

	/**
	 * Changes butt's pivot only; the joint pivots set in load stay as they are.
	 */
	@Override
	public void setOrigin(float originX, float originY) {
		butt.setOrigin(originX, originY);
	}

	@Override
	public void setRotation(float degrees) {
		butt.setRotation(degrees);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		butt.setScale(scaleX, scaleY);
	}

	/**
	 * Ignores both arguments, like setWidth and setHeight.
	 */
	@Override
	public void setSize(float width, float height) {}

	@Override
	public void setX(float x) {
		butt.setX(x);
	}

	@Override
	public void setY(float y) {
		butt.setY(y);
	}
}
