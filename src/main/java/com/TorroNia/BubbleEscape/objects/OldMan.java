/*
 * Builds a jointed figure from atlas sprites, animates it with tweens and gives it a Box2D box for
 * collisions. load creates each body part, links the parts into a tree rooted at pelvis, applies
 * the rest pose and fills parts, whose drawing order setPose then fixes. On each frame, draw or
 * onTimeStep calls tickAnimation, which starts a random idle animation through handleEvent once
 * the previous one has run out, and then steps the shared tweenManager that moves the parts.
 * setState queues a jump after the running animation by extending eventDuration. The geometry
 * queries, save and the physics body all read from pelvis and from sizes measured in load.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.ActorSequence;
import com.TorroNia.actor.ActorWrapper;
import com.TorroNia.actor.FloatArrayAccessor;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.Bubble;
import com.TorroNia.entity.GameObject;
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

public class OldMan extends GameObject implements Bubble
{
	/**
	 * Sizes measured from the sprites in load and never changed afterwards. They feed the hit
	 * rectangle in contains, the Box2D box in createFixture, and the values returned by
	 * getOffsetY, getBoundsWidth, getBoundsHeight and getBodyOffsetY.
	 */
	float legLength;
	float headWidth;
	float totalHeight;
	float neckHeight;

	/**
	 * Holds every drawable part, in the order setPose sorts it into. draw paints the parts in this
	 * order, and setAlpha and setColor walk the same list, so a part left out of it is never
	 * painted or recoloured.
	 */
	ArrayList parts;
	ActorSequence mouth;
	Fixture bodyFixture;
	BubbleEscapeGame game;
	/**
	 * The single clock for every tween started here, including the ActorSequence parts and the
	 * endless tween from initRoot. Nothing moves unless draw or onTimeStep calls update on it.
	 */
	TweenManager tweenManager;

	/**
	 * Rest rotations. The upper arms rest at -armAngle and armAngle, and the lower arms at
	 * -legAngle and legAngle. Almost every animation ends by tweening back to these values, which
	 * are read when each tween is created.
	 */
	float armAngle;
	float legAngle;
	/**
	 * The delta of the most recent draw call, in seconds, taken from the running screen.
	 */
	float time;
	/**
	 * Seconds spent in the current idle animation. tickAnimation resets it to zero when it passes
	 * eventDuration, and setState adds it back so that a queued jump is timed on the same clock.
	 */
	float elapsed;

	/**
	 * The pelvis position recorded on the first setState call. Every jump crouches below originY,
	 * rises above it and lands back on it.
	 */
	float originX, originY;
	FloatArrayAccessor root;
	/**
	 * Root of the part tree. Position, scale, rotation, origin, colour queries and the size
	 * getters all go through this one wrapper.
	 */
	ActorWrapper pelvis;
	ActorWrapper upperLegL, upperLegR, lowerLegL, lowerLegR, shoeL, shoeR;
	ActorWrapper chest, hair, head;
	ActorWrapper upperArmL, upperArmR, lowerArmL, lowerArmR;
	ActorWrapper palmL, palmR;
	ActorWrapper eyebrowL, eyebrowR, glasses;
	ActorWrapper mouthPart, eyesL, eyesR;
	/**
	 * Frame sequences wrapped by the eyebrow and eye wrappers. Each sequence is built on
	 * tweenManager, so it only advances while that manager is being updated.
	 */
	ActorSequence eyebrowLGroup, eyebrowRGroup;
	ActorSequence eyesGroup1, eyesGroup2;

	/**
	 * Gates tickAnimation in both draw and onTimeStep. While it is false no new idle animation is
	 * picked, but tweens that have already started keep running, because update is still called.
	 */
	boolean animating = true;
	float pauseTime = 0f;
	/**
	 * Length in seconds of the running idle animation, counted from the moment elapsed was last
	 * reset. A queued jump stretches it to the jump's landing time, so tickAnimation waits for the
	 * jump to finish.
	 */
	float eventDuration = 0f;

	/**
	 * After construction the parts and the tween manager do not exist yet. load must run before
	 * draw, onTimeStep, setState or any getter that reads pelvis, because all of these dereference
	 * the parts it creates.
	 */
	public OldMan( World b2World, TextureAtlas atlas[], String origin, ThemeVariant variant )
	{
		super(17, b2World, atlas, origin, variant);
	}

	/**
	 * Reads tweenManager, so it can only run after load has created the manager; load calls it as
	 * its last step.
	 */
	private void initRoot()
	{
		// The tween below targets this one-float accessor, which nothing draws, so its only
		// visible effect comes through AttackPattern.
		root = new FloatArrayAccessor(1);
		Tween.create(root, 0, 0.0F).repeat(-1).setListener(new AttackPattern(this)).start(tweenManager);
	}

	// Starts the idle animation with the given id and returns its length in milliseconds.
	// Tween types: 0 = x, 1 = y, 12 = rotation.
	@Override public int handleEvent(int type, Object args)
	{
		// Each case schedules all of its phases in one call. Tweens for a later phase get a delay
		// equal to the summed lengths of the earlier phases, so the whole animation is queued up
		// front. The value returned is the last delay plus the last duration, which tickAnimation
		// converts to seconds to know when to pick the next animation.
		switch (type)
		{
			// Two-way lean. From 0 to 1 s the figure leans one way, from 1 to 2 s it leans the
			// other way, and from 2 to 3 s it returns to the rest pose.
			case 100:
			{
				// The forearms straighten to 0 over 0.5 s. Meanwhile the chest tilts to -45 and
				// the head counters to 30 over the full first second, so the face stays closer to
				// upright than the body.
				Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 1.0F).target(-45.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 1.0F).target(30.0F).setEasing(Interpolation.pow2).start(tweenManager);
				// The left thigh waits 0.5 s before moving, so its kick to -25 fills the second
				// half of the first lean rather than starting with it.
				Tween.create(upperLegL, 12, 0.5F).setDelay(0.5F).target(-25.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 1.0F).target(-120.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 1.0F).target(60.0F).setEasing(Interpolation.pow2).start(tweenManager);
				// Second phase, from 1 s. Chest and head swap to 45 and -30, and the arms swap
				// their raised and lowered roles. upperLegR again starts halfway through the
				// phase, at a delay of 1.5 s.
				Tween.create(chest, 12, 1.0F).target(45.0F).setDelay(1.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 1.0F).target(-30.0F).setDelay(1.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(1.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).setDelay(1.5F).target(25.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 1.0F).target(-60.0F).setDelay(1.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 1.0F).target(120.0F).setDelay(1.0F).setEasing(Interpolation.pow2).start(tweenManager);
				// From 2 s every part returns to rest over 1 s, which ends at 3 s and matches the
				// fixed 3000 returned below.
				Tween.create(chest, 12, 1.0F).target(0.0F).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 1.0F).target(0.0F).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 1.0F).target(0.0F).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 1.0F).target(0.0F).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 1.0F).target(-armAngle).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 1.0F).target(armAngle).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 1.0F).target(-legAngle).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 1.0F).target(legAngle).setDelay(2.0F).setEasing(Interpolation.pow2).start(tweenManager);
				return 3000;
			}
			// MathUtils.random(2) returns 0, 1 or 2. These choose between raising both arms, only
			// the right arm, or only the left arm.
			case 101:
				switch (MathUtils.random(2))
				{
					case 0:
					{
						// The arms rise for 0.75 s. The delayed tweens that follow bring the same
						// parts back to rest over another 0.75 s.
						Tween.create(upperArmR, 12, 0.75F).target(150.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.75F).target(-150.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.75F).target(30.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.75F).target(-30.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.75F).target(-armAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.75F).target(armAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.75F).target(-legAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.75F).target(legAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						break;
					}
					case 1:
					{
						Tween.create(upperArmR, 12, 0.75F).target(150.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.75F).target(30.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.75F).target(armAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.75F).target(legAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						break;
					}
					case 2:
					{
						Tween.create(upperArmL, 12, 0.75F).target(-150.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.75F).target(-30.0F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.75F).target(-armAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.75F).target(-legAngle).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
						break;
					}
					default:
						break;
				}
				// Every branch ends at 0.75 + 0.75 s, so the reported length is 1500 ms whichever
				// branch ran.
				return (int) ((0.75F + 0.75F) * 1000.0F);
			// Three sways in a row. The figure leans right with the right thigh raised, leans left
			// from 0.75 s with the left thigh raised, leans right again from 1.75 s, and returns
			// to rest from 2.75 s.
			case 102:
			{
				Tween.create(upperArmR, 12, 0.75F).target(45.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.75F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.75F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.75F).target(90.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.75F).target(20.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 0.75F).target(-20.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.75F).target(45.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.75F).target(0.0F).setEasing(Interpolation.pow2).start(tweenManager);

				Tween.create(upperArmR, 12, 1.0F).target(0.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 1.0F).target(-45.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 1.0F).target(-90.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 1.0F).target(0.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 1.0F).target(-20.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 1.0F).target(20.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				// In this phase the thighs move for half its length. The raised right thigh drops
				// first, and the left thigh rises only after it, with a delay of 0.5 + 0.75 = 1.25
				// s, so the weight shifts from one leg to the other.
				Tween.create(upperLegR, 12, 1.0F / 2.0F).target(0.0F).setDelay(0.75F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 1.0F / 2.0F).target(-45.0F).setDelay(1.0F / 2.0F + 0.75F).setEasing(Interpolation.pow2).start(tweenManager);

				// phaseStart = 0.75 + 1.0 = 1.75 s, the end of the second sway. The third sway
				// repeats the first sway's targets over 1 s.
				float phaseStart = 0.75F + 1.0F;
				Tween.create(upperArmR, 12, 1.0F).target(45.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 1.0F).target(0.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 1.0F).target(0.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 1.0F).target(90.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 1.0F).target(20.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 1.0F).target(-20.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 1.0F / 2.0F).target(45.0F).setDelay(1.0F / 2.0F + phaseStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 1.0F / 2.0F).target(0.0F).setDelay(phaseStart).setEasing(Interpolation.pow2).start(tweenManager);

				// finalStart = 1.75 + 1.0 = 2.75 s. Adding the closing 0.75 s gives 3.5 s,
				// reported as 3500 ms.
				float finalStart = phaseStart + 1.0F;
				Tween.create(upperArmL, 12, 0.75F).target(-armAngle).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.75F).target(armAngle).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.75F).target(-legAngle).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.75F).target(legAngle).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.75F).target(0.0F).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 0.75F).target(0.0F).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.75F).target(0.0F).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.75F).target(0.0F).setDelay(finalStart).setEasing(Interpolation.pow2).start(tweenManager);

				return (int) ((finalStart + 0.75F) * 1000.0F);
			}
			// Clapping-style pump. Both arms bend inward over 0.75 s, then swing in yoyo strokes
			// of 0.25 s while the chest bobs in time with them.
			case 103:
			{
				Tween.create(upperArmR, 12, 0.75F).target(70.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.75F).target(-70.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.75F).target(90.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.75F).target(-90.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.25F).target(90.0F).setDelay(0.75F).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.25F).target(-90.0F).setDelay(0.75F).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.25F).target(70.0F).setDelay(0.75F).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.25F).target(-70.0F).setDelay(0.75F).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweenManager);
				// This chest tween uses the y track (type 1) and dips by 5% of the chest height,
				// so the depth of the bob scales with the sprite size.
				Tween.create(chest, 1, 0.25F).target(-chest.getHeight() * 0.05F).setDelay(0.75F).repeat(11).setYoyo(true).setEasing(Interpolation.pow2).start(tweenManager);
				// The arithmetic counts repeat(11) as twelve passes of 0.25 s. That gives
				// resetStart = 0.75 + 0.25 + 2.75 = 3.75 s, and with the 0.75 s return the method
				// reports 4500 ms.
				float resetStart = 0.75F + (0.25F + 11 * 0.25F);
				Tween.create(upperArmL, 12, 0.75F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.75F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.75F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.75F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((resetStart + 0.75F) * 1000.0F);
			}
			// The right leg lifts with the knee folded to -120 and the arms spread wide, while the
			// chest rocks between 10 and -10 three times.
			case 104:
			{
				float delay = 0.0F;
				Tween.create(upperLegR, 12, 0.5F).target(60.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(-120.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(-30.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				// Each pass schedules two 0.5 s chest tweens and moves delay forward by 1 s. After
				// three passes delay is 3.0 s. The chest's first tilt starts at 0, alongside the
				// leg lift.
				for (int step = 0; step < 3; step++)
				{
					Tween.create(chest, 12, 0.5F).target(10.0F).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
					float halfway = delay + 0.5F;
					Tween.create(chest, 12, 0.5F).target(-10.0F).setDelay(halfway).setEasing(Interpolation.pow2).start(tweenManager);
					delay = halfway + 0.5F;
				}
				// Every part returns to rest from 3.0 s. 3.0 + 0.5 gives the 3500 ms that is
				// returned.
				Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(0.0F).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(delay).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((delay + 0.5F) * 1000.0F);
			}
			// A coin flip from random(1) picks which arm spins. The left arm turns toward 360 and
			// the right arm mirrors it toward -360; the rest of each branch is the same
			// choreography with the signs swapped.
			case 105:
			{
				float total;
				if (MathUtils.random(1) == 0)
				{
					Tween.create(upperLegR, 12, 0.5F).target(30.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(10.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float spinStart = 0.0F + 0.5F;
					// from2 restarts the arm at its rest angle, so this first turn, eased in by
					// pow2In, covers 380 degrees, from -20 up to 360.
					Tween.create(upperArmL, 12, 0.5F).from2(-armAngle).target(360.0F).setDelay(spinStart).setEasing(Interpolation.pow2In).start(tweenManager);
					float loopStart = 0.5F + spinStart;
					// The arithmetic counts repeat(3) as four un-eased 0.35 s turns from 0 to 360.
					// Since 0 and 360 degrees look the same, each pass joins the previous one
					// without a visible jump.
					Tween.create(upperArmL, 12, 0.35F).repeat(3).from2(0.0F).target(360.0F).setDelay(loopStart).start(tweenManager);
					// slowStart = 1.0 + 4 × 0.35 = 2.4 s. The last turn eases out over 0.5 s, so
					// resetStart is 2.9 s and total is 3.4 s, reported as 3400 ms.
					float slowStart = loopStart + (3 + 1.0F) * 0.35F;
					Tween.create(upperArmL, 12, 0.5F).from2(0.0F).target(360.0F).setDelay(slowStart).setEasing(Interpolation.pow2Out).start(tweenManager);
					float resetStart = slowStart + 0.5F;
					Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					// Only this return tween for the spinning arm carries RotationResetD. The
					// other branch attaches RotationResetE to its own spinning arm instead.
					Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).setListener(new RotationResetD(this)).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					total = resetStart + 0.5F;
				}
				else
				{
					Tween.create(upperLegL, 12, 0.5F).target(-30.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(-10.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float spinStart = 0.0F + 0.5F;
					// Mirror of the left-arm spin, with every angle negated. The timings are
					// identical, so this branch also reports 3400 ms.
					Tween.create(upperArmR, 12, 0.5F).from2(armAngle).target(-360.0F).setDelay(spinStart).setEasing(Interpolation.pow2In).start(tweenManager);
					float loopStart = 0.5F + spinStart;
					Tween.create(upperArmR, 12, 0.35F).repeat(3).from2(0.0F).target(-360.0F).setDelay(loopStart).start(tweenManager);
					float slowStart = loopStart + (3 + 1.0F) * 0.35F;
					Tween.create(upperArmR, 12, 0.5F).from2(0.0F).target(-360.0F).setDelay(slowStart).setEasing(Interpolation.pow2Out).start(tweenManager);
					float resetStart = slowStart + 0.5F;
					Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).setListener(new RotationResetE(this)).start(tweenManager);
					Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					total = resetStart + 0.5F;
				}
				return (int) (total * 1000.0F);
			}
			// Alternating swing. For the first 0.5 s the right leg and left arm move into a raised
			// pose. After that, both sides trade places in 0.5 s yoyo passes.
			case 106:
			{
				Tween.create(upperLegR, 12, 0.5F).target(60.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(-75.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-60.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(60.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(5.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float swingStart = 0.0F + 0.5F;
				Tween.create(upperLegL, 12, 0.5F).target(-60.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.5F).target(75.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(60.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(-60.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(-5.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				// These tweens start from the raised first-phase pose and yoyo down to rest and
				// back up. They run opposite to the other side's tweens, which rise from rest, so
				// the two sides alternate.
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setYoyo(true).repeat(3).setDelay(swingStart).setEasing(Interpolation.pow2).start(tweenManager);
				// The arithmetic counts four 0.5 s passes: resetStart = 0.5 + 2.0 = 2.5 s. With
				// the 0.5 s return that is 3.0 s, reported as 3000 ms.
				float resetStart = swingStart + (3 + 1.0F) * 0.5F;
				Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((0.5F + resetStart) * 1000.0F);
			}
			// A coin flip picks the side. Both branches bend the arms with the palms turned, lean
			// the chest 15 degrees, nudge the head sideways, and then shake for seven 0.3 s
			// passes.
			case 107:
			{
				float total;
				if (MathUtils.random(1) == 0)
				{
					Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmR, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmL, 12, 0.5F).target(-45.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					// The head moves on the x track (type 0), so this value is a distance of 2% of
					// the head width rather than an angle.
					Tween.create(head, 0, 0.5F).target(-head.getWidth() * 0.02F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperLegR, 12, 0.5F).target(25.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float shakeStart = 0.5F + 0.0F;
					Tween.create(lowerArmR, 12, 0.3F).target(60.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.3F).target(60.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(head, 0, 0.3F).target(head.getWidth() * 0.02F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerLegR, 12, 0.3F).target(-25.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					// The arithmetic counts seven 0.3 s passes: resetStart = 0.5 + 2.1 = 2.6 s.
					// The 0.5 s return ends at 3.1 s, reported as 3100 ms.
					float resetStart = shakeStart + 0.3F * (6 + 1.0F);
					Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					// Sending the head's x back to 0 undoes the sideways nudge from both the
					// lead-in and the shake.
					Tween.create(head, 0, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					total = resetStart + 0.5F;
				}
				else
				{
					// Mirror image of the first branch. The left arm leads, the chest leans to -15
					// and the head shifts the opposite way, with identical timing.
					Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmL, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmR, 12, 0.5F).target(45.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(chest, 12, 0.5F).target(-15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(head, 0, 0.5F).target(head.getWidth() * 0.02F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperLegL, 12, 0.5F).target(-25.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float shakeStart = 0.5F + 0.0F;
					Tween.create(lowerArmL, 12, 0.3F).target(-60.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.3F).target(-60.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(head, 0, 0.3F).target(-head.getWidth() * 0.02F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerLegL, 12, 0.3F).target(25.0F).setYoyo(true).repeat(6).setDelay(shakeStart).setEasing(Interpolation.pow2).start(tweenManager);
					float resetStart = shakeStart + 0.3F * (6 + 1.0F);
					Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(palmR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(head, 0, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					total = resetStart + 0.5F;
				}
				return (int) (total * 1000.0F);
			}
			// Both arms go up at different angles while the chest and head lean against each
			// other. Seven 0.5 s yoyo passes then swing everything to the opposite side and back.
			case 108:
			{
				Tween.create(upperArmR, 12, 0.5F).target(125.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-155.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(45.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 0.5F).target(-15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float waveStart = 0.5F + 0.0F;
				Tween.create(chest, 12, 0.5F).target(-15.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 0.5F).target(15.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(155.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-125.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-45.0F).setYoyo(true).repeat(6).setDelay(waveStart).setEasing(Interpolation.pow2).start(tweenManager);
				// resetStart = 0.5 + 0.5 × 7 = 4.0 s. With the 0.5 s return the length is 4.5 s,
				// reported as 4500 ms.
				float resetStart = waveStart + 0.5F * (6 + 1.0F);
				Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(head, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((resetStart + 0.5F) * 1000.0F);
			}
			// The forearms spin in place. A coin flip chooses the direction, and every pass runs
			// from the chosen spin value down to 0.
			case 109:
			{
				float spin = 360.0F;
				if (MathUtils.random(1) == 0)
				{
					spin = -360.0F;
				}
				// The forearms first go straight, to 0, over 0.1 s, so each spin starts from a
				// straight arm.
				Tween.create(lowerArmL, 12, 0.1F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.1F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float spinStart = 0.0F + 0.1F;
				// The spins have no easing, so consecutive passes keep a constant speed. Going
				// from ±360 to 0 ends on the same visible angle it started from.
				Tween.create(lowerArmR, 12, 0.3F).from2(spin).target(0.0F).repeat(5).setDelay(spinStart).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.3F).from2(spin).target(0.0F).repeat(5).setDelay(spinStart).start(tweenManager);
				// (5 + 1) × 0.3 + 0.1 = 1.9 s. The 0.1 s return brings the total to about 2.0 s.
				// The int cast truncates, so a float sum just below 2.0 becomes 1999 rather than
				// 2000.
				float resetStart = (5 + 1.0F) * 0.3F + spinStart;
				Tween.create(lowerArmL, 12, 0.1F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.1F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((resetStart + 0.1F) * 1000.0F);
			}
			// Both eyebrows lift on the y track by their own height and yoyo through four 0.5 s
			// passes, which makes 2000 ms.
			case 110:
			{
				float lift = eyebrowL.getHeight() * 1.0F;
				Tween.create(eyebrowL, 1, 0.5F).from2(0.0F).target(lift).setDelay(0.0F).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(eyebrowR, 1, 0.5F).from2(0.0F).target(lift).setDelay(0.0F).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((0.5F * (3 + 1.0F) + 0.0F) * 1000.0F);
			}
			// Same lift as the previous case, but the right eyebrow trails by 0.5 s. The total is
			// therefore 0.5 + 4 × 0.5 = 2.5 s, reported as 2500 ms.
			case 111:
			{
				float lift = eyebrowL.getHeight() * 1.0F;
				Tween.create(eyebrowL, 1, 0.5F).from2(0.0F).target(lift).setDelay(0.0F).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(eyebrowR, 1, 0.5F).from2(0.0F).target(lift).setDelay(0.0F + 0.5F).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((0.5F + 4 * 0.5F + 0.0F) * 1000.0F);
			}
			// random(2) picks a wave with the right arm, the left arm or both. The flags below
			// record the choice so that each arm's block runs independently.
			case 112:
			{
				float resetStart = 0.0F;
				int waveRight = 0;
				int waveLeft = 0;
				float lift = eyebrowL.getHeight() * 0.6F;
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
				// Both arm blocks compute the same resetStart, 0.5 + 5 × 0.5 = 3.0 s. The length
				// is therefore 3500 ms whichever arms wave.
				if (waveRight != 0)
				{
					Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					// The upper arm goes level at 90 while the forearm goes to -125 (-90 - 35).
					// The next tween then yoyos the forearm between -125 and -55, 35 degrees on
					// each side of -90.
					Tween.create(lowerArmR, 12, 0.5F).target(-90.0F - 35.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float waveStart = 0.0F + 0.5F;
					Tween.create(lowerArmR, 12, 0.5F).target(-90.0F + 35.0F).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweenManager);
					resetStart = waveStart + (4 + 1.0F) * 0.5F;
					Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				}
				if (waveLeft != 0)
				{
					Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(90.0F + 35.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
					float waveStart = 0.0F + 0.5F;
					Tween.create(lowerArmL, 12, 0.5F).target(90.0F - 35.0F).setDelay(waveStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweenManager);
					resetStart = waveStart + (4 + 1.0F) * 0.5F;
					Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
					Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				}
				return (int) ((resetStart + 0.5F) * 1000.0F);
			}
			// Both arms go up to ±140 and pump down to ±40 six times, while the chest bobs on y
			// with pow3 easing.
			case 113:
			{
				float lift = eyebrowL.getHeight() * 0.6F;
				float raised = 180.0F - 40.0F;
				Tween.create(upperArmL, 12, 0.5F).target(-raised).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(raised).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float pumpStart = 0.0F + 0.5F;
				Tween.create(upperArmL, 12, 0.5F).target(-40.0F).setDelay(pumpStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(40.0F).setDelay(pumpStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 1, 0.5F).target(-chest.getHeight() * 0.05F).setDelay(pumpStart).setYoyo(true).repeat(5).setEasing(Interpolation.pow3).start(tweenManager);
				// resetStart = 0.5 + 6 × 0.5 = 3.5 s. Adding the 0.5 s return gives 4000 ms.
				float resetStart = pumpStart + (5 + 1.0F) * 0.5F;
				Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 1, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((0.5F + resetStart) * 1000.0F);
			}
			// Three bursts of waving, each of four 0.3 s passes. The first and third bursts face
			// one way with the right leg lifted; the middle burst turns the other way with the
			// left leg lifted.
			case 114:
			{
				float lift = eyebrowL.getHeight() * 0.6F;
				Tween.create(upperArmR, 12, 0.5F).target(135.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				// The upper left arm goes to 180 and the upper right to 135. Both point toward the
				// same side instead of mirroring each other as they do at rest.
				Tween.create(upperArmL, 12, 0.5F).target(135.0F + 45.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-45.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(10.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(20.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(-20.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(-20.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float firstWave = 0.5F + 0.0F;
				Tween.create(upperArmR, 12, 0.3F).target(135.0F - 60.0F / 2.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.3F).target(135.0F + 45.0F + 60.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.3F).target(60.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.3F).target(-45.0F - 60.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.3F).target(50.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.3F).target(-60.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.3F).target(15.0F).setDelay(firstWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				// turnStart = 0.5 + 4 × 0.3 = 1.7 s. turnAngle is 225, which puts the upper left
				// arm at 225 and the upper right arm at 180 for the turned pose.
				float turnStart = firstWave + 0.3F * (3 + 1.0F);
				float turnAngle = 360.0F - 135.0F;
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(0.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(turnAngle).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(turnAngle - 45.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(45.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(-10.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.5F).target(-20.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.5F).target(20.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeL, 12, 0.5F).target(20.0F).setDelay(turnStart).setEasing(Interpolation.pow2).start(tweenManager);
				float secondWave = turnStart + 0.5F;
				Tween.create(upperArmL, 12, 0.3F).target(60.0F / 2.0F + turnAngle).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.3F).target(turnAngle - 45.0F - 60.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.3F).target(-60.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.3F).target(45.0F + 60.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.3F).target(-50.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.3F).target(60.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.3F).target(-15.0F).setDelay(secondWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				// secondWave starts at 2.2 s, so turnBackStart = 2.2 + 1.2 = 3.4 s. The pose then
				// goes back to the first burst's values.
				float turnBackStart = secondWave + 0.3F * (3 + 1.0F);
				Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeL, 12, 0.5F).target(0.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmR, 12, 0.5F).target(135.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(135.0F + 45.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-45.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(10.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(20.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(-20.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(-20.0F).setDelay(turnBackStart).setEasing(Interpolation.pow2).start(tweenManager);
				float thirdWave = turnBackStart + 0.5F;
				Tween.create(upperArmR, 12, 0.3F).target(135.0F - 60.0F / 2.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.3F).target(135.0F + 45.0F + 60.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.3F).target(60.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.3F).target(-45.0F - 60.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.3F).target(50.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.3F).target(-60.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.3F).target(15.0F).setDelay(thirdWave).setYoyo(true).repeat(3).setEasing(Interpolation.pow2).start(tweenManager);
				// thirdWave is 3.9 s, so resetStart = 3.9 + 1.2 = 5.1 s. The final 0.5 s return
				// gives 5600 ms, the longest idle animation here.
				float resetStart = thirdWave + 0.3F * (3 + 1.0F);
				Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(chest, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeR, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(shoeL, 12, 0.5F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((resetStart + 0.5F) * 1000.0F);
			}
			// The head slides sideways by 3.5% of its width while both palms tilt. Five 0.3 s yoyo
			// passes then shake it: resetStart = 0.3 + 1.5 = 1.8 s, so the length is 2100 ms.
			case 115:
			{
				float shift = head.getWidth() * 0.035F;
				Tween.create(head, 0, 0.3F).target(-shift).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmL, 12, 0.3F).target(-15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmR, 12, 0.3F).target(-15.0F).setDelay(0.0F).setEasing(Interpolation.pow2).start(tweenManager);
				float shakeStart = 0.0F + 0.3F;
				Tween.create(head, 0, 0.3F).target(shift).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmL, 12, 0.3F).target(15.0F).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmR, 12, 0.3F).target(15.0F).setDelay(shakeStart).setYoyo(true).repeat(4).setEasing(Interpolation.pow2).start(tweenManager);
				float resetStart = shakeStart + (4 + 1.0F) * 0.3F;
				Tween.create(head, 0, 0.3F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmL, 12, 0.3F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				Tween.create(palmR, 12, 0.3F).target(0.0F).setDelay(resetStart).setEasing(Interpolation.pow2).start(tweenManager);
				return (int) ((resetStart + 0.3F) * 1000.0F);
			}
			// Ids 200 and 201 set the chest and head rotations at once, without a tween. Like any
			// unknown id they fall through to return 0.
			case 200:
				chest.setRotation(-45.0F);
				head.setRotation(30.0F);
				break;
			case 201:
				chest.setRotation(45.0F);
				head.setRotation(-30.0F);
				break;
			default:
				break;
		}
		return 0;
	}

	@Override
	public void createBody()
	{
		// With no world, no body is created, and createFixture skips its work while body is null.
		if (world != null)
		{
			BodyDef def = new BodyDef();
			def.type = BodyDef.BodyType.DynamicBody;
			// Positions are scaled by 0.01, the same factor createFixture applies to the box size.
			// For example, a pelvis at (250, 400) places the body at (2.5, 4.0).
			def.position.set(getX() * 0.01F, getY() * 0.01F);
			body = world.createBody(def);
		}
	}

	/**
	 * The size comes from the atlas regions chosen in load. For that reason setWidth, setHeight
	 * and setSize all ignore their input.
	 */
	@Override
	public void setWidth(float value) {}

	@Override
	public void setPosition2(float x, float y)
	{
		// Only the root moves. The other parts follow on the next act in draw or
		// update.
		pelvis.setPosition2(x, y);
	}

	@Override
	public void load(JsonValue data)
	{
		super.load(data);
		// The manager must exist before the ActorSequence parts below are built, because each of
		// them receives it as an argument.
		tweenManager = new TweenManager();
		// The size value read here is appended to every region name, so one JSON key selects the
		// whole matching set of sprites.
		String size = data.getString("size", "");
		pelvis = new ActorWrapper(new SpriteItem(findRegion("oldmbutt" + size)));
		upperLegL = new ActorWrapper(new SpriteItem(findRegion("oldmupperlegL" + size)));
		upperLegR = new ActorWrapper(new SpriteItem(findRegion("oldmupperlegR" + size)));
		lowerLegL = new ActorWrapper(new SpriteItem(findRegion("oldmlowerlegL" + size)));
		lowerLegR = new ActorWrapper(new SpriteItem(findRegion("oldmlowerlegR" + size)));
		shoeL = new ActorWrapper(new SpriteItem(findRegion("oldmshoeL" + size)));
		shoeR = new ActorWrapper(new SpriteItem(findRegion("oldmshoeR" + size)));
		chest = new ActorWrapper(new SpriteItem(findRegion("oldmbody" + size)));
		hair = new ActorWrapper(new SpriteItem(findRegion("oldmhair" + size)));
		head = new ActorWrapper(new SpriteItem(findRegion("oldmhead" + size)));
		// The left and right arm segments share one region each. They differ only through the
		// opposite rotation signs used in every animation.
		upperArmL = new ActorWrapper(new SpriteItem(findRegion("oldmupperarm" + size)));
		upperArmR = new ActorWrapper(new SpriteItem(findRegion("oldmupperarm" + size)));
		lowerArmL = new ActorWrapper(new SpriteItem(findRegion("oldmlowerarm" + size)));
		lowerArmR = new ActorWrapper(new SpriteItem(findRegion("oldmlowerarm" + size)));
		palmL = new ActorWrapper(new SpriteItem(findRegion("oldmpalmL" + size)));
		palmR = new ActorWrapper(new SpriteItem(findRegion("oldmpalmR" + size)));
		glasses = new ActorWrapper(new SpriteItem(findRegion("oldmglasses" + size)));
		// Eyebrows, eyes and mouth are wrapped in ActorSequence frame lists. The eyebrows and the
		// mouth have one frame each, while each eye has two frames and both eyes load the same
		// pair.
		ArrayList eyebrowLFrames = new ArrayList<>();
		eyebrowLFrames.add(new SpriteItem(findRegion("oldmeyebrowL" + size)));
		eyebrowLGroup = new ActorSequence(eyebrowLFrames, tweenManager, 1.0F);
		eyebrowL = new ActorWrapper(eyebrowLGroup);
		ArrayList eyebrowRFrames = new ArrayList<>();
		eyebrowRFrames.add(new SpriteItem(findRegion("oldmeyebrowR" + size)));
		eyebrowRGroup = new ActorSequence(eyebrowRFrames, tweenManager, 1.0F);
		eyebrowR = new ActorWrapper(eyebrowRGroup);
		ArrayList eyesLFrames = new ArrayList<>();
		eyesLFrames.add(new SpriteItem(findRegion("oldmeye" + size + "1")));
		eyesLFrames.add(new SpriteItem(findRegion("oldmeye" + size + "2")));
		eyesGroup1 = new ActorSequence(eyesLFrames, tweenManager, 1.0F);
		eyesL = new ActorWrapper(eyesGroup1);
		ArrayList eyesRFrames = new ArrayList<>();
		eyesRFrames.add(new SpriteItem(findRegion("oldmeye" + size + "1")));
		eyesRFrames.add(new SpriteItem(findRegion("oldmeye" + size + "2")));
		eyesGroup2 = new ActorSequence(eyesRFrames, tweenManager, 1.0F);
		eyesR = new ActorWrapper(eyesGroup2);
		ArrayList mouthFrames = new ArrayList<>();
		mouthFrames.add(new SpriteItem(findRegion("oldmmouth" + size)));
		mouth = new ActorSequence(mouthFrames, tweenManager, 1.0F);
		mouthPart = new ActorWrapper(mouth);
		// The face parts and the pelvis pivot on their centres, so rotating them does not shift
		// them sideways.
		glasses.setOrigin(glasses.getWidth() / 2.0F, glasses.getHeight() / 2.0F);
		eyebrowL.setOrigin(eyebrowL.getWidth() / 2.0F, eyebrowL.getHeight() / 2.0F);
		eyebrowR.setOrigin(eyebrowR.getWidth() / 2.0F, eyebrowR.getHeight() / 2.0F);
		eyesL.setOrigin(eyesL.getWidth() / 2.0F, eyesL.getHeight() / 2.0F);
		eyesR.setOrigin(eyesR.getWidth() / 2.0F, eyesR.getHeight() / 2.0F);
		mouthPart.setOrigin(mouthPart.getWidth() / 2.0F, mouthPart.getHeight() / 2.0F);
		pelvis.setOrigin(pelvis.getWidth() / 2.0F, pelvis.getHeight() / 2.0F);
		// The chest pivots on a point about 21% up its height, near its horizontal centre, so
		// chest leans swing the upper body around that point. Like every offset in this method,
		// the attachment pair below lies between 0 and 1.
		chest.setOrigin(chest.getWidth() * 0.5148F, chest.getHeight() * 0.2091F);
		pelvis.addChildAtOffset(chest, 0.5038F, 0.573F);
		// Each limb segment pivots half its width below its top edge and centred across. A
		// rotation therefore turns the segment about a point near its upper end.
		upperLegL.setOrigin(upperLegL.getWidth() * 0.5F, upperLegL.getHeight() - upperLegL.getWidth() * 0.5F);
		pelvis.addChildAtOffset(upperLegL, 0.23415F, 0.228243F);
		upperLegR.setOrigin(upperLegR.getWidth() * 0.5F, upperLegR.getHeight() - upperLegR.getWidth() * 0.5F);
		pelvis.addChildAtOffset(upperLegR, 0.76585F, 0.228243F);
		lowerLegL.setOrigin(lowerLegL.getWidth() * 0.5F, lowerLegL.getHeight() - lowerLegL.getWidth() * 0.5F);
		upperLegL.addChildAtOffset(lowerLegL, 0.5F, 0.248845F);
		lowerLegR.setOrigin(lowerLegR.getWidth() * 0.5F, lowerLegR.getHeight() - lowerLegR.getWidth() * 0.5F);
		upperLegR.addChildAtOffset(lowerLegR, 0.5F, 0.248845F);
		// The shoe pivots are mirrored across the width, at 0.58688 and 0.41312, so the left and
		// right shoes turn symmetrically.
		shoeL.setOrigin(shoeL.getWidth() * 0.58688F, shoeL.getHeight() * 0.539295F);
		lowerLegL.addChildAtOffset(shoeL, 0.5F, 0.0237F);
		shoeR.setOrigin(shoeR.getWidth() * 0.41311997F, shoeR.getHeight() * 0.539295F);
		lowerLegR.addChildAtOffset(shoeR, 0.5F, 0.0237F);
		// The head pivots 2.7% above its bottom edge, so head tilts rotate it about the point
		// where it sits on the chest.
		head.setOrigin(head.getWidth() * 0.4966F, head.getHeight() * 0.027F);
		hair.setOrigin(hair.getWidth() / 2.0F, 0.0F);
		chest.addChildAtOffset(head, 0.4691582F, 0.918428F);
		upperArmL.setOrigin(upperArmL.getWidth() * 0.5F, upperArmL.getHeight() - upperArmL.getWidth() * 0.5F);
		chest.addChildAtOffset(upperArmL, 0.12518F, 0.72021F);
		upperArmR.setOrigin(upperArmR.getWidth() * 0.5F, upperArmR.getHeight() - upperArmR.getWidth() * 0.5F);
		chest.addChildAtOffset(upperArmR, 0.8744557F, 0.7266849F);
		lowerArmL.setOrigin(lowerArmL.getWidth() * 0.5F, lowerArmL.getHeight() - lowerArmL.getWidth() * 0.5F);
		upperArmL.addChildAtOffset(lowerArmL, 0.5F, 0.164524F);
		lowerArmR.setOrigin(lowerArmR.getWidth() * 0.5F, lowerArmR.getHeight() - lowerArmR.getWidth() * 0.5F);
		upperArmR.addChildAtOffset(lowerArmR, 0.5F, 0.164524F);
		palmL.setOrigin(palmL.getWidth() * 0.555555F, palmL.getHeight() * 0.8F);
		lowerArmL.addChildAtOffset(palmL, 0.5F, 0.08333333F);
		palmR.setOrigin(palmR.getWidth() * 0.444445F, palmR.getHeight() * 0.8F);
		lowerArmR.addChildAtOffset(palmR, 0.5F, 0.08333333F);
		// The face parts and hair hang from head, so any rotation or x tween on head carries all
		// of them along.
		head.addChildAtOffset(hair, 0.4572145F, 0.9F);
		head.addChildAtOffset(eyesL, 0.31326792F, 0.55063415F);
		head.addChildAtOffset(eyesR, 0.68673205F, 0.55063415F);
		head.addChildAtOffset(mouthPart, 0.5F, 0.175F);
		head.addChildAtOffset(glasses, 0.495F, 0.505F);
		head.addChildAtOffset(eyebrowL, 0.28826794F, 0.720634F);
		head.addChildAtOffset(eyebrowR, 0.71173203F, 0.720634F);
		// These figures are derived from the sprite heights. Worked example: with shoe, lower leg
		// and upper leg heights of 20, 40 and 40, legLength = 100 × 0.715 = 71.5, which is how far
		// contains extends the hit box below the pelvis.
		legLength = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight()) * 0.715F;
		headWidth = head.getWidth();
		// totalHeight is 90% of the five stacked sprite heights. It serves both as the height of
		// the hit box and as the height of the physics box.
		totalHeight = (shoeL.getHeight() + lowerLegL.getHeight() + upperLegL.getHeight() + chest.getHeight() + head.getHeight()) * 0.9F;
		neckHeight = chest.getHeight() * 1.2F;
		// These two values define the rest pose for every later animation, because each tween
		// reads them when it is created. The four rotations below apply that pose immediately,
		// before any tween has run.
		armAngle = 20.0F;
		legAngle = -20.0F;
		upperArmL.setRotation(-armAngle);
		upperArmR.setRotation(armAngle);
		lowerArmL.setRotation(-legAngle);
		lowerArmR.setRotation(legAngle);
		// The list gets twenty-two entries, one for every wrapper built above.
		parts = new ArrayList<>();
		parts.add(pelvis);
		parts.add(upperLegL);
		parts.add(upperLegR);
		parts.add(upperArmL);
		parts.add(upperArmR);
		parts.add(chest);
		parts.add(shoeL);
		parts.add(shoeR);
		parts.add(lowerLegL);
		parts.add(lowerLegR);
		parts.add(head);
		parts.add(hair);
		parts.add(palmL);
		parts.add(palmR);
		parts.add(lowerArmL);
		parts.add(lowerArmR);
		parts.add(glasses);
		parts.add(eyebrowL);
		parts.add(eyebrowR);
		parts.add(eyesL);
		parts.add(eyesR);
		parts.add(mouthPart);
		// Must follow filling parts, since setPose sorts the list.
		setPose(0);
		// draw needs game for the screen delta. The cast requires the running application listener
		// to be a BubbleEscapeGame and throws ClassCastException if it is not.
		game = (BubbleEscapeGame) Gdx.app.getApplicationListener();
		// Called last, once tweenManager and all the parts exist.
		initRoot();
	}

	@Override
	public void loadJson(String json)
	{
		// Parses the text with JsonCodec and then goes through load, so each call builds a fresh
		// set of parts, a new tween manager and a new endless tween.
		load(new JsonCodec().parseJson(json));
	}

	@Override
	public boolean contains(Vector3 point)
	{
		// The hit box is centred horizontally on the pelvis x and reaches legLength below the
		// pelvis y. Example: a pelvis at (100, 200) with headWidth 40, legLength 60 and
		// totalHeight 180 gives a box from x 80 to 120 and from y 140 to 320.
		return HitTest.containsPoint(pelvis.getX() - getBoundsWidth() / 2.0F, pelvis.getY() - getOffsetY(), getBoundsWidth(), getBoundsHeight(), point);
	}

	@Override
	public JsonValue save()
	{
		JsonValue data = super.save();
		// Only the pelvis position is added on top of what super.save returns. The pose itself is
		// not stored; load rebuilds it from the rest values.
		data.putFloat("x", pelvis.getX());
		data.putFloat("y", pelvis.getY());
		return data;
	}

	@Override
	public void createFixture()
	{
		if (body != null)
		{
			FixtureDef def = new FixtureDef();
			PolygonShape shape = new PolygonShape();
			// setAsBox takes half extents, hence the division by 2. For example, headWidth 40 and
			// totalHeight 180 make half extents of 0.2 and 0.9 physics units.
			shape.setAsBox(getBoundsWidth() * 0.01F / 2.0F, getBoundsHeight() * 0.01F / 2.0F);
			def.shape = shape;
			def.density = 1.0F;
			def.friction = 0.1F;
			def.restitution = 1.0F;
			bodyFixture = body.createFixture(def);
			// The user data links the fixture back to this object and to the inherited type value,
			// so collision handling can find which object was hit.
			bodyFixture.setUserData(new CollisionBody(this, type, null));
			// Box2D copies the shape into the fixture when the fixture is created, so the native
			// shape can be disposed right away.
			shape.dispose();
			// The pelvis rotation is in degrees while Box2D expects radians. A rotation of 0 is
			// skipped because the body already starts unrotated.
			if (getRotation() != 0.0F)
			{
				body.setTransform(body.getPosition(), getRotation() * MathUtils.degreesToRadians);
			}
		}
	}

	@Override
	public void setHeight(float value) {}

	// Order 0 draws the legs behind the body, order 1 in front of it.
	public void setPose(int order)
	{
		// Orders 0 and 1 differ only in where the chest sits relative to the two upper legs. Every
		// other part keeps the same value in both, and together they cover 0 to 21. Any other
		// order value changes nothing but still re-sorts the list.
		switch (order)
		{
			case 0:
				pelvis.setRepeat(0);
				upperLegL.setRepeat(1);
				upperLegR.setRepeat(2);
				chest.setRepeat(3);
				shoeL.setRepeat(4);
				shoeR.setRepeat(5);
				lowerLegL.setRepeat(6);
				lowerLegR.setRepeat(7);
				head.setRepeat(8);
				hair.setRepeat(9);
				eyesL.setRepeat(10);
				eyesR.setRepeat(11);
				glasses.setRepeat(12);
				eyebrowL.setRepeat(13);
				eyebrowR.setRepeat(14);
				mouthPart.setRepeat(15);
				upperArmL.setRepeat(16);
				upperArmR.setRepeat(17);
				palmL.setRepeat(18);
				palmR.setRepeat(19);
				lowerArmL.setRepeat(20);
				lowerArmR.setRepeat(21);
				break;
			case 1:
				pelvis.setRepeat(0);
				chest.setRepeat(1);
				upperLegL.setRepeat(2);
				upperLegR.setRepeat(3);
				shoeL.setRepeat(4);
				shoeR.setRepeat(5);
				lowerLegL.setRepeat(6);
				lowerLegR.setRepeat(7);
				head.setRepeat(8);
				hair.setRepeat(9);
				eyesL.setRepeat(10);
				eyesR.setRepeat(11);
				glasses.setRepeat(12);
				eyebrowL.setRepeat(13);
				eyebrowR.setRepeat(14);
				mouthPart.setRepeat(15);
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
		// draw paints parts in list order, so this sort is what turns the values set above into
		// drawing order.
		Collections.sort(parts, new SortOrderComparator());
	}

	@Override
	public String toJson()
	{
		// Serializes exactly what save builds, which includes the pelvis x and y.
		return save().toJson();
	}

	@Override
	public Body getBody()
	{
		return body;
	}

	@Override
	public void setScaleX(float x)
	{
		// Scale, rotation and origin setters act on the pelvis alone. In contrast, alpha and
		// colour setters go to every part.
		pelvis.setScaleX(x);
	}

	// Action 202 plays one of several jumps, queued after the running animation.
	@Override
	public void setState(int action)
	{
		// The first call records where the pelvis stands as the ground level for jumps. A pelvis
		// placed exactly at (0, 0) makes the check pass again, so the position is re-read on every
		// call.
		if (originX == 0.0F && originY == 0.0F)
		{
			originX = pelvis.getX();
			originY = pelvis.getY();
		}
		switch (action)
		{
			case 202:
				// random(5) picks one of six jump variants. Each variant schedules its whole jump
				// in this one call.
				switch (MathUtils.random(5))
				{
					// Basic hop. The figure crouches, straightens its limbs in 0.15 s as it rises,
					// and lands with the arms already back at rest.
					case 0:
					{
						// start is the time left in the running animation, so the jump begins when
						// that animation ends. Example: eventDuration 3.0 and elapsed 1.2 give
						// start = 1.8 s.
						float start = eventDuration - elapsed;
						// kneeAngle = 45 + 45 - 20 = 70. With the thighs at ±45, the shoes get 45
						// - 70 = -25 and -45 + 70 = 25.
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						// The crouch depth is 9.5% of the two thigh heights plus one shoe height.
						// The jump height is 90% of totalHeight above originY.
						float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095F;
						float jumpHeight = getBoundsHeight() * 0.9F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						// riseStart is 0.25 s after start. The pelvis rises for 0.5 s with
						// pow2Out, which slows it at the top, and then falls back to originY with
						// pow2In, which speeds it up toward the ground.
						float riseStart = start + 0.25F;
						Tween.create(upperLegL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.15F).target(-armAngle).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.15F).target(armAngle).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.15F).target(-legAngle).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.15F).target(legAngle).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						float fallStart = riseStart + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						// Adding elapsed back expresses the landing time on the same clock as
						// eventDuration, so tickAnimation waits for the landing. With the example
						// above, 1.8 + 0.25 + 0.5 + 0.5 = 3.05, and eventDuration becomes 4.25.
						eventDuration = fallStart + 0.5F + elapsed;
						break;
					}
					// Same crouch as the basic hop, but in the air the thighs spread to ±90 and
					// the arms go straight out to ±90. Only the knees and shoes straighten in 0.15
					// s; everything else returns during the fall.
					case 1:
					{
						float start = eventDuration - elapsed;
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095F;
						float jumpHeight = getBoundsHeight() * 0.9F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						float riseStart = start + 0.25F;
						Tween.create(lowerLegL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						float fallStart = riseStart + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						eventDuration = fallStart + 0.5F + elapsed;
						break;
					}
					// Uneven leap. The left thigh goes to -70 with its knee at 140, the right
					// thigh to 80, and the arms rise unevenly. The left knee stays bent until the
					// fall phase, because only the right knee straightens in 0.15 s.
					case 2:
					{
						float start = eventDuration - elapsed;
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095F;
						float jumpHeight = getBoundsHeight() * 0.9F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						float riseStart = start + 0.25F;
						Tween.create(lowerLegR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(-70.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(140.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(80.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-110.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						float fallStart = riseStart + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						eventDuration = fallStart + 0.5F + elapsed;
						break;
					}
					// Tuck jump. Thighs and knees fold to ±150, the arms bend to ±90, and the head
					// dips on y by 5% of its height while in the air.
					case 3:
					{
						float start = eventDuration - elapsed;
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095F;
						float jumpHeight = getBoundsHeight() * 0.9F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						float riseStart = start + 0.25F;
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(-150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(-150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(-head.getHeight() * 0.05F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						// This x tween targets shoeL's x as read at creation time and carries
						// ShowGroupEndG as its listener. The matching 0.2 s tween with
						// HideGroupEndG starts at fallStart.
						Tween.create(shoeL, 0, 0.6F * 0.5F).target(shoeL.getX()).setDelay(riseStart).start(tweenManager).setListener(new ShowGroupEndG(this));
						float fallStart = riseStart + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 0, 0.4F * 0.5F).target(shoeL.getX()).setDelay(fallStart).start(tweenManager).setListener(new HideGroupEndG(this));
						eventDuration = fallStart + 0.5F + elapsed;
						break;
					}
					// Two tuck jumps back to back. The first also moves the pelvis on track 13,
					// randomly to one side by 1.5 × headWidth away from pelvis width / 2. The
					// second jump tweens track 13 back to pelvis width / 2.
					case 4:
					{
						float start = eventDuration - elapsed;
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						float crouch = 0.095F * (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight());
						float jumpHeight = 0.9F * getBoundsHeight();
						float sideShift = getBoundsWidth() * 1.5F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						float riseStart = start + 0.25F;
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						// The sideways tween lasts 1.0 s, twice the 0.5 s rise, so it spans both
						// the rise and the fall of the first leap.
						Tween sideTween = Tween.create(pelvis, 13, 2.0F * 0.5F);
						float centerX = pelvis.getWidth() / 2.0F;
						sideTween.target((MathUtils.random(1) != 0 ? -sideShift : sideShift) + centerX).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(-150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(-150.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(-head.getHeight() * 0.05F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 0, 0.6F * 0.5F).target(shoeL.getX()).setDelay(riseStart).start(tweenManager).setListener(new ShowGroupEndH(this));
						float fallStart = riseStart + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 0, 0.4F * 0.5F).target(shoeL.getX()).setDelay(fallStart).start(tweenManager).setListener(new HideGroupEndH(this));
						// secondStart = fallStart + 0.5 s, the first landing. The second leap
						// repeats the first leap's crouch and tuck, with its own pair of
						// listeners.
						float secondStart = fallStart + 0.5F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(secondStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(secondStart).setEasing(Interpolation.sineIn).start(tweenManager);
						float secondRise = secondStart + 0.25F;
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.5F).target(originY + jumpHeight).setDelay(secondRise).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(pelvis, 13, 2.0F * 0.5F).target(pelvis.getWidth() / 2.0F).setDelay(secondRise).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(-150.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(150.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(150.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(-150.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-90.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(90.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-90.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(90.0F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(-head.getHeight() * 0.05F).setDelay(secondRise).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 0, 0.6F * 0.5F).target(shoeL.getX()).setDelay(secondRise).start(tweenManager).setListener(new ShowGroupEndI(this));
						float secondFall = secondRise + 0.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(secondFall).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(head, 1, 0.5F).target(0.0F).setDelay(secondFall).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 0, 0.4F * 0.5F).target(shoeL.getX()).setDelay(secondFall).start(tweenManager).setListener(new HideGroupEndI(this));
						// Measured from start, the variant lasts 0.25 + 0.5 + 0.5 + 0.25 + 0.5 +
						// 0.5 = 2.5 s, and eventDuration is pushed that far past the current
						// animation.
						eventDuration = secondFall + 0.5F + elapsed;
						break;
					}
					// Slow float. The rise takes 1.5 s instead of 0.5 s, one leg bends at random,
					// and the palms turn to ±90 with the arms held level.
					case 5:
					{
						float start = eventDuration - elapsed;
						float kneeAngle = 45.0F + 45.0F - 20.0F;
						float crouch = (upperLegL.getHeight() + upperLegR.getHeight() + shoeL.getHeight()) * 0.095F;
						float jumpHeight = getBoundsHeight() * 0.9F;
						Tween.create(upperLegL, 12, 0.25F).target(-45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.25F).target(45.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.25F).target(kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.25F).target(-kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeL, 12, 0.25F).target(45.0F - kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.25F).target(-45.0F + kneeAngle).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.25F).target(60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.25F).target(-60.0F).setDelay(start).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(pelvis, 1, 0.25F).target(originY - crouch).setDelay(start).setEasing(Interpolation.sineIn).start(tweenManager);
						float riseStart = start + 0.25F;
						Tween.create(shoeL, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(shoeR, 12, 0.15F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						// A coin flip picks which leg folds, to a thigh angle of ±60 with a knee
						// angle of ±120. The other leg straightens to 0 over the same 0.3 s.
						if (MathUtils.random(1) == 0)
						{
							Tween.create(upperLegL, 12, 0.3F).target(-60.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(lowerLegL, 12, 0.3F).target(120.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(upperLegR, 12, 0.3F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(lowerLegR, 12, 0.3F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						}
						else
						{
							Tween.create(upperLegL, 12, 0.3F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(lowerLegL, 12, 0.3F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(upperLegR, 12, 0.3F).target(60.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
							Tween.create(lowerLegR, 12, 0.3F).target(-120.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						}
						Tween.create(pelvis, 1, 1.5F).target(originY + jumpHeight).setDelay(riseStart).setEasing(Interpolation.pow2Out).start(tweenManager);
						Tween.create(palmL, 12, 1.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(palmR, 12, 1.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 1.5F).target(-90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 1.5F).target(90.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 1.5F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 1.5F).target(0.0F).setDelay(riseStart).setEasing(Interpolation.pow2).start(tweenManager);
						float fallStart = riseStart + 1.5F;
						Tween.create(pelvis, 1, 0.5F).target(originY).setDelay(fallStart).setEasing(Interpolation.pow2In).start(tweenManager);
						Tween.create(upperLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerLegR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(palmL, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(palmR, 12, 0.5F).target(0.0F).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmL, 12, 0.5F).target(-armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(upperArmR, 12, 0.5F).target(armAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmL, 12, 0.5F).target(-legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						Tween.create(lowerArmR, 12, 0.5F).target(legAngle).setDelay(fallStart).setEasing(Interpolation.pow2).start(tweenManager);
						// Measured from start, the variant lasts 0.25 + 1.5 + 0.5 = 2.25 s.
						eventDuration = fallStart + 0.5F + elapsed;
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
	public void setScaleY(float y)
	{
		pelvis.setScaleY(y);
	}

	@Override
	public void draw(Batch batch)
	{
		// The delta comes from the running screen rather than from a parameter, which is why load
		// stores game.
		time = game.getScreen().getDelta();
		if (animating)
		{
			tickAnimation(time);
		}
		// act runs first, then the parts are painted in list order. Tweens are only stepped after
		// painting, so values they set in this call show on the next frame.
		pelvis.act();
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.draw(batch);
		}
		tweenManager.update(time);
	}

	// Starts a random idle animation once the current one has finished.
	public void tickAnimation(float delta)
	{
		elapsed += delta;
		// The test is strictly greater. With eventDuration at 0 at start-up, the first positive
		// delta starts an animation, while a zero delta does not.
		if (elapsed > eventDuration)
		{
			// Resetting elapsed to 0 drops any overshoot, so the next animation's timing and any
			// jump queued by setState start from zero.
			elapsed = 0.0F;
			eventDuration = 0.0F;
			// random(15) returns 0 to 15, and each value maps to id 100 plus that value. The
			// millisecond result becomes seconds; for example, 2 gives id 102, which returns 3500,
			// so eventDuration becomes 3.5.
			switch (MathUtils.random(15))
			{
				case 0:
					eventDuration = handleEvent(100, null) / 1000.0F;
					break;
				case 1:
					eventDuration = handleEvent(101, null) / 1000.0F;
					break;
				case 2:
					eventDuration = handleEvent(102, null) / 1000.0F;
					break;
				case 3:
					eventDuration = handleEvent(103, null) / 1000.0F;
					break;
				case 4:
					eventDuration = handleEvent(104, null) / 1000.0F;
					break;
				case 5:
					eventDuration = handleEvent(105, null) / 1000.0F;
					break;
				case 6:
					eventDuration = handleEvent(106, null) / 1000.0F;
					break;
				case 7:
					eventDuration = handleEvent(107, null) / 1000.0F;
					break;
				case 8:
					eventDuration = handleEvent(108, null) / 1000.0F;
					break;
				case 9:
					eventDuration = handleEvent(109, null) / 1000.0F;
					break;
				case 10:
					eventDuration = handleEvent(110, null) / 1000.0F;
					break;
				case 11:
					eventDuration = handleEvent(111, null) / 1000.0F;
					break;
				case 12:
					eventDuration = handleEvent(112, null) / 1000.0F;
					break;
				case 13:
					eventDuration = handleEvent(113, null) / 1000.0F;
					break;
				case 14:
					eventDuration = handleEvent(114, null) / 1000.0F;
					break;
				case 15:
					eventDuration = handleEvent(115, null) / 1000.0F;
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onTimeStep(float delta)
	{
		// Steps the animation the same way draw does, but without painting and with the caller's
		// delta. Each call advances elapsed and the tweens by that delta.
		if (animating)
		{
			tickAnimation(delta);
		}
		pelvis.act();
		tweenManager.update(delta);
	}

	@Override
	public int getState()
	{
		// Always 1, whatever action setState was given.
		return 1;
	}

	@Override
	public float getAlpha()
	{
		// The appearance getters read the pelvis alone. This works because setAlpha and setColor
		// give every part the same value.
		return pelvis.getAlpha();
	}

	@Override
	public Color getColor()
	{
		return pelvis.getColor();
	}

	@Override
	public float getHeight()
	{
		// The size and transform getters report the pelvis sprite only, not the whole figure. The
		// figure's extent comes from getBoundsWidth and getBoundsHeight.
		return pelvis.getHeight();
	}

	@Override
	public float getOriginX()
	{
		return pelvis.getOriginX();
	}

	@Override
	public float getOriginY()
	{
		return pelvis.getOriginY();
	}

	@Override
	public float getRotation()
	{
		return pelvis.getRotation();
	}

	@Override
	public float getScaleX()
	{
		return pelvis.getScaleX();
	}

	@Override
	public float getScaleY()
	{
		return pelvis.getScaleY();
	}

	@Override
	public float getWidth()
	{
		return pelvis.getWidth();
	}

	@Override
	public float getX()
	{
		return pelvis.getX();
	}

	@Override
	public float getY()
	{
		return pelvis.getY();
	}

	@Override
	public float getOffsetY()
	{
		// Returns the distance from the pelvis y down to the bottom of the hit box, which is 71.5%
		// of the stacked leg heights.
		return legLength;
	}

	@Override
	public float getBoundsWidth()
	{
		// The figure's width is taken as the head width; contains centres this width on the pelvis
		// x.
		return headWidth;
	}

	@Override
	public float getBoundsHeight()
	{
		return totalHeight;
	}

	@Override
	public float getBodyOffsetY()
	{
		// Returns 1.2 times the chest height, as measured in load.
		return neckHeight;
	}

	@Override
	public void setAlpha(float alpha)
	{
		// Alpha and colour go to every part in parts, so the whole figure fades or tints together.
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setAlpha(alpha);
		}
	}

	@Override
	public void setColor(float r, float g, float b, float a)
	{
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setColor(r, g, b, a);
		}
	}

	@Override
	public void setColor(Color color)
	{
		for (SceneActor part : (ArrayList<SceneActor>) parts)
		{
			part.setColor(color);
		}
	}

	@Override
	public void setOrigin(float x, float y)
	{
		// Moves only the pelvis pivot. Every child keeps the origin that load gave it.
		pelvis.setOrigin(x, y);
	}

	@Override
	public void setRotation(float degrees)
	{
		pelvis.setRotation(degrees);
	}

	@Override
	public void setScale(float scaleX, float scaleY)
	{
		pelvis.setScale(scaleX, scaleY);
	}

	@Override
	public void setSize(float width, float height) {}

	@Override
	public void setX(float x)
	{
		// Moves only the pelvis. Like setPosition2, setX and setY leave the other parts to follow
		// through the hierarchy.
		pelvis.setX(x);
	}

	@Override
	public void setY(float y)
	{
		pelvis.setY(y);
	}
}
