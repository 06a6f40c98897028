/*
 * Builds a jointed boy figure from texture-atlas sprites, animates it with tweens and can give it
 * a Box2D body with a box fixture. load creates the part actors, links them into a tree rooted at
 * pelvis, and fills a flat parts list used for drawing, alpha and color. Every animation is queued
 * as delayed tweens on one TweenManager, timeline, which draw or onTimeStep advances each frame.
 * While autoPlay is set, updateIdle starts a random animation through handleEvent and waits for
 * the length it returns; setState(202) queues a random jump behind whatever is playing by moving
 * nextActionTime forward. load must run before drawing, animating, hit testing or building the
 * body and fixture, because all of these read the parts and sizes it sets.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.actor.HitTest;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Holds three groups of state: the part actors and the sizes load derives from them, the shared
 * tween timeline with the actionTimer/nextActionTime clock that schedules actions, and the Box2D
 * body and fixture. The part actors are linked as a tree through addChildAtOffset. The separate
 * flat list parts fixes the order in which draw visits them and is the list the alpha and color
 * setters walk.
 */
public class BoyCharacter extends GameObject implements Bubble {
	/**
	 * Set in load to 68% of the summed heights of footL, lowerLegL and upperLegL. getOffsetY
	 * returns it, and contains uses it as the distance from the pelvis y down to the bottom of the
	 * hit rectangle. With heights 30, 90 and 100 it is 220 * 0.68 = 149.6.
	 */
	float legsHeight;
	/**
	 * Set in load to the head width. getBoundsWidth returns it, so it sets the width of the hit
	 * rectangle in contains, the physics box in createFixture and the sideways jump distance in
	 * setState.
	 */
	float bodyWidth;
	/**
	 * Set in load to 90% of the stacked foot, lower leg, upper leg, torso and head heights. With
	 * 30, 90, 100, 150 and 120 it is 490 * 0.9 = 441. getBoundsHeight returns it for the hit
	 * rectangle, the physics box and the jump rise height.
	 */
	float bodyHeight;
	/**
	 * Set in load to 1.4 times the torso height and returned by getBodyOffsetY; nothing else in
	 * this class reads it.
	 */
	float hitHeight;
	/**
	 * Rest angle for the upper arms, set to 20 in load. upperArmL rests at -armAngle and upperArmR
	 * at armAngle, and most animations end by tweening the arms back to these two values so that
	 * the next animation starts from the same pose.
	 */
	float armAngle;
	/**
	 * Set to -20 in load and used for the lower arms only: lowerArmL rests at -legAngle, which is
	 * 20, and lowerArmR at legAngle, which is -20. Animations that finish at rest tween the lower
	 * arms back to these values.
	 */
	float legAngle;
	/**
	 * Root of the part tree. torso and both upper legs hang from it, and every other part hangs
	 * from one of those. Position, rotation, scale, origin, color and size getters, and most
	 * transform setters, read or write this actor alone.
	 */
	com.TorroNia.actor.ActorWrapper pelvis;
	com.TorroNia.actor.ActorWrapper upperLegL;
	com.TorroNia.actor.ActorWrapper upperLegR;
	com.TorroNia.actor.ActorWrapper lowerLegL;
	com.TorroNia.actor.ActorWrapper lowerLegR;
	com.TorroNia.actor.ActorWrapper footL;
	com.TorroNia.actor.ActorWrapper footR;
	com.TorroNia.actor.ActorWrapper torso;
	com.TorroNia.actor.ActorWrapper head;
	com.TorroNia.actor.ActorWrapper upperArmL;
	com.TorroNia.actor.ActorWrapper upperArmR;
	com.TorroNia.actor.ActorWrapper lowerArmL;
	com.TorroNia.actor.ActorWrapper lowerArmR;
	com.TorroNia.actor.ActorWrapper handL;
	com.TorroNia.actor.ActorWrapper handR;
	/**
	 * The face parts (both brows, glasses and mouth) are attached to head in load, with their
	 * origins at their own centers.
	 */
	com.TorroNia.actor.ActorWrapper browL;
	com.TorroNia.actor.ActorWrapper browR;
	com.TorroNia.actor.ActorWrapper glasses;
	com.TorroNia.actor.ActorWrapper mouth;
	/**
	 * Each of these three sequences holds two atlas frames and is built on timeline, so they
	 * advance only when timeline is updated; browL, browR and mouth wrap them.
	 */
	com.TorroNia.actor.ActorSequence browLAnim;
	com.TorroNia.actor.ActorSequence browRAnim;
	com.TorroNia.actor.ActorSequence mouthAnim;
	/**
	 * Created by createFixture from a box sized by the bounds; it carries a CollisionBody built
	 * from this object and its type as user data.
	 */
	Fixture bodyFixture;
	/**
	 * Cast from the application listener in load. draw reads the frame delta from its current
	 * screen, so draw needs load to have run and a screen to be set.
	 */
	BubbleEscapeGame game;
	/**
	 * Flat list of all 19 part actors, filled in load and reordered by setPose through
	 * SortOrderComparator. draw, setAlpha and both setColor overloads walk it in that order, so a
	 * part missing from this list is neither drawn nor tinted.
	 */
	ArrayList parts;
	/**
	 * Delta of the latest draw call. The same value advances the action clock and the tween
	 * timeline within that call.
	 */
	float stageTime;
	/**
	 * Created in load and shared by every tween and by the brow and mouth sequences. Tweens
	 * advance only when draw or onTimeStep calls update on it.
	 */
	com.TorroNia.tween.TweenManager timeline;
	/**
	 * When true, draw and onTimeStep run updateIdle to pick idle animations. When false they only
	 * add time to actionTimer, so jumps queued by setState still line up with the clock.
	 */
	boolean autoPlay = true;
	float pendingTime = 0.0F;
	/**
	 * Seconds since the current action started. updateIdle resets it to 0 when it starts a new
	 * animation; setState clamps it to nextActionTime before queuing a jump.
	 */
	float actionTimer;
	/**
	 * The actionTimer value at which the current action ends. Starting at 0 means the first
	 * updateIdle call with positive elapsed time starts an animation at once. setState pushes it
	 * forward by the length of each queued jump.
	 */
	float nextActionTime = 0.0F;
	/**
	 * Pelvis position captured by the first setState call. Every jump tweens the pelvis to heights
	 * measured from savedY and ends with a tween back to savedY, so the figure lands where it
	 * stood when the first jump was queued.
	 */
	float savedX;
	float savedY;

	/**
	 * Passes 17 and the arguments to GameObject. No parts exist until load runs, so drawing, hit
	 * tests and physics setup must wait for load.
	 */
	public BoyCharacter(World world, TextureAtlas[] packs, String skin, com.TorroNia.BubbleEscape.ThemeVariant theme) {
		super(17, world, packs, skin, theme);
	}

