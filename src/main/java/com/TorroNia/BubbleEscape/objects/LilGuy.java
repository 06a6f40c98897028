/*
 * Animates a figure of 24 sprite parts hung off one root actor, and gives it a Box2D body sized
 * from those sprites. load builds the parts, attaches each one to its parent with
 * addChildAtOffset, measures the leg, body and head sizes and sorts the draw list. createBody and
 * createFixture then turn root's position and the measured box into a physics body at 0.01 world
 * units per pixel. Each frame, draw or onTimeStep advances elapsedTime through tickAnimations,
 * which runs a random handleEvent case once nextActionTime has passed and stores the returned
 * length in seconds. setState queues jumps on the same TweenManager, delays them by the time the
 * current action has left, and then pushes nextActionTime past the landing.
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
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A jointed figure built from sprite parts and moved by tweens. While animating is on it picks
 * random idle actions through playAction, and playMotion queues jumps behind them on the same
 * clock. Its position, hit box and physics size all come from root and the sizes measured in
 * load.
 */
public class LilGuy
  extends GameObject implements Bubble
{
  /**
   * Frame sequences behind the eye and mouth actors. Each eye sequence holds two regions, suffixed
   * 0 and 1, and the mouth holds one. They are built with the shared tweens manager, so load
   * creates them only after it creates tweens.
   */
  ActorSequence eyeLeftFrames, eyeRightFrames, mouthFrames;
  /**
   * Box fixture made in createFixture. It carries a CollisionBody as user data, and it stays null
   * when createFixture finds no physics body.
   */
  Fixture bodyFixture;
  /**
   * Cast from the running application listener at the end of load. draw reads each frame's delta
   * through its current screen, so draw must not run before load has set this field.
   */
  BubbleEscapeGame game;
  /**
   * Every sprite actor of the figure, kept in the order setLayerOrder sorts it into. draw,
   * setAlpha and both setColor overloads walk this list, so a part left out of it is skipped by
   * draw's loop and by tinting. It is a raw list, and each entry is cast to SceneActor wherever it
   * is read.
   */
  ArrayList parts;
  /**
   * One clock for every animation of this figure: the idle actions, the jumps, the eye, eyebrow
   * and mouth sequences and the repeating overlay tween are all started on it. This class advances
   * it in draw and onTimeStep.
   */
  TweenManager tweens;
  /**
   * Sizes measured from the sprites in load. legHeight is returned by getOffsetY, bodyWidth and
   * bodyHeight by getBoundsWidth and getBoundsHeight, and headHeight by getBodyOffsetY. armAngle
   * and armAngleNeg are the arm values load applies with setRotation, and each action that moves
   * an arm part passes them again in its closing batch.
   */
  float legHeight, bodyWidth, bodyHeight, headHeight, armAngle, armAngleNeg;
  /**
   * delta caches the last frame time read in draw. elapsedTime counts seconds since the current
   * idle action began and is reset to zero when tickAnimations picks the next one. baseX and baseY
   * hold root's resting position, captured on the first setState call; the type 1 root tweens in
   * the jumps are computed from baseY.
   */
  float delta, elapsedTime, baseX, baseY;
  /**
   * One-slot float holder, driven by the repeating tween that createOverlay starts.
   */
  FloatArrayAccessor fadeOverlay;
  /**
   * Top of the part tree. Every other part hangs from root, directly or through a parent, by
   * addChildAtOffset in load. Whole-figure position, scale, rotation, colour reads and size reads
   * all go to root. The leg chain runs upper leg, lower leg, shoe on each side.
   */
  ActorWrapper root, leftUpperLeg, rightUpperLeg, leftLowerLeg, rightLowerLeg, leftShoe, rightShoe;
  /**
   * Torso and arm parts: face hangs from body, and each arm chain runs upper arm, lower arm, palm,
   * starting at body.
   */
  ActorWrapper body, hair, facialHair, face, leftUpperArm, rightUpperArm, leftLowerArm, rightLowerArm;
  /**
   * The eyebrows, eyes and mouth wrap ActorSequence objects rather than single sprites. Each
   * eyeball hangs from its eye, and the other face features hang from face.
   */
  ActorWrapper leftPalm, rightPalm, leftEyebrow, rightEyebrow, mouth, leftEye, rightEye, leftEyeball, rightEyeball;
  /**
   * One-frame sequences for the eyebrows, built the same way as the eye and mouth sequences.
   */
  ActorSequence leftEyebrowFrames, rightEyebrowFrames;
  /**
   * When false, neither draw nor onTimeStep calls tickAnimations, so elapsedTime stops and no new
   * idle action starts. Tweens already queued still run, because tweens.update is called either
   * way.
   */
  boolean animating;
  float pendingDelay;
  /**
   * End of the current idle action, in seconds on the elapsedTime clock. It starts as
   * handleEvent's millisecond result divided by 1000, and setState extends it when it queues a
   * jump.
   */
  float nextActionTime;

  {
    // With animating on and nextActionTime at zero, the first tickAnimations call with a positive
    // delta already picks an action, because its check is strictly greater than.
    animating = true;
    pendingDelay = 0f;
    nextActionTime = 0f;
  }

  /**
   * Passes its arguments to GameObject together with the fixed value 17. This constructor builds
   * no parts. They are created in load, which must run before draw, contains, createBody or any
   * getter that reads root.
   */
  public LilGuy(World world, TextureAtlas[] textures, String filename, ThemeVariant theme)
  {
    // Hands the world, atlases, file name and theme to GameObject along with 17. Nothing of this
    // class is set up yet apart from the field initializer block.
    super(17, world, textures, filename, theme);
  }

  /**
   * Wraps a one-element float array and starts a zero-length tween on slot 0, with repeat(-1) and
   * a BubbleBlinkAnimatorB listener bound to this figure. The tween is started on tweens, so load
   * calls this last, after tweens exists.
   */
  private void createOverlay()
  {
    fadeOverlay = new FloatArrayAccessor(1);
    Tween.create(fadeOverlay, 0, 0f).
      repeat(-1).
      setListener(new BubbleBlinkAnimatorB(this)).
      start(tweens);
  }

  /**
   * Starts one scripted pose sequence on tweens and returns its length in milliseconds, which
   * tickAnimations turns into the next action time. Every tween of a case is queued at once with
   * its own delay, counted from this call. The returned value is the largest delay plus the
   * duration of that last batch. Codes 200 and 201 set body and face rotation directly, and like
   * any unlisted code they return 0. The data argument is not read.
   */
  @Override
  public int handleEvent(int action, Object data)
  {
    switch (action)
    {
      // Three one-second poses: a lean one way, the opposite lean from delay 1.0, then a rest
      // batch from delay 2.0. The last batch runs from 2.0 to 3.0 s, which is why this case
      // returns a fixed 3000.
      case 100:
        {
        // In the first pose the lower arms and the right upper leg change over 0.5 s, while body,
        // face, hair and the upper arms take the full second.
        Tween.create(leftLowerArm, 12, 0.5f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 1.0f).
          from(-45f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 1.0f).
          from(30f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 1.0f).
          from(15f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Delayed by 0.5 s, so the left leg moves in the second half of the first pose, after the
        // right leg's 0.5 s tween has ended.
        Tween.create(leftUpperLeg, 12, 0.5f).
          setDelay(0.5f).
          from(-25f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 1.0f).
          from(-120f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 1.0f).
          from(60f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Second pose, mirroring the first. Body, face and hair get the opposite signs, and the
        // upper arms trade places: the left goes from -120 to -60 and the right from 60 to 120.
        Tween.create(body, 12, 1.0f).
          from(45f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 1.0f).
          from(-30f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 1.0f).
          from(-15f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // As the left leg did in the first pose, the right leg waits through half of the second
        // pose and starts at 1.0 + 0.5 = 1.5 s.
        Tween.create(rightUpperLeg, 12, 0.5f).
          setDelay(1.5f).
          from(25f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 1.0f).
          from(-60f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 1.0f).
          from(120f).
          setDelay(1.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Rest batch at 2.0 s. It gives zero to body, face, hair and both upper legs, and gives
        // the four arm parts the same expressions that load passes to setRotation.
        Tween.create(body, 12, 1.0f).
          from(0f).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 1.0f).
          from(0f).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 1.0f).
          from(0f).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 1.0f).
          from(0f).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 1.0f).
          from(0f).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // -armAngle is -20 and armAngle is 20 with load's values. The lower arms below get
        // -armAngleNeg = 20 and armAngleNeg = -20.
        Tween.create(leftUpperArm, 12, 1.0f).
          from(-armAngle).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 1.0f).
          from(armAngle).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 1.0f).
          from(-armAngleNeg).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 1.0f).
          from(armAngleNeg).
          setDelay(2.0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Equals the 2.0 s delay plus the 1.0 s duration of the rest batch.
        return 3000;
        }
      // Raises both arms, only the right arm or only the left arm. MathUtils.random(2) returns 0,
      // 1 or 2 with equal chance. Every branch uses 0.75 s to go up and 0.75 s to come back, so
      // one return value covers all three.
      case 101:
        switch (MathUtils.random(2))
          {
          case 0:
            Tween.create(rightUpperArm, 12, 0.75f).
              from(150f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.75f).
              from(-150f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.75f).
              from(30f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.75f).
              from(-30f).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Second half, at delay 0.75: the same arm values load applies.
            Tween.create(leftUpperArm, 12, 0.75f).
              from(-armAngle).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.75f).
              from(armAngle).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.75f).
              from(-armAngleNeg).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.75f).
              from(armAngleNeg).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            break;
          case 1:
            // Right arm alone: upper arm 150 and lower arm 30, then the load values from 0.75 s.
            Tween.create(rightUpperArm, 12, 0.75f).
              from(150f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.75f).
              from(30f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.75f).
              from(armAngle).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.75f).
              from(armAngleNeg).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            break;
          case 2:
            // Left arm alone, with the signs of the right-arm branch flipped.
            Tween.create(leftUpperArm, 12, 0.75f).
              from(-150f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.75f).
              from(-30f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.75f).
              from(-armAngle).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.75f).
              from(-armAngleNeg).
              setDelay(0.75f).
              setEasing(Interpolation.pow2).
              start(tweens);
            break;
          default:
            break;
          }
        // (0.75 + 0.75) * 1000 = 1500 ms, whichever arm moved.
        return (int)((0.75f + 0.75f) * 1000f);
      // A three-step sway. A first pose over 0.75 s, the opposite pose from 0.75 s over 1.0 s, the
      // first pose again from secondPose = 1.75 s, and rest from restPose = 2.75 s.
      case 102:
        {
        // Opening pose: right upper arm 45, left lower arm 90, body 20 and face -20, with the
        // right upper leg at 45.
        Tween.create(rightUpperArm, 12, 0.75f).
          from(45f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.75f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.75f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.75f).
          from(90f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.75f).
          from(20f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 0.75f).
          from(-20f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.75f).
          from(45f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.75f).
          from(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Opposite pose from 0.75 s. Body and face swap signs, and the right lower arm goes to -90
        // while the left lower arm goes to 0.
        Tween.create(rightUpperArm, 12, 1.0f).
          from(0f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 1.0f).
          from(-45f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 1.0f).
          from(-90f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 1.0f).
          from(0f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 1.0f).
          from(-20f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 1.0f).
          from(20f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Inside the 1.0 s pose the legs move in turn. The right leg takes the first half, and the
        // left leg takes the second half from 0.75 + 0.5 = 1.25 s.
        Tween.create(rightUpperLeg, 12, 1.0f / 2f).
          from(0f).
          setDelay(0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 1.0f / 2f).
          from(-45f).
          setDelay(1.0f / 2f + 0.75f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Start of the repeated first pose: the 0.75 s opening plus the 1.0 s middle pose.
        float secondPose = 0.75f + 1.0f;
        Tween.create(rightUpperArm, 12, 1.0f).
          from(45f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 1.0f).
          from(0f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 1.0f).
          from(0f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 1.0f).
          from(90f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 1.0f).
          from(20f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 1.0f).
          from(-20f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Here the order flips: the left leg moves in the first half, and the right leg waits
        // until 0.5 + 1.75 = 2.25 s.
        Tween.create(rightUpperLeg, 12, 1.0f / 2f).
          from(45f).
          setDelay(1.0f / 2f + secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 1.0f / 2f).
          from(0f).
          setDelay(secondPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        // restPose = 1.75 + 1.0 = 2.75 s, when the third pose's tweens end.
        float restPose = secondPose + 1.0f;
        Tween.create(leftUpperArm, 12, 0.75f).
          from(-armAngle).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.75f).
          from(armAngle).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.75f).
          from(-armAngleNeg).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.75f).
          from(armAngleNeg).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.75f).
          from(0f).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 0.75f).
          from(0f).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.75f).
          from(0f).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.75f).
          from(0f).
          setDelay(restPose).
          setEasing(Interpolation.pow2).
          start(tweens);
        // (2.75 + 0.75) * 1000 = 3500 ms.
        return (int)((restPose + 0.75f) * 1000f);
        }
      // The arms go up over 0.75 s. From delay 0.75, the four arm parts and the body run 0.25 s
      // yoyo tweens with repeat(11). Then the arms return to the load values.
      case 103:
        {
        Tween.create(rightUpperArm, 12, 0.75f).
          from(70f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.75f).
          from(-70f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.75f).
          from(90f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.75f).
          from(-90f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // The upper arms alternate between ±70 from the opening and ±90 here, and the lower arms
        // between ±90 and ±70. All of them share the same delay, duration and repeat count, so
        // they keep one rhythm.
        Tween.create(rightUpperArm, 12, 0.25f).
          from(90f).
          setDelay(0.75f).
          repeat(11).
          setYoyo(true).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.25f).
          from(-90f).
          setDelay(0.75f).
          repeat(11).
          setYoyo(true).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.25f).
          from(70f).
          setDelay(0.75f).
          repeat(11).
          setYoyo(true).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.25f).
          from(-70f).
          setDelay(0.75f).
          repeat(11).
          setYoyo(true).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Type 1 on body, with a value of 5 % of the body height, so a 200 tall body gets -10. It
        // uses the arms' delay, duration and repeat count so it keeps time with them. Its value is
        // read from body's height when the action is queued.
        Tween.create(body, 1, 0.25f).
          from(-body.getHeight() * 0.05f).
          setDelay(0.75f).
          repeat(11).
          setYoyo(true).
          setEasing(Interpolation.pow2).
          start(tweens);
        // The code budgets the first 0.25 s run plus 11 repeats: 0.75 + 0.25 + 2.75 = 3.75 s. The
        // return is (3.75 + 0.75) * 1000 = 4500 ms.
        float restDelay = 0.75f + (0.25f + 11 * 0.25f);
        Tween.create(leftUpperArm, 12, 0.75f).
          from(-armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.75f).
          from(armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.75f).
          from(-armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.75f).
          from(armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((restDelay + 0.75f) * 1000f);
        }
      // Right leg lifted to 60, -120 and -30 down its chain, arms spread to ±90, then body and
      // hair rock three times before everything rests.
      case 104:
        {
        // Running start time of each rock. The loop below advances it.
        float delay = 0f;
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(60f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(-120f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(-30f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-90f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(90f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Each pass queues a 0.5 s lean at delay and the opposite lean at delay + 0.5, then moves
        // delay on by 1.0. After three passes delay is 3.0, and the rest batch starts there.
        for (int i = 0; i < 3; i++)
          {
          Tween.create(body, 12, 0.5f).
            from(10f).
            setDelay(delay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(-10f).
            setDelay(delay).
            setEasing(Interpolation.pow2).
            start(tweens);
          float halfStep = delay + 0.5f;
          Tween.create(body, 12, 0.5f).
            from(-10f).
            setDelay(halfStep).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(10f).
            setDelay(halfStep).
            setEasing(Interpolation.pow2).
            start(tweens);
          // halfStep + 0.5 is the previous delay plus 1.0: 0 becomes 1.0, then 2.0, then 3.0.
          delay = halfStep + 0.5f;
          }
        Tween.create(body, 12, 0.5f).
          from(0f).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(0f).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(0f).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(armAngle).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(armAngleNeg).
          setDelay(delay).
          setEasing(Interpolation.pow2).
          start(tweens);
        // (3.0 + 0.5) * 1000 = 3500 ms.
        return (int)((delay + 0.5f) * 1000f);
        }
      // Spins one upper arm. A 0 from MathUtils.random(1) spins the left arm with 360, and a 1
      // spins the right arm with -360; random(1) returns 0 or 1 with equal chance. Both branches
      // share the same timing.
      case 105:
        {
        float total;
        if (MathUtils.random(1) == 0)
          {
          // The 0.5 s opening leans body and hair, lifts the right leg to 30 and raises the right
          // upper arm to 90, while both lower arms go to 0.
          Tween.create(rightUpperLeg, 12, 0.5f).
            from(30f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(0f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(0f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(10f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(-10f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          // After the 0.5 s lean, the spin starts over 0.5 s with pow2In easing, and receives
          // -armAngle through from2 and 360 through from.
          float spinStart = 0f + 0.5f;
          Tween.create(leftUpperArm, 12, 0.5f).
            from2(-armAngle).
            from(360f).
            setDelay(spinStart).
            setEasing(Interpolation.pow2In).
            start(tweens); // arm starts spinning
          float spinLoop = 0.5f + spinStart;
          // The middle spin sets no easing, unlike the pow2In and pow2Out spins around it. It is
          // queued with repeat(3) at spinLoop = 0.5 + 0.5 = 1.0 s.
          Tween.create(leftUpperArm, 12, 0.35f).
            repeat(3).
            from2(0f).
            from(360f).
            setDelay(spinLoop).
            start(tweens); // arm spins a few times
          // The code budgets the first run plus 3 repeats: 1.0 + 4 * 0.35 = 2.4 s.
          float spinEnd = spinLoop + (3 + 1f) * 0.35f;
          // The slowing spin uses pow2Out and the same from2 and from values as the middle spin.
          // It runs from 2.4 to 2.9 s.
          Tween.create(leftUpperArm, 12, 0.5f).
            from2(0f).
            from(360f).
            setDelay(spinEnd).
            setEasing(Interpolation.pow2Out).
            start(tweens); // arm slows down
          // restDelay = 2.4 + 0.5 = 2.9 s, after the slowing spin. total becomes 3.4 s and the
          // return about 3400 ms, because the int cast drops any fraction left by float rounding.
          float restDelay = spinEnd + 0.5f;
          Tween.create(rightUpperLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          // The only rest tween here with a listener: a RotationResetB2 bound to this figure,
          // attached to the arm that spun.
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            setListener(new RotationResetB2(this)).
            start(tweens);
          Tween.create(rightUpperArm, 12, 0.5f).
            from(armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          total = restDelay + 0.5f;
          }
        else
          {
          // Mirror of the first branch: left and right parts are swapped and every opening and
          // spin value has its sign flipped.
          Tween.create(leftUpperLeg, 12, 0.5f).
            from(-30f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(0f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(0f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(-10f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(10f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          float spinStart = 0f + 0.5f;
          Tween.create(rightUpperArm, 12, 0.5f).
            from2(armAngle).
            from(-360f).
            setDelay(spinStart).
            setEasing(Interpolation.pow2In).
            start(tweens); // arm starts spinning
          float spinLoop = 0.5f + spinStart;
          Tween.create(rightUpperArm, 12, 0.35f).
            repeat(3).
            from2(0f).
            from(-360f).
            setDelay(spinLoop).
            start(tweens); // arm spins a few times
          float spinEnd = spinLoop + (3 + 1f) * 0.35f;
          Tween.create(rightUpperArm, 12, 0.5f).
            from2(0f).
            from(-360f).
            setDelay(spinEnd).
            setEasing(Interpolation.pow2Out).
            start(tweens); // arm slows down
          float restDelay = spinEnd + 0.5f;
          Tween.create(leftUpperLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Here the listener is a RotationResetC, again on the arm that spun.
          Tween.create(rightUpperArm, 12, 0.5f).
            from(armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            setListener(new RotationResetC(this)).
            start(tweens);
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          total = restDelay + 0.5f;
          }
        // Both branches set total to 3.4 s, so the result does not depend on which arm spun.
        return (int)(total * 1000f);
        }
      // The right leg goes to 60 and -75, the left arm to -60 and 60, and body and hair lean by
      // ±5. From 0.5 s, ten yoyo tweens with repeat(3) swing both legs, both arms, body and hair
      // between these values and their counterparts, and a rest batch follows.
      case 106:
        {
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(60f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(-75f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-60f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(60f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(5f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(-5f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        float swayStart = 0f + 0.5f;
        // The left leg and right arm now take the values the right leg and left arm had in the
        // opening, so each yoyo run trades the lifted side.
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(-60f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.5f).
          from(75f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(60f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(-60f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(-5f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(5f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        // The right leg yoyos toward 0 and the left arm toward its load values, with the same
        // delay and repeat count, so both sides move in one rhythm.
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(0f).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setYoyo(true).
          repeat(3).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        // swayStart 0.5 plus four 0.5 s runs gives 2.5 s. The return is (0.5 + 2.5) * 1000 = 3000
        // ms.
        float restDelay = swayStart + (3 + 1f) * 0.5f;
        Tween.create(body, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((0.5f + restDelay) * 1000f);
        }
      // Both arms bent with the palms turned, body and hair leaning by ±15, the face shifted
      // sideways and one leg raised. Then the lower arms, face and one lower leg yoyo for six
      // repeats. MathUtils.random(1) picks which side leads.
      case 107:
        {
        float total;
        if (MathUtils.random(1) == 0)
          {
          Tween.create(rightUpperArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightPalm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftPalm, 12, 0.5f).
            from(-45f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(15f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(-15f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Type 0 on face, with a value of 2 % of the face width, so a 150 wide face gets -3.
          // face uses type 0 in this case and in case 115, type 12 in cases 100, 102 and 108, and
          // type 1 in the tuck jumps of setState.
          Tween.create(face, 0, 0.5f).
            from(-face.getWidth() * 0.02f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperLeg, 12, 0.5f).
            from(25f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Wave start, at the end of the 0.5 s opening.
          float waveStart = 0.5f + 0f;
          // Both lower arms yoyo toward 60 while the face and right lower leg yoyo on the same 0.3
          // s runs.
          Tween.create(rightLowerArm, 12, 0.3f).
            from(60f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.3f).
            from(60f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(face, 0, 0.3f).
            from(face.getWidth() * 0.02f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerLeg, 12, 0.3f).
            from(-25f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          // waveStart 0.5 plus seven 0.3 s runs (the first run and six repeats) gives 2.6 s. total
          // is 3.1 s and the return about 3100 ms.
          float restDelay = waveStart + 0.3f * (6 + 1f);
          Tween.create(body, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperArm, 12, 0.5f).
            from(armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftPalm, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightPalm, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Face returns with type 0 and 0, the same type its earlier tweens in this case used.
          Tween.create(face, 0, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          total = restDelay + 0.5f;
          }
        else
          {
          // Mirror of the first branch: left and right parts swapped and the sign of every opening
          // and wave value flipped.
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftPalm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightPalm, 12, 0.5f).
            from(45f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(body, 12, 0.5f).
            from(-15f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(15f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(face, 0, 0.5f).
            from(face.getWidth() * 0.02f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperLeg, 12, 0.5f).
            from(-25f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          float waveStart = 0.5f + 0f;
          Tween.create(leftLowerArm, 12, 0.3f).
            from(-60f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.3f).
            from(-60f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(face, 0, 0.3f).
            from(-face.getWidth() * 0.02f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerLeg, 12, 0.3f).
            from(25f).
            setYoyo(true).
            repeat(6).
            setDelay(waveStart).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Same 2.6 s as the other branch, so both return about 3100 ms.
          float restDelay = waveStart + 0.3f * (6 + 1f);
          Tween.create(body, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(hair, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerLeg, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightUpperArm, 12, 0.5f).
            from(armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftPalm, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightPalm, 12, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(face, 0, 0.5f).
            from(0f).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          total = restDelay + 0.5f;
          }
        return (int)(total * 1000f);
        }
      // Arms lifted high to one side, with body and face tilted by ±15. Six yoyo repeats then
      // swing them to the opposite values: right upper arm 125 against 155, left upper arm -155
      // against -125, lower arms 45 against 0 and 0 against -45.
      case 108:
        {
        Tween.create(rightUpperArm, 12, 0.5f).
          from(125f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-155f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(45f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(15f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 0.5f).
          from(-15f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // Sway start, at the end of the 0.5 s opening.
        float swayStart = 0.5f + 0f;
        Tween.create(body, 12, 0.5f).
          from(-15f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 0.5f).
          from(15f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(155f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-125f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-45f).
          setYoyo(true).
          repeat(6).
          setDelay(swayStart).
          setEasing(Interpolation.pow2).
          start(tweens);
        // 0.5 + 0.5 * 7 = 4.0 s for the first run plus six repeats. The return is (4.0 + 0.5) *
        // 1000 = 4500 ms.
        float restDelay = swayStart + 0.5f * (6 + 1f);
        Tween.create(body, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(face, 12, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((restDelay + 0.5f) * 1000f);
        }
      // Spins both lower arms the same way, with +360 or -360 picked by MathUtils.random(1).
      case 109:
        {
        float degrees = 360f;
        if (MathUtils.random(1) == 0)
          degrees = -360f;
        // A 0.1 s lead-in to the value 0 on both lower arms before the spin tweens, which receive
        // degrees through from2 and 0 through from.
        Tween.create(leftLowerArm, 12, 0.1f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.1f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        float spinStart = 0f + 0.1f;
        // Both spins set no easing and share delay and repeat count, so the two arms turn
        // together.
        Tween.create(rightLowerArm, 12, 0.3f).
          from2(degrees).
          from(0f).
          repeat(5).
          setDelay(spinStart).
          start(tweens); // arm spins several times
        Tween.create(leftLowerArm, 12, 0.3f).
          from2(degrees).
          from(0f).
          repeat(5).
          setDelay(spinStart).
          start(tweens); // arm spins several times
        // (5 + 1) * 0.3 + 0.1 = 1.9 s covers the first run plus five repeats. The return is (1.9 +
        // 0.1) * 1000, about 2000 ms.
        float restDelay = (5 + 1f) * 0.3f + spinStart;
        Tween.create(leftLowerArm, 12, 0.1f).
          from(-armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.1f).
          from(armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((restDelay + 0.1f) * 1000f);
        }
      // Waves the right arm, the left arm or both, chosen by MathUtils.random(2). The two branches
      // share one timing, so restDelay ends at 3.0 s whether one arm or both run. Each of the
      // three cases sets at least one flag, so restDelay is never left at 0.
      case 112:
        {
        float restDelay = 0f;
        boolean waveRight = false;
        boolean waveLeft = false;
        float eyebrowOffset = leftEyebrow.getHeight() * 0.6f;
        switch (MathUtils.random(2))
          {
          case 0:
            waveRight = true;
            break;
          case 1:
            waveLeft = true;
            break;
          case 2:
            waveRight = true;
            waveLeft = true;
            break;
          default:
            break;
          }
        if (waveRight)
          {
          Tween.create(rightUpperArm, 12, 0.5f).
            from(90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          // -90 - 35 = -125. The wave that follows swings the lower arm to -90 + 35 = -55 and
          // back, 35 either side of -90.
          Tween.create(rightLowerArm, 12, 0.5f).
            from(-90f - 35f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          float waveStart = 0f + 0.5f;
          Tween.create(rightLowerArm, 12, 0.5f). // arm side to side
            from(-90f + 35f).
            setDelay(waveStart).
            setYoyo(true).
            repeat(4).
            setEasing(Interpolation.pow2).
            start(tweens);
          // 0.5 + 5 * 0.5 = 3.0 s for the first run plus four repeats.
          restDelay = waveStart + (4 + 1f) * 0.5f;
          Tween.create(rightUpperArm, 12, 0.5f).
            from(armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(rightLowerArm, 12, 0.5f).
            from(armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          }
        if (waveLeft)
          {
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-90f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          // The left side uses the right side's values with signs flipped: 90 + 35 = 125, then
          // waves toward 55.
          Tween.create(leftLowerArm, 12, 0.5f).
            from(90f + 35f).
            setDelay(0f).
            setEasing(Interpolation.pow2).
            start(tweens);
          float waveStart = 0f + 0.5f;
          Tween.create(leftLowerArm, 12, 0.5f). // arm side to side
            from(90f - 35f).
            setDelay(waveStart).
            setYoyo(true).
            repeat(4).
            setEasing(Interpolation.pow2).
            start(tweens);
          // Assigning rather than taking the larger value is enough, because both branches compute
          // the same 3.0 s.
          restDelay = waveStart + (4 + 1f) * 0.5f;
          Tween.create(leftUpperArm, 12, 0.5f).
            from(-armAngle).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          Tween.create(leftLowerArm, 12, 0.5f).
            from(-armAngleNeg).
            setDelay(restDelay).
            setEasing(Interpolation.pow2).
            start(tweens);
          }
        // (3.0 + 0.5) * 1000 = 3500 ms.
        return (int)((restDelay + 0.5f) * 1000f);
        }
      // raisedAngle = 180 - 40 = 140. Both upper arms go to ±140 with straight lower arms, then
      // wave between ±140 and ±40 while body bobs by type 1, and rest from 3.5 s.
      case 113:
        {
        float eyebrowOffset = leftEyebrow.getHeight() * 0.6f;
        float raisedAngle = 180f - 40f;
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-raisedAngle).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens); // raise arms
        Tween.create(rightUpperArm, 12, 0.5f).
          from(raisedAngle).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        float waveStart = 0f + 0.5f;
        // The waves start at 0.5 s with repeat(5). Their yoyo counterpart is the ±140 set by the
        // opening tweens.
        Tween.create(leftUpperArm, 12, 0.5f). // wave
          from(-40f).
          setDelay(waveStart).
          setYoyo(true).
          repeat(5).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f). // wave
          from(40f).
          setDelay(waveStart).
          setYoyo(true).
          repeat(5).
          setEasing(Interpolation.pow2).
          start(tweens);
        // The bob uses pow3 easing while the arm waves use pow2. Its value is 5 % of the body
        // height, so a 200 tall body gets -10. The type 1 rest tween after it passes 0.
        Tween.create(body, 1, 0.5f). // bob
          from(-body.getHeight() * 0.05f).
          setDelay(waveStart).
          setYoyo(true).
          repeat(5).
          setEasing(Interpolation.pow3).
          start(tweens);
        // 0.5 + 6 * 0.5 = 3.5 s for the first run plus five repeats. The return is (0.5 + 3.5) *
        // 1000 = 4000 ms.
        float restDelay = waveStart + (5 + 1f) * 0.5f;
        Tween.create(rightUpperArm, 12, 0.5f).
          from(armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 1, 0.5f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((0.5f + restDelay) * 1000f);
        }
      // Three waves with the figure turning from side to side. Each wave has a 0.5 s pose and then
      // four 0.3 s runs (the first run and three repeats). The first and third waves use the same
      // values, and the second uses the mirrored set.
      case 114:
        {
        Tween.create(rightUpperArm, 12, 0.5f).
          from(135f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // The left upper arm gets 135 + 45 = 180 here, not a negated value as most left-arm tweens
        // in this class get.
        Tween.create(leftUpperArm, 12, 0.5f).
          from(135f + 45f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-45f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(10f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(-10f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(20f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(-20f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(-20f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // firstWave is 0.5 s, when the opening pose ends.
        float firstWave = 0.5f + 0f;
        // 135 - 60 / 2 = 105; division binds first, so this is not (135 - 60) / 2.
        Tween.create(rightUpperArm, 12, 0.3f).
          from(135f - 60f / 2f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        // 135 + 45 + 60 = 240, 60 past the opening's 180.
        Tween.create(leftUpperArm, 12, 0.3f).
          from(135f + 45f + 60f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.3f).
          from(60f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.3f).
          from(-45f - 60f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.3f).
          from(50f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.3f).
          from(-60f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.3f).
          from(15f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.3f).
          from(-15f).
          setDelay(firstWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        // firstWaveEnd = 0.5 + 0.3 * 4 = 1.7 s.
        float firstWaveEnd = firstWave + 0.3f * (3 + 1f);
        // mirroredAngle = 360 - 135 = 225. The second pose gives the left upper arm 225 and the
        // right upper arm 225 - 45 = 180.
        float mirroredAngle = 360f - 135f;
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(0f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(mirroredAngle).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(mirroredAngle - 45f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(0f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(45f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(-10f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(10f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        // In the second pose the left leg takes the lifted side, at -20, 20 and 20 down its chain,
        // while the right leg chain returns to 0.
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(-20f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.5f).
          from(20f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftShoe, 12, 0.5f).
          from(20f).
          setDelay(firstWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        // secondWave = 1.7 + 0.5 = 2.2 s. Its runs end at secondWaveEnd = 2.2 + 1.2 = 3.4 s.
        float secondWave = firstWaveEnd + 0.5f;
        // 60 / 2 + 225 = 255.
        Tween.create(leftUpperArm, 12, 0.3f).
          from(60f / 2f + mirroredAngle).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        // 225 - 45 - 60 = 120.
        Tween.create(rightUpperArm, 12, 0.3f).
          from(mirroredAngle - 45f - 60f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.3f).
          from(-60f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.3f).
          from(45f + 60f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.3f).
          from(-50f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.3f).
          from(60f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.3f).
          from(-15f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.3f).
          from(15f).
          setDelay(secondWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        float secondWaveEnd = secondWave + 0.3f * (3 + 1f);
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftShoe, 12, 0.5f).
          from(0f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        // At 3.4 s everything goes back to the opening pose's values, so the third wave repeats
        // the first.
        Tween.create(rightUpperArm, 12, 0.5f).
          from(135f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(135f + 45f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(0f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-45f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(10f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(-10f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(20f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(-20f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(-20f).
          setDelay(secondWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        // thirdWave = 3.4 + 0.5 = 3.9 s and thirdWaveEnd = 3.9 + 1.2 = 5.1 s.
        float thirdWave = secondWaveEnd + 0.5f;
        Tween.create(rightUpperArm, 12, 0.3f).
          from(135f - 60f / 2f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.3f).
          from(135f + 45f + 60f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.3f).
          from(60f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.3f).
          from(-45f - 60f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.3f).
          from(50f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.3f).
          from(-60f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.3f).
          from(15f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.3f).
          from(-15f).
          setDelay(thirdWave).
          setYoyo(true).
          repeat(3).
          setEasing(Interpolation.pow2).
          start(tweens);
        float thirdWaveEnd = thirdWave + 0.3f * (3 + 1f);
        Tween.create(rightUpperArm, 12, 0.5f).
          from(armAngle).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerArm, 12, 0.5f).
          from(armAngleNeg).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperArm, 12, 0.5f).
          from(-armAngle).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerArm, 12, 0.5f).
          from(-armAngleNeg).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(body, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(hair, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightShoe, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftUpperLeg, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftLowerLeg, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftShoe, 12, 0.5f).
          from(0f).
          setDelay(thirdWaveEnd).
          setEasing(Interpolation.pow2).
          start(tweens);
        // (5.1 + 0.5) * 1000, about 5600 ms, the longest of the idle actions tickAnimations can
        // pick.
        return (int)((thirdWaveEnd + 0.5f) * 1000f);
        }
      // Head shake: face and both palms swing through a 0.3 s lead-in, five 0.3 s runs and a 0.3 s
      // return.
      case 115:
        {
        // shakeOffset is 3.5 % of the face width, so a 200 wide face moves by 7 each way under
        // type 0.
        float shakeOffset = face.getWidth() * 0.035f;
        Tween.create(face, 0, 0.3f).
          from(-shakeOffset).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftPalm, 12, 0.3f).
          from(-15f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightPalm, 12, 0.3f).
          from(-15f).
          setDelay(0f).
          setEasing(Interpolation.pow2).
          start(tweens);
        // shakeStart is 0.3 s, at the end of the lead-in.
        float shakeStart = 0f + 0.3f;
        Tween.create(face, 0, 0.3f).
          from(shakeOffset).
          setDelay(shakeStart).
          setYoyo(true).
          repeat(4).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftPalm, 12, 0.3f).
          from(15f).
          setDelay(shakeStart).
          setYoyo(true).
          repeat(4).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightPalm, 12, 0.3f).
          from(15f).
          setDelay(shakeStart).
          setYoyo(true).
          repeat(4).
          setEasing(Interpolation.pow2).
          start(tweens);
        // 0.3 + 5 * 0.3 = 1.8 s. The return is (1.8 + 0.3) * 1000, about 2100 ms.
        float restDelay = shakeStart + (4 + 1f) * 0.3f;
        Tween.create(face, 0, 0.3f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(leftPalm, 12, 0.3f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        Tween.create(rightPalm, 12, 0.3f).
          from(0f).
          setDelay(restDelay).
          setEasing(Interpolation.pow2).
          start(tweens);
        return (int)((restDelay + 0.3f) * 1000f);
        }
      // Codes 200 and 201 set the lean at once, with no tweens, and end at the final return 0.
      case 200:
        body.setRotation(-45);
        face.setRotation(30);
        break;
      case 201:
        body.setRotation(45);
        face.setRotation(-30);
        break;
      default:
        break;
    }

    // 0 for 200, 201 and any unlisted code. tickAnimations never passes these, because it maps
    // only to codes 100 to 109 and 112 to 115.
    return 0;
  }

  /**
   * getX and getY read root, so this must run after load. Positions are scaled by 0.01, so x
   * = 250 becomes 2.5 world units. With no world, nothing is created and createFixture then does
   * nothing.
   */
  @Override
  public void createBody()
  {
    if (world != null)
      {
      BodyDef bodyDef = new BodyDef();
      // A dynamic body, so the Box2D world's forces and contacts move it.
      bodyDef.type = BodyType.DynamicBody;
      bodyDef.position.set(getX() * 0.01f, getY() * 0.01f);
      // super.body is the physics Body field of GameObject. In this class the plain name body is
      // the torso sprite, so the super prefix is what reaches the physics field.
      super.body = world.createBody(bodyDef);
      }
  }

  /**
   * The figure's size comes from the sprites measured in load, so this call changes nothing;
   * setHeight and setSize are empty as well.
   */
  @Override
  public void setWidth(float delta)
  {
  }

  /**
   * Moves root through its own setPosition2.
   */
  @Override
  public void setPosition2(float x, float y)
  {
    root.setPosition2(x, y);
  }

  /**
   * Builds the whole figure, and the order of the steps matters. tweens must exist before the
   * ActorSequence parts and createOverlay use it. Every part must exist before origins and
   * attachments are set. Sizes are read after that. parts must be full before setLayerOrder sorts
   * it.
   */
  @Override
  public void load(JsonValue jsonData)
  {
    // Runs GameObject's load while root and every other part are still null.
    super.load(jsonData);

    // A fresh manager on each load. Tweens queued on an earlier manager are no longer updated by
    // this class, because draw and onTimeStep update only the current one.
    tweens = new TweenManager();

    // Optional suffix appended to every region name below, so one JSON entry can pick a suffixed
    // set of regions. When the key is missing the base names are used.
    String size = jsonData.getString("size", "");

    // Each part wraps one atlas region found through findRegion.
    root = new ActorWrapper(new SpriteItem(findRegion("lilgbutt" + size)));
    leftUpperLeg = new ActorWrapper(new SpriteItem(findRegion("lilgupperlegL" + size)));
    rightUpperLeg = new ActorWrapper(new SpriteItem(findRegion("lilgupperlegR" + size)));
    leftLowerLeg = new ActorWrapper(new SpriteItem(findRegion("lilglowerlegL" + size)));
    rightLowerLeg = new ActorWrapper(new SpriteItem(findRegion("lilglowerlegR" + size)));
    leftShoe = new ActorWrapper(new SpriteItem(findRegion("lilgshoeL" + size)));
    rightShoe = new ActorWrapper(new SpriteItem(findRegion("lilgshoeR" + size)));
    body = new ActorWrapper(new SpriteItem(findRegion("lilgbody" + size)));
    facialHair = new ActorWrapper(new SpriteItem(findRegion("lilgfacehair" + size)));
    hair = new ActorWrapper(new SpriteItem(findRegion("lilghair" + size)));
    face = new ActorWrapper(new SpriteItem(findRegion("lilgface" + size)));
    // Both upper arms, both lower arms and both eyeballs load the same region. Left and right
    // differ only in the origin, attach point and values set below.
    leftUpperArm = new ActorWrapper(new SpriteItem(findRegion("lilgupperarm" + size)));
    rightUpperArm = new ActorWrapper(new SpriteItem(findRegion("lilgupperarm" + size)));
    leftLowerArm = new ActorWrapper(new SpriteItem(findRegion("lilglowerarm" + size)));
    rightLowerArm = new ActorWrapper(new SpriteItem(findRegion("lilglowerarm" + size)));
    leftPalm = new ActorWrapper(new SpriteItem(findRegion("lilgpalmL" + size)));
    rightPalm = new ActorWrapper(new SpriteItem(findRegion("lilgpalmR" + size)));

    // Each ActorSequence gets a frame list, the shared tweens and 1.0f. The eyebrows and mouth get
    // one frame each, and the eyes get two.
    ArrayList frames = new ArrayList();
    frames.add(new SpriteItem(findRegion("lilgeyebrowL" + size)));
    leftEyebrowFrames = new ActorSequence(frames, tweens, 1.0f);
    leftEyebrow = new ActorWrapper(leftEyebrowFrames);

    // A new list each time, so no two sequences share a frame list.
    frames = new ArrayList();
    frames.add(new SpriteItem(findRegion("lilgeyebrowR" + size)));
    rightEyebrowFrames = new ActorSequence(frames, tweens, 1.0f);
    rightEyebrow = new ActorWrapper(rightEyebrowFrames);

    frames = new ArrayList();
    // The size suffix goes before the frame digit: with size "2" the left eye regions are
    // lilgeyeL20 and lilgeyeL21.
    frames.add(new SpriteItem(findRegion("lilgeyeL" + size + "0")));
    frames.add(new SpriteItem(findRegion("lilgeyeL" + size + "1")));
    eyeLeftFrames = new ActorSequence(frames, tweens, 1.0f);
    leftEye = new ActorWrapper(eyeLeftFrames);

    frames = new ArrayList();
    frames.add(new SpriteItem(findRegion("lilgeyeR" + size + "0")));
    frames.add(new SpriteItem(findRegion("lilgeyeR" + size + "1")));
    eyeRightFrames = new ActorSequence(frames, tweens, 1.0f);
    rightEye = new ActorWrapper(eyeRightFrames);

    frames = new ArrayList();
    frames.add(new SpriteItem(findRegion("lilgmouth" + size)));
    mouthFrames = new ActorSequence(frames, tweens, 1.0f);
    mouth = new ActorWrapper(mouthFrames);

    leftEyeball = new ActorWrapper(new SpriteItem(findRegion("lilgeyeball" + size)));
    rightEyeball = new ActorWrapper(new SpriteItem(findRegion("lilgeyeball" + size)));

    // Centred origins for the face features and for root. root's origin is the pivot for
    // whole-figure rotation and scale, and createFixture copies its rotation to the physics body.
    leftEyebrow.setOrigin(leftEyebrow.getWidth() / 2, leftEyebrow.getHeight() / 2);
    rightEyebrow.setOrigin(rightEyebrow.getWidth() / 2, rightEyebrow.getHeight() / 2);
    leftEye.setOrigin(leftEye.getWidth() / 2, leftEye.getHeight() / 2);
    rightEye.setOrigin(rightEye.getWidth() / 2, rightEye.getHeight() / 2);
    leftEyeball.setOrigin(leftEyeball.getWidth() / 2, leftEyeball.getHeight() / 2);
    rightEyeball.setOrigin(rightEyeball.getWidth() / 2, rightEyeball.getHeight() / 2);
    mouth.setOrigin(mouth.getWidth() / 2, mouth.getHeight() / 2);
    root.setOrigin(root.getWidth() / 2, root.getHeight() / 2);
    // Body pivots at 52.4 % of its width and 3 % of its height. The two numbers passed to
    // addChildAtOffset throughout lie between 0 and 1, and left and right parts mirror around 0.5,
    // for example 0.2288235 and 0.7711765 for the upper legs.
    body.setOrigin(body.getWidth() * 0.5239258f, body.getHeight() * 0.029726f);
    root.addChildAtOffset(body, 0.5017647f, 0.5016835f);
    // Upper leg origins mirror each other in x: 0.518420 on the left and 0.48158002 on the right,
    // both at 77.3 % of the height.
    leftUpperLeg.setOrigin(leftUpperLeg.getWidth() * 0.518420f, leftUpperLeg.getHeight() * 0.772863f);
    root.addChildAtOffset(leftUpperLeg, 0.2288235f, 0.255892f);
    rightUpperLeg.setOrigin(rightUpperLeg.getWidth() * 0.48158002f, rightUpperLeg.getHeight() * 0.772863f);
    root.addChildAtOffset(rightUpperLeg, 0.7711765f, 0.255892f);
    // The lower leg origin is (w/2, h - w/2): a 20 wide, 80 tall lower leg gets (10, 70). The
    // lower arms and upper arms below use the same formula.
    leftLowerLeg.setOrigin(leftLowerLeg.getWidth() * 0.5f, leftLowerLeg.getHeight()-leftLowerLeg.getWidth() * 0.5f);
    leftUpperLeg.addChildAtOffset(leftLowerLeg, 0.512f, 0.11f);
    rightLowerLeg.setOrigin(rightLowerLeg.getWidth() * 0.5f, rightLowerLeg.getHeight()-rightLowerLeg.getWidth() * 0.5f);
    rightUpperLeg.addChildAtOffset(rightLowerLeg, 0.48799998f, 0.11f);
    // Shoe origins mirror in x, 0.726 on the left and 0.274 on the right.
    leftShoe.setOrigin(leftShoe.getWidth() * 0.726f, leftShoe.getHeight() * 0.784f);
    leftLowerLeg.addChildAtOffset(leftShoe, 0.5f, 0.09f);
    rightShoe.setOrigin(rightShoe.getWidth() * 0.274f, rightShoe.getHeight() * 0.784f);
    rightLowerLeg.addChildAtOffset(rightShoe, 0.5f, 0.09f);
    // Face pivots at its horizontal centre, at 4 % of its height, and is attached to body at
    // 0.49121, 0.93. Tweens on face therefore turn it about that point.
    face.setOrigin(face.getWidth() * 0.5f, face.getHeight() * 0.04f);
    hair.setOrigin(hair.getWidth() * 0.5f, hair.getHeight() * 0.555314f);
    // Facial hair pivots at its horizontal centre, at y 0.
    facialHair.setOrigin(facialHair.getWidth() / 2, 0);
    body.addChildAtOffset(face, 0.49121f, 0.93f);
    // Upper arms attach to body at 0.67 of its height, at 0.133789 and 0.861328 across.
    leftUpperArm.setOrigin(leftUpperArm.getWidth() * 0.5f, leftUpperArm.getHeight()-leftUpperArm.getWidth() * 0.5f);
    body.addChildAtOffset(leftUpperArm, 0.133789f, 0.67f);
    rightUpperArm.setOrigin(rightUpperArm.getWidth() * 0.5f, rightUpperArm.getHeight()-rightUpperArm.getWidth() * 0.5f);
    body.addChildAtOffset(rightUpperArm, 0.861328f, 0.67f);
    leftLowerArm.setOrigin(leftLowerArm.getWidth() * 0.5f, leftLowerArm.getHeight()-leftLowerArm.getWidth() * 0.5f);
    leftUpperArm.addChildAtOffset(leftLowerArm, 0.5f, 0.133f);
    rightLowerArm.setOrigin(rightLowerArm.getWidth() * 0.5f, rightLowerArm.getHeight()-rightLowerArm.getWidth() * 0.5f);
    rightUpperArm.addChildAtOffset(rightLowerArm, 0.5f, 0.133f);
    // Palm origins mirror in x, 0.534482 and 0.465518, at 77 % of the height.
    leftPalm.setOrigin(leftPalm.getWidth() * 0.534482f, leftPalm.getHeight() * 0.770f);
    leftLowerArm.addChildAtOffset(leftPalm, 0.5f, 0.119694f);
    rightPalm.setOrigin(rightPalm.getWidth() * 0.465518f, rightPalm.getHeight() * 0.770f);
    rightLowerArm.addChildAtOffset(rightPalm, 0.5f, 0.119694f);

    // Hair, facial hair, eyes, mouth and eyebrows are attached to face rather than to body.
    face.addChildAtOffset(hair, 0.52f, 0.56820804f);
    face.addChildAtOffset(facialHair, 0.5f, 0.56766546f);
    face.addChildAtOffset(leftEye, 0.27826795f, 0.46563438f);
    face.addChildAtOffset(rightEye, 0.721732f, 0.46563438f);
    face.addChildAtOffset(mouth, 0.5025f, 0.1775f);
    face.addChildAtOffset(leftEyebrow, 0.3107679f, 0.630634f);
    face.addChildAtOffset(rightEyebrow, 0.6892321f, 0.630634f);
    // Eyeballs attach slightly inward on each eye, 0.565 on the left and 0.435 on the right.
    leftEye.addChildAtOffset(leftEyeball, 0.565f, 0.5f);
    rightEye.addChildAtOffset(rightEyeball, 0.435f, 0.5f);

    // legHeight is 82.5 % of the left leg chain. A 40 tall shoe, 100 tall lower leg and 100 tall
    // upper leg give 240 * 0.825 = 198. contains uses it as the distance from root's y down to the
    // bottom of the hit box.
    legHeight = (leftShoe.getHeight()+leftLowerLeg.getHeight()+leftUpperLeg.getHeight()) * 0.825f;

    // The hair width sets the width of the hit box and of the fixture.
    bodyWidth = hair.getWidth();
    // 95 % of the summed heights of the left leg chain, root, body and face. With a 240 leg chain,
    // a 60 root, a 200 body and a 150 face this is 650 * 0.95 = 617.5. It sizes the hit box and
    // the fixture, and setState takes 90 % of it as the jump height.
    bodyHeight = (leftShoe.getHeight()+leftLowerLeg.getHeight()+leftUpperLeg.getHeight()+
                  root.getHeight()+body.getHeight()+face.getHeight()) * 0.95f;

    // 119 % of the torso height, returned by getBodyOffsetY.
    headHeight = body.getHeight() * 1.19f;
    // Rest values for the arms. The upper arms get -20 on the left and 20 on the right. The lower
    // arms get -(-20) = 20 on the left and -20 on the right, the reverse of the upper arms' signs.
    armAngle = 20f;
    armAngleNeg = -20f;
    leftUpperArm.setRotation(-armAngle);
    rightUpperArm.setRotation(armAngle);
    leftLowerArm.setRotation(-armAngleNeg);
    rightLowerArm.setRotation(armAngleNeg);

    // The insertion order matters only until setLayerOrder re-sorts the list. Collections.sort is
    // stable, so parts with equal keys keep this order.
    parts = new ArrayList();
    parts.add(root);
    parts.add(leftUpperLeg);
    parts.add(rightUpperLeg);
    parts.add(leftUpperArm);
    parts.add(rightUpperArm);
    parts.add(body);
    parts.add(leftShoe);
    parts.add(rightShoe);
    parts.add(leftLowerLeg);
    parts.add(rightLowerLeg);
    parts.add(hair);
    parts.add(face);
    parts.add(facialHair);
    parts.add(leftPalm);
    parts.add(rightPalm);
    parts.add(leftLowerArm);
    parts.add(rightLowerArm);
    parts.add(leftEyebrow);
    parts.add(rightEyebrow);
    parts.add(leftEye);
    parts.add(rightEye);
    parts.add(leftEyeball);
    parts.add(rightEyeball);
    parts.add(mouth);
    // Style 0 is the starting layering. This call must follow the filling of parts, because it
    // sorts that list.
    setLayerOrder(0);

    // Throws ClassCastException if the application listener is not a BubbleEscapeGame.
    game = (BubbleEscapeGame)Gdx.app.getApplicationListener();
    // Last, because it starts a tween on tweens.
    createOverlay();
  }

  /**
   * Parses the given string with JsonCodec.parseJson and runs load on the result, so each call
   * rebuilds every part and a new tweens manager.
   */
  @Override
  public void loadJson(String name)
  {
    load(new JsonCodec().parseJson(name));
  }

  /**
   * The box's left edge is root's x minus half of bodyWidth, its bottom is root's y minus
   * legHeight, and its size is bodyWidth by bodyHeight. With root at (300, 400), bodyWidth 120,
   * legHeight 198 and bodyHeight 617.5, the box spans x 240 to 360 and y 202 to 819.5.
   */
  @Override
  public boolean contains(Vector3 point)
  {
    return HitTest.containsPoint(root.getX() - getBoundsWidth()/2,
                                 root.getY() - getOffsetY(),
                                 getBoundsWidth(), getBoundsHeight(), point);
  }

  /**
   * Adds root's current x and y to GameObject's JSON. During a jump, the saved values are root's
   * position at that moment, not baseX and baseY.
   */
  @Override
  public JsonValue save()
  {
    JsonValue jsonData = super.save();
    jsonData.putFloat("x", root.getX());
    jsonData.putFloat("y", root.getY());
    return jsonData;
  }

  /**
   * Needs a body from createBody, and does nothing otherwise. The half extents are the bounds
   * times 0.01, halved: bodyWidth 120 and bodyHeight 617.5 give a 0.6 by 3.0875 half box, which is
   * 1.2 by 6.175 world units.
   */
  @Override
  public void createFixture()
  {
    if (super.body != null)
      {
      FixtureDef fixtureDef = new FixtureDef();
      PolygonShape fixtureShape = new PolygonShape();
      fixtureShape.setAsBox(getBoundsWidth() * 0.01f / 2,
                            getBoundsHeight() * 0.01f / 2);
      fixtureDef.shape = fixtureShape;
      // Density 1, a low friction of 0.1 and restitution 1. In Box2D, restitution 1 means bounces
      // keep their speed along the contact normal.
      fixtureDef.density = 1;
      fixtureDef.friction = 0.1f;
      fixtureDef.restitution = 1;
      bodyFixture = super.body.createFixture(fixtureDef);
      // The CollisionBody links the fixture back to this figure and its type, so contact handling
      // can reach it through the fixture's user data.
      bodyFixture.setUserData(new CollisionBody(this, type, null));
      // Box2D copies the shape into the fixture, so the shape can be released right away.
      fixtureShape.dispose();
      // root's rotation is in degrees and Box2D works in radians, so 30 becomes about 0.524. The
      // position stays as createBody set it.
      if (getRotation() != 0)
        super.body.setTransform(super.body.getPosition(), getRotation() * MathUtils.degreesToRadians);
      }
  }

  @Override
  public void setHeight(float delta)
  {
  }

  /**
   * Gives each part a number from 0 to 23 through setRepeat, then sorts parts with
   * SortOrderComparator. draw walks parts in the order that results. Style 1 gives body 2, ahead
   * of the upper legs at 3 and 4. Any other style keeps the current numbers and only re-sorts.
   */
  public void setLayerOrder(int style)
  {
    // Both styles give hair 0, root 1, and the face features 9 to 17. They also give the arms 18
    // to 23.
    switch (style)
      {
      case 0:
        hair.setRepeat(0);
        root.setRepeat(1);
        leftUpperLeg.setRepeat(2);
        rightUpperLeg.setRepeat(3);
        body.setRepeat(4);
        leftLowerLeg.setRepeat(5);
        rightLowerLeg.setRepeat(6);
        leftShoe.setRepeat(7);
        rightShoe.setRepeat(8);
        face.setRepeat(9);
        facialHair.setRepeat(10);
        leftEye.setRepeat(11);
        rightEye.setRepeat(12);
        leftEyeball.setRepeat(13);
        rightEyeball.setRepeat(14);
        leftEyebrow.setRepeat(15);
        rightEyebrow.setRepeat(16);
        mouth.setRepeat(17);
        leftUpperArm.setRepeat(18);
        rightUpperArm.setRepeat(19);
        leftLowerArm.setRepeat(20);
        rightLowerArm.setRepeat(21);
        leftPalm.setRepeat(22);
        rightPalm.setRepeat(23);
        break;
      case 1: // body drawn behind the legs
        hair.setRepeat(0);
        root.setRepeat(1);
        body.setRepeat(2);
        leftUpperLeg.setRepeat(3);
        rightUpperLeg.setRepeat(4);
        leftLowerLeg.setRepeat(5);
        rightLowerLeg.setRepeat(6);
        leftShoe.setRepeat(7);
        rightShoe.setRepeat(8);
        face.setRepeat(9);
        facialHair.setRepeat(10);
        leftEye.setRepeat(11);
        rightEye.setRepeat(12);
        leftEyeball.setRepeat(13);
        rightEyeball.setRepeat(14);
        leftEyebrow.setRepeat(15);
        rightEyebrow.setRepeat(16);
        mouth.setRepeat(17);
        leftUpperArm.setRepeat(18);
        rightUpperArm.setRepeat(19);
        leftLowerArm.setRepeat(20);
        rightLowerArm.setRepeat(21);
        leftPalm.setRepeat(22);
        rightPalm.setRepeat(23);
        break;
      default:
        break;
      }
    // The sort runs for every style, including unlisted ones.
    Collections.sort(parts, new SortOrderComparator());
  }

  @Override
  public String toJson()
  {
    // Builds a fresh JsonValue through save on every call, so the x and y in the string are read
    // from root at that moment.
    return save().toJson();
  }

  /**
   * The physics Body from GameObject; it stays null until createBody runs with a world.
   */
  @Override
  public Body getBody()
  {
    return super.body;
  }

  /**
   * Scales root only.
   */
  @Override
  public void setScaleX(float delta)
  {
    root.setScaleX(delta);
  }

  /**
   * Only motion 202 does anything: it picks one of six jumps with MathUtils.random(5), which
   * returns 0 to 5. Each jump is queued behind the running idle action and then extends
   * nextActionTime, so tickAnimations picks no new idle action until the jump has finished.
   */
  @Override
  public void setState(int motion)
  {
    // remember the resting position on the first call
    if (baseX == 0 && baseY == 0)
      {
      // A root resting exactly at (0, 0) leaves both fields at zero, so the capture repeats on
      // each call and reads root wherever it is at that moment, even partway through a jump.
      baseX = root.getX();
      baseY = root.getY();
      }

    switch (motion)
      {
      // Other motion values fall to the empty default and queue nothing.
      case 202:
        switch (MathUtils.random(5))
          {
          case 0:
            {
            // The time left of the current action: with elapsedTime 1.0 and nextActionTime 3.0 the
            // crouch waits 2.0 s. When an earlier jump has already pushed nextActionTime out, this
            // chains the new jump after that one.
            float startDelay = nextActionTime - elapsedTime;
            // kneeAngle = 45 + 45 - 20 = 70. The lower legs get ±70, and the shoes get 45 - 70 =
            // -25 on the left and -45 + 70 = 25 on the right.
            float kneeAngle = 45f + 45f - 20f;
            // crouchDepth scales with the sprites. Upper legs 100 tall each and a 40 tall shoe
            // give (100 + 100 + 40) * 0.095 = 22.8. jumpHeight is 0.9 of the bodyHeight measured
            // in load, so a 300 tall figure rises 270.
            float crouchDepth = (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight()) * 0.095f;
            float jumpHeight = getBoundsHeight() * 0.9f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Crouching arms: upper arms ±60 and lower arms 60 on the left and -60 on the right,
            // the same in all six jumps.
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Type 1 on root with baseY - crouchDepth and sineIn easing. With baseY 400 and a
            // crouchDepth of 22.8 the value is 377.2. Every type 1 root tween in setState is
            // computed from baseY, not from root's current y.
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            // takeOff = startDelay + 0.25, the end of the crouch.
            float takeOff = startDelay + 0.25f;

            // The joints return within 0.15 s, shorter than the 0.5 s rise that starts at the same
            // moment.
            Tween.create(leftUpperLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.15f).
              from(-armAngle).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.15f).
              from(armAngle).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.15f).
              from(-armAngleNeg).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.15f).
              from(armAngleNeg).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            // The rise lasts 0.5 s with pow2Out and the drop at landing another 0.5 s with pow2In,
            // so the jump takes 1.0 s from take-off. With a bodyHeight of 617.5 the rise value is
            // baseY + 555.75.
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);

            // landing = takeOff + 0.5, the end of the rise.
            float landing = takeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);

            // Adding elapsedTime puts the relative end back on tickAnimations' clock. With
            // startDelay 2.0 and elapsedTime 1.0 the result is 2.0 + 0.25 + 0.5 + 0.5 + 1.0 = 4.25
            // s. Because startDelay plus elapsedTime is the old nextActionTime, the net effect is
            // the old value plus this jump's 1.25 s.
            nextActionTime = landing + 0.5f + elapsedTime;
            break;
            }
          // Same crouch as case 0, but at take-off the upper legs and upper arms go to ±90 and the
          // lower arms to 0 over the 0.5 s rise, and all of them come back in the landing batch.
          case 1:
            {
            float startDelay = nextActionTime - elapsedTime;
            float kneeAngle = 45f + 45f - 20f;
            float crouchDepth = (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight()) * 0.095f;
            float jumpHeight = getBoundsHeight() * 0.9f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            float takeOff = startDelay + 0.25f;

            // Only the lower legs and shoes take the quick 0.15 s tweens. The upper legs go
            // straight to their 0.5 s tweens.
            Tween.create(leftLowerLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);

            float landing = takeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);

            // The old nextActionTime plus 1.25 s, as in case 0.
            nextActionTime = landing + 0.5f + elapsedTime;
            break;
            }
          // An asymmetric pose in the air: left upper leg -70 with its lower leg 140, right upper
          // leg 80, left arm -110 and -90, right arm 90 and 0.
          case 2:
            {
            float startDelay = nextActionTime - elapsedTime;
            float kneeAngle = 45f + 45f - 20f;
            float crouchDepth = (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight()) * 0.095f;
            float jumpHeight = getBoundsHeight() * 0.9f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            float takeOff = startDelay + 0.25f;

            // Here only the right lower leg and the shoes take the 0.15 s tweens. The left lower
            // leg goes straight to its 0.5 s tween with 140.
            Tween.create(rightLowerLeg, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(-70f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(140f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(80f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-110f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);

            float landing = takeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);

            // The old nextActionTime plus 1.25 s.
            nextActionTime = landing + 0.5f + elapsedTime;
            break;
            }
          // A tuck jump. Legs go to ±150 and arms to ±90 in the air, and face gets a type 1 value
          // of 5 % of its height. Two type 0 tweens on leftShoe carry a ShowGroupEndD listener at
          // take-off and a HideGroupEndD listener at landing.
          case 3:
            {
            float startDelay = nextActionTime - elapsedTime;
            float kneeAngle = 45f + 45f - 20f;
            float crouchDepth = (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight()) * 0.095f;
            float jumpHeight = getBoundsHeight() * 0.9f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            float takeOff = startDelay + 0.25f;

            // Only the shoes take the 0.15 s tweens; the legs go straight to ±150 over the rise.
            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(-150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(-150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            // With a 150 tall face the value is -7.5; the landing batch gives face 0 with the same
            // type.
            Tween.create(face, 1, 0.5f).
              from(-face.getHeight() * 0.05f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Lasts 0.6 * 0.5 = 0.3 s and passes the shoe's x as read when the jump is queued, not
            // when the tween starts.
            Tween.create(leftShoe, 0, 0.6f * 0.5f).
              from(leftShoe.getX()).
              setDelay(takeOff).
              start(tweens).
              setListener(new ShowGroupEndD(this));

            float landing = takeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(face, 1, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Lasts 0.4 * 0.5 = 0.2 s at landing, again with the x read when the jump is queued.
            Tween.create(leftShoe, 0, 0.4f * 0.5f).
              from(leftShoe.getX()).
              setDelay(landing).
              start(tweens).
              setListener(new HideGroupEndD(this));

            // The old nextActionTime plus 1.25 s.
            nextActionTime = landing + 0.5f + elapsedTime;
            break;
            }
          // Two tuck jumps timed like case 3: one sideways by ±jumpDistance and one back. Each has
          // its own pair of listeners, ShowGroupEndF and HideGroupEndF for the first and
          // ShowGroupEndE and HideGroupEndE for the second.
          case 4:
            {
            float startDelay = nextActionTime - elapsedTime;
            float kneeAngle = 45f + 45f - 20f;
            float crouchDepth = 0.095f * (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight());
            float jumpHeight = 0.9f * getBoundsHeight();
            // 1.5 times bodyWidth, so a bodyWidth of 120 gives 180.
            float jumpDistance = getBoundsWidth() * 1.5f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            float takeOff = startDelay + 0.25f;

            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            // jump sideways in a random direction
            Tween sideJump = Tween.create(root, 13, 2.0f * 0.5f);
            // sideJump is type 13 on root over 2.0 * 0.5 = 1.0 s, the whole rise and fall. Its
            // value is ±jumpDistance plus half of root's width: with jumpDistance 180 and a 60
            // wide root, that is -150 or 210. MathUtils.random(1) picks the sign with equal
            // chance.
            float halfWidth = root.getWidth() / 2.0f;
            sideJump.
              from((MathUtils.random(1) != 0 ? -jumpDistance : jumpDistance) + halfWidth).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(-150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(-150f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(face, 1, 0.5f).
              from(-face.getHeight() * 0.05f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            // Same 0.3 s shoe tween as in case 3, now with the F listener pair.
            Tween.create(leftShoe, 0, 0.6f * 0.5f).
              from(leftShoe.getX()).
              setDelay(takeOff).
              start(tweens).
              setListener(new ShowGroupEndF(this));

            float landing = takeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(face, 1, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 0, 0.4f * 0.5f).
              from(leftShoe.getX()).
              setDelay(landing).
              start(tweens).
              setListener(new HideGroupEndF(this));

            // secondStart = landing + 0.5, so the second crouch begins when the first landing
            // tweens end. Relative to startDelay s, the take-offs come at s + 0.25 and s + 1.5,
            // and the final landing batch at s + 2.0.
            float secondStart = landing + 0.5f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(secondStart).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(secondStart).
              setEasing(Interpolation.sineIn).
              start(tweens);

            // secondTakeOff = secondStart + 0.25, the end of the second crouch.
            float secondTakeOff = secondStart + 0.25f;

            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.5f).
              from(baseY + jumpHeight).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            // jump back to the middle
            Tween.create(root, 13, 2.0f * 0.5f).
              from(root.getWidth() / 2.0f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            // The second jump reuses the first jump's tuck values: legs ±150, arms ±90, face 5 %
            // down.
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(-150f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(150f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(150f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(-150f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-90f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(90f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-90f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(90f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(face, 1, 0.5f).
              from(-face.getHeight() * 0.05f).
              setDelay(secondTakeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 0, 0.6f * 0.5f).
              from(leftShoe.getX()).
              setDelay(secondTakeOff).
              start(tweens).
              setListener(new ShowGroupEndE(this));

            // secondLanding = secondTakeOff + 0.5.
            float secondLanding = secondTakeOff + 0.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(face, 1, 0.5f).
              from(0f).
              setDelay(secondLanding).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 0, 0.4f * 0.5f).
              from(leftShoe.getX()).
              setDelay(secondLanding).
              start(tweens).
              setListener(new HideGroupEndE(this));

            // The old nextActionTime plus 2.5 s, the length of both jumps.
            nextActionTime = secondLanding + 0.5f + elapsedTime;
            break;
            }
          // A slow jump: root's rise lasts 1.5 s instead of 0.5 s, the palms turn to ±90 with the
          // arms spread to ±90, and one leg bends during the first 0.3 s.
          case 5:
            {
            float startDelay = nextActionTime - elapsedTime;
            float kneeAngle = 45f + 45f - 20f;
            float crouchDepth = (leftUpperLeg.getHeight() + rightUpperLeg.getHeight() + leftShoe.getHeight()) * 0.095f;
            float jumpHeight = getBoundsHeight() * 0.9f;

            Tween.create(leftUpperLeg, 12, 0.25f).
              from(-45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.25f).
              from(45f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.25f).
              from(kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.25f).
              from(-kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftShoe, 12, 0.25f).
              from(45f - kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.25f).
              from(-45f + kneeAngle).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.25f).
              from(60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.25f).
              from(-60f).
              setDelay(startDelay).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(root, 1, 0.25f).
              from(baseY - crouchDepth).
              setDelay(startDelay).
              setEasing(Interpolation.sineIn).
              start(tweens);

            float takeOff = startDelay + 0.25f;

            Tween.create(leftShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightShoe, 12, 0.15f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            // MathUtils.random(1) picks the bending leg: the left goes to -60 and 120 or the right
            // to 60 and -120, and the other leg goes to 0.
            if (MathUtils.random(1) == 0)
              {
              Tween.create(leftUpperLeg, 12, 0.3f).
                from(-60f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(leftLowerLeg, 12, 0.3f).
                from(120f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(rightUpperLeg, 12, 0.3f).
                from(0f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(rightLowerLeg, 12, 0.3f).
                from(0f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              }
            else
              {
              Tween.create(leftUpperLeg, 12, 0.3f).
                from(0f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(leftLowerLeg, 12, 0.3f).
                from(0f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(rightUpperLeg, 12, 0.3f).
                from(60f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              Tween.create(rightLowerLeg, 12, 0.3f).
                from(-120f).
                setDelay(takeOff).
                setEasing(Interpolation.pow2).
                start(tweens);
              }
            // The same 0.9 × bodyHeight rise value as the other jumps, spread over 1.5 s.
            Tween.create(root, 1, 1.5f).
              from(baseY + jumpHeight).
              setDelay(takeOff).
              setEasing(Interpolation.pow2Out).
              start(tweens);
            Tween.create(leftPalm, 12, 1.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightPalm, 12, 1.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 1.5f).
              from(-90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 1.5f).
              from(90f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 1.5f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 1.5f).
              from(0f).
              setDelay(takeOff).
              setEasing(Interpolation.pow2).
              start(tweens);

            // landing = takeOff + 1.5, so nextActionTime grows by 0.25 + 1.5 + 0.5 = 2.25 s.
            float landing = takeOff + 1.5f;

            Tween.create(root, 1, 0.5f).
              from(baseY).
              setDelay(landing).
              setEasing(Interpolation.pow2In).
              start(tweens);
            Tween.create(leftUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerLeg, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftPalm, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightPalm, 12, 0.5f).
              from(0f).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftUpperArm, 12, 0.5f).
              from(-armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightUpperArm, 12, 0.5f).
              from(armAngle).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(leftLowerArm, 12, 0.5f).
              from(-armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);
            Tween.create(rightLowerArm, 12, 0.5f).
              from(armAngleNeg).
              setDelay(landing).
              setEasing(Interpolation.pow2).
              start(tweens);

            nextActionTime = landing + 0.5f + elapsedTime;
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
  public void onReset()
  {
  }

  @Override
  public void setScaleY(float delta)
  {
    root.setScaleY(delta);
  }

  /**
   * Each frame it reads delta from the game's current screen, advances the idle clock, calls
   * root.act, draws parts in sorted order, then advances tweens. tweens.update runs after drawing,
   * so whatever it changes this frame is first drawn on the next call.
   */
  @Override
  public void draw(Batch group)
  {
    // Stored once per frame and passed on, so tickAnimations and tweens.update use the same value.
    delta = game.getScreen().getDelta();
    if (animating)
      tickAnimations(delta);
    root.act();
    for (Object object : parts)
      {
      // parts is a raw list; an entry that is not a SceneActor fails here with ClassCastException.
      SceneActor image = (SceneActor)object;
      image.draw(group);
      }
    tweens.update(delta);
  }

  /**
   * When elapsedTime passes nextActionTime, both are reset to 0 and MathUtils.random(13) picks one
   * of 14 actions (codes 100 to 109 and 112 to 115). The returned milliseconds become the new
   * nextActionTime in seconds; for example 3500 becomes 3.5.
   */
  public void tickAnimations(float delta)
  {
    elapsedTime += delta;
    // Strictly greater: with both at 0, a zero delta picks nothing, and any positive delta picks
    // an action.
    if (elapsedTime > nextActionTime)
      {
      // Both are reset before the pick, so any overshoot is dropped and the new duration counts
      // from zero. A jump queued by setState afterwards measures its start delay on this fresh
      // clock.
      elapsedTime = 0;
      nextActionTime = 0;
      switch (MathUtils.random(13))
        {
        case 0:
          nextActionTime = handleEvent(100, null) / 1000f;
          break;
        case 1:
          nextActionTime = handleEvent(101, null) / 1000f;
          break;
        case 2:
          nextActionTime = handleEvent(102, null) / 1000f;
          break;
        case 3:
          nextActionTime = handleEvent(103, null) / 1000f;
          break;
        case 4:
          nextActionTime = handleEvent(104, null) / 1000f;
          break;
        case 5:
          nextActionTime = handleEvent(105, null) / 1000f;
          break;
        case 6:
          nextActionTime = handleEvent(106, null) / 1000f;
          break;
        case 7:
          nextActionTime = handleEvent(107, null) / 1000f;
          break;
        case 8:
          nextActionTime = handleEvent(108, null) / 1000f;
          break;
        case 9:
          nextActionTime = handleEvent(109, null) / 1000f;
          break;
        case 10:
          nextActionTime = handleEvent(112, null) / 1000f;
          break;
        case 11:
          nextActionTime = handleEvent(113, null) / 1000f;
          break;
        case 12:
          nextActionTime = handleEvent(114, null) / 1000f;
          break;
        case 13:
          nextActionTime = handleEvent(115, null) / 1000f;
          break;
        default:
          break;
        }
      }
  }

  /**
   * The same per-step work as draw without drawing, using the delta it is given instead of the
   * screen's.
   */
  @Override
  public void onTimeStep(float delta)
  {
    if (animating)
      tickAnimations(delta);
    root.act();
    tweens.update(delta);
  }

  @Override
  public int getState()
  {
    // Returns the constant 4 whatever setState was last called with.
    return 4;
  }
  @Override
  public float getAlpha()
  {
    // Appearance and size reads from here on come from root alone, not from the rest of the part
    // tree.
    return root.getAlpha();
  }
  @Override
  public Color getColor()
  {
    return root.getColor();
  }
  @Override
  public float getHeight()
  {
    return root.getHeight();
  }
  @Override
  public float getOriginX()
  {
    return root.getOriginX();
  }
  @Override
  public float getOriginY()
  {
    return root.getOriginY();
  }
  @Override
  public float getRotation()
  {
    return root.getRotation();
  }
  @Override
  public float getScaleX()
  {
    return root.getScaleX();
  }
  @Override
  public float getScaleY()
  {
    return root.getScaleY();
  }
  @Override
  public float getWidth()
  {
    return root.getWidth();
  }
  @Override
  public float getX()
  {
    return root.getX();
  }
  @Override
  public float getY()
  {
    return root.getY();
  }
  @Override
  public float getOffsetY()
  {
    // legHeight from load, the distance contains subtracts from root's y.
    return legHeight;
  }
  @Override
  public float getBoundsWidth()
  {
    // The hair width measured in load, used by contains, createFixture and the sideways jump
    // distance.
    return bodyWidth;
  }
  @Override
  public float getBoundsHeight()
  {
    // bodyHeight from load, used by contains, createFixture and the jump height in setState.
    return bodyHeight;
  }
  @Override
  public float getBodyOffsetY()
  {
    // headHeight from load, 1.19 times the torso height.
    return headHeight;
  }

  /**
   * Applied to each part in parts, unlike the root-only setters further down.
   */
  @Override
  public void setAlpha(float alpha)
  {
    for (Object object : parts)
      {
      SceneActor image = (SceneActor)object;
      image.setAlpha(alpha);
      }
  }

  /**
   * Tints each part in parts with the same four components.
   */
  @Override
  public void setColor(float red, float green, float blue, float alpha)
  {
    for (Object object : parts)
      {
      SceneActor image = (SceneActor)object;
      image.setColor(red, green, blue, alpha);
      }
  }
  @Override
  public void setColor(Color color)
  {
    // Same walk as the other setColor, with one Color for every part.
    for (Object object : parts)
      {
      SceneActor image = (SceneActor)object;
      image.setColor(color);
      }
  }
  /**
   * Origin, rotation and scale go to root only.
   */
  @Override
  public void setOrigin(float originX, float originY)
  {
    root.setOrigin(originX, originY);
  }
  @Override
  public void setRotation(float rotation)
  {
    root.setRotation(rotation);
  }
  @Override
  public void setScale(float scaleX, float scaleY)
  {
    root.setScale(scaleX, scaleY);
  }
  @Override
  public void setSize(float width, float height)
  {
  }
  /**
   * Moves root only. baseX and baseY, once setState has captured them, do not follow, so later
   * jumps are still computed from the old base.
   */
  @Override
  public void setX(float x)
  {
    root.setX(x);
  }
  @Override
  public void setY(float y)
  {
    // As with setX, a later jump's type 1 root tweens are still computed from the baseY captured
    // earlier, not from this new y.
    root.setY(y);
  }

}