	// Starts the given animation and returns its length in milliseconds.
	@Override
	public int handleEvent(int code, Object value) {
		// Each case queues tweens on timeline and tracks in time the delay at which the next stage
		// starts. Tweens in one stage share a delay so the parts move together, and each stage's
		// delay is the sum of the earlier stage durations. The case returns (int)(time * 1000)
		// after adding the last stage's length. Codes 200 and 201 set torso and head rotations at
		// once and return 0; any other unlisted code queues nothing and returns 0.
		switch(code) {
		case 100:
			float time = 0.0F;
			// Code 100, first stage at delay 0: the torso and head get -45 and 30 and the upper
			// arms -120 and 60 over 1 s, while the lower arms and upperLegR get 0 over 0.5 s.
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 1.0F).from(-45.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 1.0F).from(30.0F).setEasing(Interpolation.pow2).start(this.timeline);
			// This tween has a 0.5 s delay and a 0.5 s duration, so upperLegL moves during the
			// second half of the 1 s stage and finishes with the torso at 1.0 s.
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).setDelay(time + 0.5F).from(-25.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.0F).from(-120.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.0F).from(60.0F).setEasing(Interpolation.pow2).start(this.timeline);
			// Second stage at 1.0 s mirrors the first: torso 45, head -30, upper arms -60 and 120.
			// upperLegR is now the one delayed by half a stage, starting at 1.5 s.
			time = 0.0F + 1.0F;
			com.TorroNia.tween.Tween.create(this.torso, 12, 1.0F).from(45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 1.0F).from(-30.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).setDelay(time + 0.5F).from(25.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.0F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.0F).from(120.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 1.0F;
			// Third stage at 2.0 s returns torso, head and legs to 0 and all four arm segments to
			// their rest values over 1 s.
			com.TorroNia.tween.Tween.create(this.torso, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.0F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.0F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 1.0F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 1.0F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 1.0F;
			// Stages end at 1.0, 2.0 and 3.0 s, so code 100 returns 3000.
			return (int)(time * 1000.0F);
		case 101:
			time = 0.0F;
			// MathUtils.random(2) returns 0, 1 or 2, inclusive. Branch 0 raises both arms, branch
			// 1 only the right, branch 2 only the left. Each branch adds 0.75 s for the raise, and
			// the step after the switch adds another 0.75 s for the return, so every branch yields
			// 1500.
			switch(MathUtils.random(2)) {
			case 0:
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(150.0F).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-150.0F).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(30.0F).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-30.0F).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.75F;
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				break;
			case 1:
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(150.0F).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(30.0F).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.75F;
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				break;
			case 2:
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-150.0F).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-30.0F).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.75F;
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				break;
			default:
				break;
			}
			time += 0.75F;
			return (int)(time * 1000.0F);
		case 102:
			time = 0.0F;
			// Code 102 runs four stages: a 0.75 s lean to one side, a 1 s swing to the other, a 1
			// s swing back and a 0.75 s return to rest. The delays are 0, 0.75, 1.75 and 2.75 s.
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(45.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(90.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.75F).from(20.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 0.75F).from(-20.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.75F).from(45.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.75F).from(0.0F).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.75F;
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.0F).from(-45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 1.0F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 1.0F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 1.0F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			// The two upper legs split the 1 s stage in halves: upperLegR moves during the first
			// 0.5 s and upperLegL starts 0.5 s later, so the legs step one after the other rather
			// than together.
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 1.0F / 2.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 1.0F / 2.0F).from(-45.0F).setDelay(1.0F / 2.0F + time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 1.0F;
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.0F).from(45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 1.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 1.0F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 1.0F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 1.0F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			// Same half-stage split as in the stage before, with the legs swapped: upperLegL moves
			// first and upperLegR starts half a second later.
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 1.0F / 2.0F).from(45.0F).setDelay(1.0F / 2.0F + time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 1.0F / 2.0F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 1.0F;
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.75F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 0.75F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.75F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.75F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.75F;
			// The stage lengths 0.75 + 1 + 1 + 0.75 add to 3.5 s, so code 102 returns 3500.
			return (int)(time * 1000.0F);
		case 103:
			time = 0.0F;
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(70.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-70.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(90.0F).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-90.0F).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.75F;
			// After the 0.75 s raise, the arm segments and torso repeat 11 times with yoyo, 0.25 s
			// per pass. The time step below counts this as twelve passes.
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(90.0F).setDelay(time).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-90.0F).setDelay(time).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(70.0F).setDelay(time).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(-70.0F).setDelay(time).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(this.timeline);
			// Tweens the torso on property 1 to -5% of its height. With a torso 200 tall the value
			// is -10, repeated with yoyo like the arm tweens.
			com.TorroNia.tween.Tween.create(this.torso, 1, 0.25F).from(-this.torso.getHeight() * 0.05F).setDelay(time).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(this.timeline);
			// Twelve passes of 0.25 s: 11 * 0.25 + 0.25 = 3.0, so the return stage starts at 3.75
			// s and code 103 returns 4500.
			time += 11 * 0.25F + 0.25F;
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.75F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.75F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.75F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.75F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.75F;
			return (int)(time * 1000.0F);
		case 104:
			time = 0.0F;
			// Code 104 raises the right leg and spreads the arms in a 0.5 s stage at delay 0. The
			// torso sway loop below also starts at delay 0, so its first 0.5 s overlaps that
			// raise.
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-120.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(-30.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			// Sway the torso back and forth three times.
			for(int i = 0; i < 3; i++) {
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
			}
			// After three loop passes time is 3.0 s. Every touched part returns to 0 or to the arm
			// rest values in one 0.5 s stage, so code 104 returns 3500.
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			return (int)(time * 1000.0F);
		case 105:
			time = 0.0F;
			// MathUtils.random(1) returns 0 or 1, so each mirror image is picked about half the
			// time. The flipped branch spins the left upper arm and lifts the right leg; the other
			// branch swaps sides and spin direction.
			boolean flipped = MathUtils.random(1) == 0;
			if(flipped) {
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(30.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				// Three spin stages on upperArmL, each passing 360 to from after a from2 value: an
				// easing-in 0.5 s stage starting from -armAngle, then a stage repeated three times
				// with no easing, then an easing-out 0.5 s stage.
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from2(-this.armAngle).from(360.0F).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				time += 0.5F;
				// repeat(3) is counted as four passes of 0.35 s, (3 + 1) * 0.35 = 1.4 s, in the
				// time step that follows.
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.35F).repeat(3).from2(0.0F).from(360.0F).setDelay(time).start(this.timeline);
				time += (3 + 1.0F) * 0.35F;
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from2(0.0F).from(360.0F).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// The final stage returns the flipped side to rest. Only the upperArmL tween
				// carries the RotationResetA listener; the other tweens in this stage have none.
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).setListener(new RotationResetA(this)).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}
			else {
				// Mirror of the flipped branch: upperLegL and upperArmL lift, the torso leans to
				// -10, and upperArmR spins with -360 and the RotationResetB listener on its
				// closing tween.
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-30.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from2(this.armAngle).from(-360.0F).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.35F).repeat(3).from2(0.0F).from(-360.0F).setDelay(time).start(this.timeline);
				time += (3 + 1.0F) * 0.35F;
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from2(0.0F).from(-360.0F).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).setListener(new RotationResetB(this)).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}
			// Both branches advance time to about 2.9 s (0.5 + 0.5 + 1.4 + 0.5) and this adds the
			// final 0.5 s, so code 105 returns about 3400. The int cast truncates the float
			// product, so the result can fall one millisecond short.
			time += 0.5F;
			return (int)(time * 1000.0F);
		case 106:
			time = 0.0F;
			// Code 106 starts with a 0.5 s stage: right leg forward, left arm back and torso
			// leaning to 5.
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-75.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(5.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// From 0.5 s, left and right limbs swing in opposition with yoyo. repeat(3) is counted
			// as four 0.5 s passes, 2.0 s, in the time step below.
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-60.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(75.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(60.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(-60.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-5.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setYoyo(true).repeat(3).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			// The alternation lasts 0.5 * 4 = 2.0 s, so the return stage starts at 2.5 s and code
			// 106 returns 3000.
			time += 0.5F * (3 + 1.0F);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			return (int)(time * 1000.0F);
		case 107:
			time = 0.0F;
			// The boolean is reused from code 105 with a fresh random value. The flipped branch
			// leans the torso to 15 and raises the right arm; the else branch mirrors it with the
			// left arm and -15.
			flipped = MathUtils.random(1) == 0;
			if(flipped) {
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 0.5F).from(-45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// Tweens head on property 0 to -2% of its width. A head 150 wide gives -3; the
				// yoyo stage below uses the opposite sign.
				com.TorroNia.tween.Tween.create(this.head, 0, 0.5F).from(-this.head.getWidth() * 0.02F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(25.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				// Seven passes of 0.3 s are counted here: repeat(6) with yoyo gives 0.3 * (6 + 1)
				// = 2.1 s of lower arm, head and lower leg oscillation.
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from(60.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from(60.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 0, 0.3F).from(this.head.getWidth() * 0.02F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.3F).from(-25.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.3F * (6 + 1.0F);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// Together with the handL and handR tweens just above, this brings the head and
				// both hands back to 0, covering the parts this branch moved beyond the arms,
				// torso and right leg.
				com.TorroNia.tween.Tween.create(this.head, 0, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}
			else {
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 0.5F).from(45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 0, 0.5F).from(this.head.getWidth() * 0.02F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-25.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from(-60.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from(-60.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 0, 0.3F).from(-this.head.getWidth() * 0.02F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.3F).from(25.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.3F * (6 + 1.0F);
				com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 0, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}
			time += 0.5F;
			// Either branch reaches 0.5 + 2.1 + 0.5 = 3.1 s before this step, so code 107 returns
			// about 3600.
			return (int)(time * 1000.0F);
		case 108:
			time = 0.0F;
			// Code 108 raises both upper arms high (125 and -155) and tilts torso and head in
			// opposite directions over 0.5 s.
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(125.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-155.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 0.5F).from(-15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// From 0.5 s the torso, head and arms swing to mirrored values with yoyo. repeat(6) is
			// counted as seven 0.5 s passes, 3.5 s.
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-15.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 0.5F).from(15.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(155.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-125.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-45.0F).setYoyo(true).repeat(6).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F * (6 + 1.0F);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.head, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// 0.5 + 3.5 + 0.5 = 4.5 s, so code 108 returns 4500.
			return (int)(time * 1000.0F);
		case 109:
			time = 0.0F;
			// The sign of angle is picked at random, and both lower arms receive the same angle,
			// so both spin in one direction.
			float angle = 360.0F;
			boolean armL = MathUtils.random(1) == 0;
			if(armL) {
				angle = -360.0F;
			}

			// A 0.1 s stage first sets both lower arms to 0, giving the spin tweens below a shared
			// starting value.
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.1F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.1F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.1F;
			// repeat(5) with no easing is counted as six 0.3 s passes, (5 + 1) * 0.3 = 1.8 s, in
			// the next step.
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from2(angle).from(0.0F).repeat(5).setDelay(time).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from2(angle).from(0.0F).repeat(5).setDelay(time).start(this.timeline);
			time += (5 + 1.0F) * 0.3F;
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.1F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.1F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.1F;
			// 0.1 + 1.8 + 0.1 = 2.0 s, so code 109 returns about 2000.
			return (int)(time * 1000.0F);
		case 110:
			time = 0.0F;
			// Brow travel is 60% of the left brow height; a brow 20 tall gives 12. Both brows use
			// this value on property 1.
			float dist = this.browL.getHeight() * 0.6F;
			com.TorroNia.tween.Tween.create(this.browL, 1, 0.5F).from2(0.0F).from(dist).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.browR, 1, 0.5F).from2(0.0F).from(dist).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			// Both brows move together over four 0.5 s yoyo passes, so code 110 returns 2000.
			return (int)((time + 0.5F * (3 + 1.0F)) * 1000.0F);
		case 111:
			time = 0.0F;
			dist = this.browL.getHeight() * 0.6F;
			com.TorroNia.tween.Tween.create(this.browL, 1, 0.5F).from2(0.0F).from(dist).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			// The right brow starts 0.5 s after the left, so the brows move out of step.
			com.TorroNia.tween.Tween.create(this.browR, 1, 0.5F).from2(0.0F).from(dist).setDelay(time + 0.5F).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			// The delayed brow ends at 0.5 + 4 * 0.5 = 2.5 s, so code 111 returns 2500.
			return (int)((time + 0.5F + 4 * 0.5F) * 1000.0F);
		case 112:
			time = 0.0F;
			// rarm and larm choose which arm waves; random(2) below sets one or both. ang is the
			// swing amplitude around a lower arm angle of -90 (right) or 90 (left).
			boolean rarm = false;
			boolean larm = false;
			float ang = 35.0F;
			dist = this.browL.getHeight() * 0.6F;
			// Outcomes 0, 1 and 2 give right only, left only and both, each about a third of the
			// time.
			switch(MathUtils.random(2)) {
			case 0:
				rarm = true;
				break;
			case 1:
				larm = true;
				break;
			case 2:
				rarm = true;
				larm = true;
			}

			if(rarm) {
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// The right lower arm goes to -90 - 35 = -125 over 0.5 s, then swings with yoyo
				// toward -90 + 35 = -55 for five passes.
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(-90.0F - ang).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(-90.0F + ang).setDelay(time).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(this.timeline);
				// Five 0.5 s passes, 2.5 s, put the right arm's return at 3.0 s.
				time += 0.5F * (4 + 1.0F);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}

			if(larm) {
				// Both arms start at the same time.
				time = 0.0F;
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(90.0F + ang).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(90.0F - ang).setDelay(time).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F * (4 + 1.0F);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			}

			// Either arm alone, or both, ends its return stage at 3.5 s, so code 112 always
			// returns 3500.
			time += 0.5F;
			return (int)(time * 1000.0F);
		case 113:
			time = 0.0F;
			dist = this.browL.getHeight() * 0.6F;
			// 180 - 40 = 140: the upper arms go to -140 and 140, nearly straight up, before
			// swinging toward ±40.
			angle = 180.0F - 40.0F;
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// repeat(5) with yoyo is counted as six 0.5 s passes, so the swinging lasts 3.0 s and
			// the return starts at 3.5 s.
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-40.0F).setDelay(time).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(40.0F).setDelay(time).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(this.timeline);
			// The torso bobs on property 1 by 5% of its height, with pow3 easing instead of the
			// pow2 used elsewhere in this case.
			com.TorroNia.tween.Tween.create(this.torso, 1, 0.5F).from(-this.torso.getHeight() * 0.05F).setDelay(time).setYoyo(true).repeat(5).setEasing(Interpolation.pow3).start(this.timeline);
			time += 0.5F * (5 + 1.0F);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 1, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// 0.5 + 3.0 + 0.5 = 4.0 s, so code 113 returns 4000.
			return (int)(time * 1000.0F);
		case 114:
			time = 0.0F;
			// Code 114 runs three 0.5 s poses, each followed by 1.2 s of yoyo. In the first pose
			// upperArmR gets 135 and upperArmL 135 + 45 = 180 while the right leg bends.
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(135.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(135.0F + 45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// The right upper arm swings toward 135 - 30 = 105 and the left toward 240. repeat(3)
			// counts as four 0.3 s passes, 1.2 s.
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.3F).from(135.0F - 60.0F / 2.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.3F).from(135.0F + 45.0F + 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from(60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from(-45.0F - 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.3F).from(50.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.3F).from(-60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.3F).from(15.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F * (3 + 1.0F);
			// angle = 225 sets the second pose's arm values: upperArmL 225 and upperArmR 225 - 45
			// = 180. Meanwhile the right leg straightens and the left leg bends.
			angle = 360.0F - 135.0F;
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(angle - 45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(-10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footL, 12, 0.5F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// Second-pose yoyo targets: upperArmL 30 + 225 = 255, upperArmR 225 - 105 = 120,
			// lowerArmR 105.
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.3F).from(60.0F / 2.0F + angle).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.3F).from(angle - 45.0F - 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from(-60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from(45.0F + 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.3F).from(-50.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.3F).from(60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.3F).from(-15.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F * (3 + 1.0F);
			// The third pose repeats the first pose and its yoyo exactly, so the dance goes right,
			// left, right before returning to rest.
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(135.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(135.0F + 45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-45.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(10.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(-20.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.3F).from(135.0F - 60.0F / 2.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.3F).from(135.0F + 45.0F + 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.3F).from(60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.3F).from(-45.0F - 60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.3F).from(50.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.3F).from(-60.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.3F).from(15.0F).setDelay(time).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F * (3 + 1.0F);
			com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.torso, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.footL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.5F;
			// Stages of 0.5 and 1.2 s three times plus a final 0.5 s give 5.6 s, so code 114
			// returns about 5600.
			return (int)(time * 1000.0F);
		case 115:
			time = 0.0F;
			// Head sway distance is 3.5% of head width; a head 100 wide moves 3.5 on property 0.
			float shift = this.head.getWidth() * 0.035F;
			com.TorroNia.tween.Tween.create(this.head, 0, 0.3F).from(-shift).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handL, 12, 0.3F).from(-15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handR, 12, 0.3F).from(-15.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F;
			// repeat(4) with yoyo is counted as five 0.3 s passes, 1.5 s of head and hand swaying.
			com.TorroNia.tween.Tween.create(this.head, 0, 0.3F).from(shift).setDelay(time).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handL, 12, 0.3F).from(15.0F).setDelay(time).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handR, 12, 0.3F).from(15.0F).setDelay(time).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F * (4 + 1.0F);
			com.TorroNia.tween.Tween.create(this.head, 0, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handL, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			com.TorroNia.tween.Tween.create(this.handR, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
			time += 0.3F;
			// 0.3 + 1.5 + 0.3 = 2.1 s, so code 115 returns about 2100.
			return (int)(time * 1000.0F);
		// Java matches case labels regardless of their order, so codes 200 and 201 below are still
		// reached despite following default.
		default:
			return 0;
		case 200:
			// Codes 200 and 201 set the torso and head to the two lean poses that code 100 tweens
			// through, without any tween, and report 0 ms.
			this.torso.setRotation(-45.0F);
			this.head.setRotation(30.0F);
			return 0;
		case 201:
			this.torso.setRotation(45.0F);
			this.head.setRotation(-30.0F);
			return 0;
		}
	}

	@Override
	public void createBody() {
		// Without a World no body is created, and createFixture then does nothing because body
		// stays null.
		if(this.world != null) {
			BodyDef def = new BodyDef();
			def.type = BodyType.DynamicBody;
			// Pixel coordinates are scaled by 0.01 into world units; a pelvis at x 250, y 400
			// places the body at (2.5, 4.0).
			def.position.set(this.getX() * 0.01F, this.getY() * 0.01F);
			this.body = this.world.createBody(def);
		}
	}

	/**
	 * Width cannot be set: the figure's size comes from the atlas regions, and getWidth reports
	 * the pelvis width.
	 */
	@Override
	public void setWidth(float elapsed) {
	}

	@Override
	public void setPosition2(float dx, float dy) {
		// Only the pelvis is moved; the other parts are children in the tree built by load.
		this.pelvis.setPosition2(dx, dy);
	}

	@Override
	public void load(JsonValue vals) {
		// The superclass load runs first, then a fresh timeline is created before any part is
		// built, because the brow and mouth sequences take it as an argument.
		super.load(vals);
		this.timeline = new com.TorroNia.tween.TweenManager();
		// The "size" value is appended to every region name, so a single JSON key selects a whole
		// set of matching sprites.
		String skin = vals.getString("size", "");
		this.pelvis = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boybutt" + skin)));
		this.upperLegL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyupperlegL" + skin)));
		this.upperLegR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyupperlegR" + skin)));
		this.lowerLegL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boylowerlegL" + skin)));
		this.lowerLegR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boylowerlegR" + skin)));
		this.footL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyshoeL" + skin)));
		this.footR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyshoeR" + skin)));
		this.torso = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boybody" + skin)));
		this.head = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyhead" + skin)));
		this.upperArmL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyupperarmL" + skin)));
		this.upperArmR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyupperarmR" + skin)));
		this.lowerArmL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boylowerarmL" + skin)));
		this.lowerArmR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boylowerarmR" + skin)));
		this.handL = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boypalmL" + skin)));
		this.handR = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boypalmR" + skin)));
		this.glasses = new com.TorroNia.actor.ActorWrapper(new com.TorroNia.actor.SpriteItem(this.findRegion("boyglasses" + skin)));
		// Each animated face part gets a two-frame list from regions named with suffixes 0001 and
		// 0002, wrapped in an ActorSequence with 1.0 passed as its last argument.
		ArrayList frames = new ArrayList();
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boyeyebrowL" + skin + "0001")));
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boyeyebrowL" + skin + "0002")));
		this.browLAnim = new com.TorroNia.actor.ActorSequence(frames, this.timeline, 1.0F);
		this.browL = new com.TorroNia.actor.ActorWrapper(this.browLAnim);
		frames = new ArrayList();
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boyeyebrowR" + skin + "0001")));
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boyeyebrowR" + skin + "0002")));
		this.browRAnim = new com.TorroNia.actor.ActorSequence(frames, this.timeline, 1.0F);
		this.browR = new com.TorroNia.actor.ActorWrapper(this.browRAnim);
		frames = new ArrayList();
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boymouth" + skin + "0001")));
		frames.add(new com.TorroNia.actor.SpriteItem(this.findRegion("boymouth" + skin + "0002")));
		this.mouthAnim = new com.TorroNia.actor.ActorSequence(frames, this.timeline, 1.0F);
		this.mouth = new com.TorroNia.actor.ActorWrapper(this.mouthAnim);
		// The face parts and the pelvis pivot around their centers; the torso pivots at 6% of its
		// height, near its base.
		this.glasses.setOrigin(this.glasses.getWidth() / 2.0F, this.glasses.getHeight() / 2.0F);
		this.browL.setOrigin(this.browL.getWidth() / 2.0F, this.browL.getHeight() / 2.0F);
		this.browR.setOrigin(this.browR.getWidth() / 2.0F, this.browR.getHeight() / 2.0F);
		this.mouth.setOrigin(this.mouth.getWidth() / 2.0F, this.mouth.getHeight() / 2.0F);
		this.pelvis.setOrigin(this.pelvis.getWidth() / 2.0F, this.pelvis.getHeight() / 2.0F);
		this.torso.setOrigin(this.torso.getWidth() / 2.0F, this.torso.getHeight() * 0.06F);
		// Builds the tree: torso and both upper legs hang from pelvis, lower legs from upper legs,
		// feet from lower legs, head and upper arms from torso, lower arms from upper arms, hands
		// from lower arms, and face parts from head.
		this.pelvis.addChildAtOffset(this.torso, 0.5F, 0.5F);
		// Limb segments pivot half a width below their top edge. An upper leg 40 wide and 200 tall
		// gets origin (20, 180).
		this.upperLegL.setOrigin(this.upperLegL.getWidth() * 0.5F, this.upperLegL.getHeight() - this.upperLegL.getWidth() * 0.5F);
		this.pelvis.addChildAtOffset(this.upperLegL, 0.23F, 0.27F);
		this.upperLegR.setOrigin(this.upperLegR.getWidth() * 0.5F, this.upperLegR.getHeight() - this.upperLegR.getWidth() * 0.5F);
		this.pelvis.addChildAtOffset(this.upperLegR, 0.77F, 0.27F);
		this.lowerLegL.setOrigin(this.lowerLegL.getWidth() * 0.5F, this.lowerLegL.getHeight() - this.lowerLegL.getWidth() * 0.5F);
		this.upperLegL.addChildAtOffset(this.lowerLegL, 0.5F, 0.255F);
		this.lowerLegR.setOrigin(this.lowerLegR.getWidth() * 0.5F, this.lowerLegR.getHeight() - this.lowerLegR.getWidth() * 0.5F);
		this.upperLegR.addChildAtOffset(this.lowerLegR, 0.5F, 0.255F);
		// The foot x origins 0.6418 and 0.3582 add up to 1, so the two shoes pivot at mirrored
		// points.
		this.footL.setOrigin(this.footL.getWidth() * 0.6418F, this.footL.getHeight() * 0.6437F);
		this.lowerLegL.addChildAtOffset(this.footL, 0.5F, 0.0438F);
		this.footR.setOrigin(this.footR.getWidth() * 0.3582F, this.footR.getHeight() * 0.6437F);
		this.lowerLegR.addChildAtOffset(this.footR, 0.5F, 0.0438F);
		// The head pivots at 1.9% of its height, near its base.
		this.head.setOrigin(this.head.getWidth() * 0.5F, this.head.getHeight() * 0.019F);
		this.torso.addChildAtOffset(this.head, 0.4505F, 0.91365F);
		this.upperArmL.setOrigin(this.upperArmL.getWidth() * 0.5F, this.upperArmL.getHeight() - this.upperArmL.getWidth() * 0.5F);
		this.torso.addChildAtOffset(this.upperArmL, 0.148867F, 0.679381F);
		this.upperArmR.setOrigin(this.upperArmR.getWidth() * 0.5F, this.upperArmR.getHeight() - this.upperArmR.getWidth() * 0.5F);
		this.torso.addChildAtOffset(this.upperArmR, 0.81715F, 0.68479F);
		this.lowerArmL.setOrigin(this.lowerArmL.getWidth() * 0.5F, this.lowerArmL.getHeight() - this.lowerArmL.getWidth() * 0.5F);
		this.upperArmL.addChildAtOffset(this.lowerArmL, 0.5F, 0.1718F);
		this.lowerArmR.setOrigin(this.lowerArmR.getWidth() * 0.5F, this.lowerArmR.getHeight() - this.lowerArmR.getWidth() * 0.5F);
		this.upperArmR.addChildAtOffset(this.lowerArmR, 0.5F, 0.1718F);
		this.handL.setOrigin(this.handL.getWidth() * 0.5F, this.handL.getHeight() - this.handL.getWidth() * 0.5F);
		this.lowerArmL.addChildAtOffset(this.handL, 0.5F, 0.038F);
		this.handR.setOrigin(this.handR.getWidth() * 0.5F, this.handR.getHeight() - this.handR.getWidth() * 0.5F);
		this.lowerArmR.addChildAtOffset(this.handR, 0.5F, 0.038F);
		this.head.addChildAtOffset(this.mouth, 0.5F, 0.1325F);
		this.head.addChildAtOffset(this.glasses, 0.495F, 0.34F);
		this.head.addChildAtOffset(this.browL, 0.325F, 0.4825F);
		this.head.addChildAtOffset(this.browR, 0.645F, 0.4975F);
		// Derived sizes feed the hit test, physics box and jump heights; see the field notes for
		// the formulas.
		this.legsHeight = (this.footL.getHeight() + this.lowerLegL.getHeight() + this.upperLegL.getHeight()) * 0.68F;
		this.bodyWidth = this.head.getWidth();
		this.bodyHeight = (this.footL.getHeight() + this.lowerLegL.getHeight() + this.upperLegL.getHeight() + this.torso.getHeight() + this.head.getHeight()) * 0.9F;
		this.hitHeight = this.torso.getHeight() * 1.4F;
		this.armAngle = 20.0F;
		this.legAngle = -20.0F;
		// Applies the rest angles before any animation. Animations ending at -armAngle, armAngle,
		// -legAngle and legAngle therefore return to this same pose.
		this.upperArmL.setRotation(-this.armAngle);
		this.upperArmR.setRotation(this.armAngle);
		this.lowerArmL.setRotation(-this.legAngle);
		this.lowerArmR.setRotation(this.legAngle);
		// The insertion order below does not decide the drawing order, since setPose sorts the
		// list right after it is filled.
		this.parts = new ArrayList();
		this.parts.add(this.pelvis);
		this.parts.add(this.upperLegL);
		this.parts.add(this.upperLegR);
		this.parts.add(this.upperArmL);
		this.parts.add(this.upperArmR);
		this.parts.add(this.torso);
		this.parts.add(this.footL);
		this.parts.add(this.footR);
		this.parts.add(this.lowerLegL);
		this.parts.add(this.lowerLegR);
		this.parts.add(this.head);
		this.parts.add(this.handL);
		this.parts.add(this.handR);
		this.parts.add(this.lowerArmL);
		this.parts.add(this.lowerArmR);
		this.parts.add(this.glasses);
		this.parts.add(this.browL);
		this.parts.add(this.browR);
		this.parts.add(this.mouth);
		// Pose 0 fixes the initial ordering of parts.
		this.setPose(0);
		// draw depends on this reference to read the frame delta.
		this.game = (BubbleEscapeGame)Gdx.app.getApplicationListener();
		// A 0.1 s yoyo tween on glasses with the ColorFlicker listener, started on timeline; it
		// advances whenever timeline is updated.
		com.TorroNia.tween.Tween.create(this.glasses, -1, 0.1F).setYoyo(true).repeat(-1).setListener(new ColorFlicker(this)).start(this.timeline);
	}

	@Override
	public void loadJson(String data) {
		// Parses the text into a JsonValue and runs the full load, rebuilding every part and the
		// timeline.
		this.load(new JsonCodec().parseJson(data));
	}

	@Override
	public boolean contains(Vector3 point) {
		// The hit rectangle is centred horizontally on the pelvis and starts legsHeight below it.
		// With pelvis (300, 400), bodyWidth 120 and legsHeight 150, it spans x 240 to 360 and
		// starts at y 250, bodyHeight tall.
		return HitTest.containsPoint(this.pelvis.getX() - this.getBoundsWidth() / 2.0F, this.pelvis.getY() - this.getOffsetY(), this.getBoundsWidth(), this.getBoundsHeight(), point);
	}

	@Override
	public JsonValue save() {
		// Overwrites x and y with the pelvis position, since the pelvis is what moves.
		JsonValue val = super.save();
		val.putFloat("x", this.pelvis.getX());
		val.putFloat("y", this.pelvis.getY());
		return val;
	}

	@Override
	public void createFixture() {
		if(this.body != null) {
			FixtureDef fdef = new FixtureDef();
			PolygonShape shape = new PolygonShape();
			// setAsBox takes half sizes: bounds of 120 by 441 pixels give half extents 0.6 by
			// 2.205 world units.
			shape.setAsBox(this.getBoundsWidth() * 0.01F / 2.0F, this.getBoundsHeight() * 0.01F / 2.0F);
			fdef.shape = shape;
			fdef.density = 1.0F;
			fdef.friction = 0.1F;
			// Restitution 1 makes the box bounce back with full speed; friction is low at 0.1.
			fdef.restitution = 1.0F;
			this.bodyFixture = this.body.createFixture(fdef);
			// The CollisionBody user data lets contact handling map the fixture back to this
			// object and its type.
			this.bodyFixture.setUserData(new com.TorroNia.BubbleEscape.CollisionBody(this, this.type, null));
			// Box2D copies the shape into the fixture, so the shape can be disposed right after
			// createFixture.
			shape.dispose();
			// A nonzero pelvis rotation is applied to the body in radians; e.g. 90 degrees becomes
			// about 1.5708.
			if(this.getRotation() != 0.0F) {
				this.body.setTransform(this.body.getPosition(), this.getRotation() * MathUtils.degreesToRadians);
			}
		}
	}

	@Override
	public void setHeight(float elapsed) {
	}

	/**
	 * Assigns each part a number through setRepeat and re-sorts parts. Pose 0 gives upperLegL 1,
	 * upperLegR 2, torso 3; pose 1 gives torso 1, upperLegL 2, upperLegR 3; all other parts get
	 * the same numbers. Any other pose value leaves the numbers and only re-sorts.
	 */
	public void setPose(int pose) {
		switch(pose) {
		case 0:
			this.pelvis.setRepeat(0);
			this.upperLegL.setRepeat(1);
			this.upperLegR.setRepeat(2);
			this.torso.setRepeat(3);
			this.footL.setRepeat(4);
			this.footR.setRepeat(5);
			this.lowerLegL.setRepeat(6);
			this.lowerLegR.setRepeat(7);
			this.head.setRepeat(8);
			this.glasses.setRepeat(9);
			this.browL.setRepeat(10);
			this.browR.setRepeat(11);
			this.mouth.setRepeat(12);
			this.upperArmL.setRepeat(13);
			this.upperArmR.setRepeat(14);
			this.handL.setRepeat(15);
			this.handR.setRepeat(16);
			this.lowerArmL.setRepeat(17);
			this.lowerArmR.setRepeat(18);
			break;
		case 1:
			this.pelvis.setRepeat(0);
			this.torso.setRepeat(1);
			this.upperLegL.setRepeat(2);
			this.upperLegR.setRepeat(3);
			this.footL.setRepeat(4);
			this.footR.setRepeat(5);
			this.lowerLegL.setRepeat(6);
			this.lowerLegR.setRepeat(7);
			this.head.setRepeat(8);
			this.glasses.setRepeat(9);
			this.browL.setRepeat(10);
			this.browR.setRepeat(11);
			this.mouth.setRepeat(12);
			this.upperArmL.setRepeat(13);
			this.upperArmR.setRepeat(14);
			this.handL.setRepeat(15);
			this.handR.setRepeat(16);
			this.lowerArmL.setRepeat(17);
			this.lowerArmR.setRepeat(18);
		}

		// The sort reorders parts, the list draw walks, so the order of draws follows the
		// comparator's order.
		Collections.sort(this.parts, new com.TorroNia.actor.SortOrderComparator());
	}

	@Override
	public String toJson() {
		// Serialises the result of save, so x and y are the pelvis position.
		return this.save().toJson();
	}

	@Override
	public Body getBody() {
		return this.body;
	}

	@Override
	public void setScaleX(float sec) {
		// Only the pelvis scale is set; setScaleY behaves the same way.
		this.pelvis.setScaleX(sec);
	}

	@Override
	public void setState(int range) {
		// Captures the pelvis position as the jump baseline on the first call. If the stored
		// values are both 0, they are read again on the next call.
		if(this.savedX == 0.0F && this.savedY == 0.0F) {
			this.savedX = this.pelvis.getX();
			this.savedY = this.pelvis.getY();
		}

		// Only 202 queues anything; every other value does nothing beyond the baseline capture
		// above.
		switch(range) {
		case 202:
			// If the clock has passed the end of the current action, it is pulled back to that
			// end, so the jump's delay (nextActionTime - actionTimer) is never negative.
			if(this.actionTimer > this.nextActionTime) {
				this.actionTimer = this.nextActionTime;
			}
			// MathUtils.random(5) yields 0 to 5, so all six jump variants below can occur.
			switch(MathUtils.random(5)) {
			case 0:
				// Queue the jump behind whatever is already playing. The delay is the time left
				// until nextActionTime on actionTimer's clock. With actionTimer 1.2 and
				// nextActionTime 3.0, the first tweens start 1.8 s from now. If actionTimer had
				// already passed nextActionTime, it was brought back to it above, so the delay is
				// never negative.
				float time = this.nextActionTime - this.actionTimer;
				float angle = 45.0F;
				// angle2 = 45 + 45 - 20 = 70: the crouch bends upper legs to ±45, lower legs to
				// ±70 and feet to 45 - 70 = -25 and 25, so each foot stays close to flat.
				float angle2 = angle + angle - 20.0F;
				// Crouch depth is 9.5% of the two upper legs plus one foot; heights 100, 100 and
				// 30 give 230 * 0.095 = 21.85 below savedY.
				float dropHeight = (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight()) * 0.095F;
				// Jump height is 90% of bodyHeight above savedY; with 441 it rises about 397.
				float riseHeight = this.getBoundsHeight() * 0.9F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// The pelvis is tweened on property 1 to an absolute value built from savedY.
				// sineIn eases the crouch, pow2Out slows the rise near its peak and pow2In speeds
				// the fall.
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.15F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.15F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.15F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.15F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				time += 0.5F;
				// Crouch 0.25 + rise 0.5 + fall 0.5 = 1.25 s is added on top of the old end time,
				// so nextActionTime now marks the landing.
				this.nextActionTime = time + this.actionTimer;
				break;
			case 1:
				// Variant 1 has the same crouch; in the air the upper legs spread to ±90 with arms
				// straight out, then all return as the pelvis falls.
				float time2 = this.nextActionTime - this.actionTimer;
				float angle1 = 45.0F;
				float bend = angle1 + angle1 - 20.0F;
				float dig = (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight()) * 0.095F;
				float rise = this.getBoundsHeight() * 0.9F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle1).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle1).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(bend).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-bend).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle1 - bend).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle1 + bend).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dig).setDelay(time2).setEasing(Interpolation.sineIn).start(this.timeline);
				time2 += 0.25F;
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.15F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.15F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + rise).setDelay(time2).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-90.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(90.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				time2 += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time2).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time2).setEasing(Interpolation.pow2).start(this.timeline);
				time2 += 0.5F;
				this.nextActionTime = time2 + this.actionTimer;
				break;
			// Variant 2 crouches the same way but in the air the left leg folds (-70, 140) while
			// the right upper leg goes to 80; the left arm goes to -110.
			case 2:
				time = this.nextActionTime - this.actionTimer;
				angle = 45.0F;
				angle2 = angle + angle - 20.0F;
				dropHeight = (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight()) * 0.095F;
				riseHeight = this.getBoundsHeight() * 0.9F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				// Only lowerLegR and the feet reset here; lowerLegL gets its airborne value in
				// this stage instead.
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-70.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(140.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(80.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-110.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				this.nextActionTime = time + this.actionTimer;
				break;
			// Variant 3 tucks both legs to ±150 in the air and drops the head on property 1 by 5%
			// of its height, then lands with all of it reset.
			case 3:
				time = this.nextActionTime - this.actionTimer;
				angle = 45.0F;
				angle2 = angle + angle - 20.0F;
				dropHeight = (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight()) * 0.095F;
				riseHeight = this.getBoundsHeight() * 0.9F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// With head 120 tall the head moves to -6 during the tuck and back to 0 on
				// landing.
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(-this.head.getHeight() * 0.05F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// footL is tweened to its own x, so this tween only times the callback.
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.6F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeOneOnEnd(this));
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// A 0.2 s footL x tween carrying the ModeZeroOnEnd listener, started at the
				// landing stage in the same way as the ModeOneOnEnd tween earlier in this variant.
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.4F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeZeroOnEnd(this));
				time += 0.5F;
				this.nextActionTime = time + this.actionTimer;
				break;
			// Variant 4 chains two tucked jumps of 1.25 s each: the first moves sideways to a
			// random side, the second moves back, for 2.5 s in total.
			case 4:
				time = this.nextActionTime - this.actionTimer;
				angle = 45.0F;
				angle2 = angle + angle - 20.0F;
				dropHeight = 0.095F * (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight());
				riseHeight = 0.9F * this.getBoundsHeight();
				// Sideways travel is 1.5 times the bounds width; with bodyWidth 120 that is 180.
				float sideShift = this.getBoundsWidth() * 1.5F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween sideTween = com.TorroNia.tween.Tween.create(this.pelvis, 13, 2.0F * 0.5F);
				float halfWidth = this.pelvis.getWidth() / 2.0F;
				// random(1) picks -sideShift or sideShift, each about half the time, added to half
				// the pelvis width; the tween on property 13 runs 1 s across the rise and fall.
				sideTween.from((MathUtils.random(1) != 0 ? -sideShift : sideShift) + halfWidth).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(-this.head.getHeight() * 0.05F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.6F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeOneOnEndB(this));
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.4F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeZeroOnEndB(this));
				time += 0.5F;
				// The second jump starts at 1.25 s after the queue delay, repeating the crouch
				// with the same angles.
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				// This property-13 tween passes only half the pelvis width, without the sideways
				// offset, undoing the first jump's shift.
				com.TorroNia.tween.Tween.create(this.pelvis, 13, 2.0F * 0.5F).from(this.pelvis.getWidth() / 2.0F).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(-150.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(-this.head.getHeight() * 0.05F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.6F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeOneOnEndC(this));
				time += 0.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.head, 1, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 0, 0.4F * 0.5F).from(this.footL.getX()).setDelay(time).start(this.timeline).setListener(new ModeZeroOnEndC(this));
				time += 0.5F;
				// Two jumps of 1.25 s each, 2.5 s in all, are added to the end time.
				this.nextActionTime = time + this.actionTimer;
				break;
			// Variant 5 crouches, then hangs in the air for 1.5 s with arms spread and hands
			// tilted before falling, 2.25 s in all.
			case 5:
				time = this.nextActionTime - this.actionTimer;
				angle = 45.0F;
				angle2 = angle + angle - 20.0F;
				dropHeight = (this.upperLegL.getHeight() + this.upperLegR.getHeight() + this.footL.getHeight()) * 0.095F;
				riseHeight = this.getBoundsHeight() * 0.9F;
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.25F).from(-angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.25F).from(angle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.25F).from(angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.25F).from(-angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.25F).from(angle - angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.25F).from(-angle + angle2).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.25F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.25F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.25F).from(this.savedY - dropHeight).setDelay(time).setEasing(Interpolation.sineIn).start(this.timeline);
				time += 0.25F;
				com.TorroNia.tween.Tween.create(this.footL, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.footR, 12, 0.15F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				// One leg bends (upper -60 / lower 120 on the left, or 60 / -120 on the right)
				// while the other straightens, each about half the time.
				if(MathUtils.random(1) == 0) {
					com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.3F).from(-60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.3F).from(120.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				}
				else {
					com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.3F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.3F).from(60.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
					com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.3F).from(-120.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				}
				// The rise takes 1.5 s here instead of 0.5 s, so the peak is reached slowly.
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 1.5F).from(this.savedY + riseHeight).setDelay(time).setEasing(Interpolation.pow2Out).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 1.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 1.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 1.5F).from(-90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 1.5F).from(90.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 1.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 1.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 1.5F;
				com.TorroNia.tween.Tween.create(this.pelvis, 1, 0.5F).from(this.savedY).setDelay(time).setEasing(Interpolation.pow2In).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerLegR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handL, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.handR, 12, 0.5F).from(0.0F).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmL, 12, 0.5F).from(-this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.upperArmR, 12, 0.5F).from(this.armAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmL, 12, 0.5F).from(-this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				com.TorroNia.tween.Tween.create(this.lowerArmR, 12, 0.5F).from(this.legAngle).setDelay(time).setEasing(Interpolation.pow2).start(this.timeline);
				time += 0.5F;
				// 0.25 + 1.5 + 0.5 = 2.25 s is added to the end time.
				this.nextActionTime = time + this.actionTimer;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Nothing to reset: the figure's state lives in its parts and timeline.
	 */
	@Override
	public void onReset() {
	}

	@Override
	public void setScaleY(float delta) {
		// Only the pelvis scale is set, matching setScaleX.
		this.pelvis.setScaleY(delta);
	}

	@Override
	public void draw(Batch batch) {
		// Each draw call takes the current screen's delta, so when the game draws, draw also
		// drives the timeline.
		this.stageTime = this.game.getScreen().getDelta();
		// With autoPlay the idle scheduler may start a new animation; without it only the clock
		// moves, keeping jumps queued by setState aligned.
		if(this.autoPlay) {
			this.updateIdle(this.stageTime);
		} else {
			this.actionTimer += this.stageTime;
		}

		// The pelvis acts before the parts are drawn.
		this.pelvis.act();
		Iterator iterator = this.parts.iterator();

		// Parts are drawn in the sorted order set by setPose.
		while(iterator.hasNext()) {
			com.TorroNia.actor.SceneActor part = (com.TorroNia.actor.SceneActor)iterator.next();
			part.draw(batch);
		}

		// The timeline advances after drawing, so tween changes made in this call show from the
		// next draw on.
		this.timeline.update(this.stageTime);
	}

	/**
	 * A new animation starts only once actionTimer exceeds nextActionTime, so one animation plays
	 * to the end before the next begins.
	 */
	public void updateIdle(float elapsedTime) {
		this.actionTimer += elapsedTime;
		// On expiry both clocks restart at 0 and nextActionTime becomes the chosen animation's
		// length in seconds. After a jump pushed nextActionTime forward, the next pick waits for
		// the landing.
		if(this.actionTimer > this.nextActionTime) {
			this.actionTimer = 0.0F;
			this.nextActionTime = 0.0F;
			// MathUtils.random(15) yields 0 to 15, one outcome for each of codes 100 to 115, each
			// equally likely.
			switch(MathUtils.random(15)) {
			case 0:
				// handleEvent returns milliseconds; dividing by 1000 gives seconds on
				// actionTimer's clock, e.g. 3000 becomes 3.0.
				this.nextActionTime = this.handleEvent(100, null) / 1000.0F;
				break;
			case 1:
				this.nextActionTime = this.handleEvent(101, null) / 1000.0F;
				break;
			case 2:
				this.nextActionTime = this.handleEvent(102, null) / 1000.0F;
				break;
			case 3:
				this.nextActionTime = this.handleEvent(103, null) / 1000.0F;
				break;
			case 4:
				this.nextActionTime = this.handleEvent(104, null) / 1000.0F;
				break;
			case 5:
				this.nextActionTime = this.handleEvent(105, null) / 1000.0F;
				break;
			case 6:
				this.nextActionTime = this.handleEvent(106, null) / 1000.0F;
				break;
			case 7:
				this.nextActionTime = this.handleEvent(107, null) / 1000.0F;
				break;
			case 8:
				this.nextActionTime = this.handleEvent(108, null) / 1000.0F;
				break;
			case 9:
				this.nextActionTime = this.handleEvent(109, null) / 1000.0F;
				break;
			case 10:
				this.nextActionTime = this.handleEvent(110, null) / 1000.0F;
				break;
			case 11:
				this.nextActionTime = this.handleEvent(111, null) / 1000.0F;
				break;
			case 12:
				this.nextActionTime = this.handleEvent(112, null) / 1000.0F;
				break;
			case 13:
				this.nextActionTime = this.handleEvent(113, null) / 1000.0F;
				break;
			case 14:
				this.nextActionTime = this.handleEvent(114, null) / 1000.0F;
				break;
			case 15:
				this.nextActionTime = this.handleEvent(115, null) / 1000.0F;
			}
		}

	}

	@Override
	public void onTimeStep(float elapsedTime) {
		// Same clock and timeline steps as draw, without drawing and using the elapsed time passed
		// in.
		if(this.autoPlay) {
			this.updateIdle(elapsedTime);
		} else {
			this.actionTimer += elapsedTime;
		}

		this.pelvis.act();
		this.timeline.update(elapsedTime);
	}

	@Override
	public int getState() {
		// Always reports state 3, whatever has been set through setState.
		return 3;
	}

	@Override
	public float getAlpha() {
		// Reads the pelvis alpha. setAlpha sets every part, so after setAlpha the pelvis holds the
		// same value.
		return this.pelvis.getAlpha();
	}

	@Override
	public Color getColor() {
		return this.pelvis.getColor();
	}

	@Override
	public float getHeight() {
		// Returns the pelvis height alone; getBoundsHeight gives the whole figure's height.
		return this.pelvis.getHeight();
	}

	@Override
	public float getOriginX() {
		return this.pelvis.getOriginX();
	}

	@Override
	public float getOriginY() {
		return this.pelvis.getOriginY();
	}

	@Override
	public float getRotation() {
		return this.pelvis.getRotation();
	}

	@Override
	public float getScaleX() {
		return this.pelvis.getScaleX();
	}

	@Override
	public float getScaleY() {
		return this.pelvis.getScaleY();
	}

	@Override
	public float getWidth() {
		// Returns the pelvis width alone; getBoundsWidth gives the figure width used in hit tests
		// and physics.
		return this.pelvis.getWidth();
	}

	@Override
	public float getX() {
		return this.pelvis.getX();
	}

	@Override
	public float getY() {
		return this.pelvis.getY();
	}

	@Override
	public float getOffsetY() {
		// Distance from the pelvis y down to the bottom of the figure, as used by contains.
		return this.legsHeight;
	}

	@Override
	public float getBoundsWidth() {
		// Head width, computed once in load.
		return this.bodyWidth;
	}

	@Override
	public float getBoundsHeight() {
		// Computed once in load; later scaling is not reflected in this value.
		return this.bodyHeight;
	}

	@Override
	public float getBodyOffsetY() {
		// Torso height times 1.4, fixed at load time.
		return this.hitHeight;
	}

	@Override
	public void setAlpha(float alpha) {
		// Applies the alpha to every part in parts, so the whole figure fades together.
		Iterator iterator = this.parts.iterator();

		while(iterator.hasNext()) {
			com.TorroNia.actor.SceneActor part = (com.TorroNia.actor.SceneActor)iterator.next();
			part.setAlpha(alpha);
		}

	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		// Tints every part in parts, including the face parts.
		Iterator iterator = this.parts.iterator();

		while(iterator.hasNext()) {
			com.TorroNia.actor.SceneActor part = (com.TorroNia.actor.SceneActor)iterator.next();
			part.setColor(r, g, b, a);
		}

	}

	@Override
	public void setColor(Color color) {
		// Same as the float overload, but with a Color object.
		Iterator iterator = this.parts.iterator();

		while(iterator.hasNext()) {
			com.TorroNia.actor.SceneActor part = (com.TorroNia.actor.SceneActor)iterator.next();
			part.setColor(color);
		}

	}

	@Override
	public void setOrigin(float x, float y) {
		// Only the pelvis origin changes; every other part keeps the origin load gave it.
		this.pelvis.setOrigin(x, y);
	}

	@Override
	public void setRotation(float rotation) {
		// Only the pelvis rotation is set; createFixture reads this value when it orients the
		// body.
		this.pelvis.setRotation(rotation);
	}

	@Override
	public void setScale(float x, float y) {
		this.pelvis.setScale(x, y);
	}

	/**
	 * Size cannot be set; sizes come from the atlas regions.
	 */
	@Override
	public void setSize(float w, float h) {
	}

	@Override
	public void setX(float screenX) {
		// Moving the pelvis moves its child parts with it. contains, save and setState read the
		// pelvis x and y.
		this.pelvis.setX(screenX);
	}

	@Override
	public void setY(float screenY) {
		this.pelvis.setY(screenY);
	}
}
