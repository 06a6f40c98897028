/*
 * A placeable level object that fires shots while something overlaps its trigger area. load sets
 * every field, builds the sprites, lays them out with place, and then creates the bodies and
 * fixtures, so the other methods rely on it having run. Each draw call advances a shot timer. When
 * triggered, it launches a kinematic shot body along the current barrel angle. It then steps to
 * the next angle and advances the timers and tweens that remove shots and turn the barrel.
 * getValue and applyDepth expose the firing parameters by index, and save writes only values that
 * differ from load's defaults.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.BubbleEscape.gameplay.LevelEditorScreen;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.GeometryUtil;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.timer.TimerManager;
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
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class Cannon
  extends GameObject
{
  SpriteItem base;
  SpriteGrid barrel;
  public Fixture triggerFixture;
  Body barrelBody;
  /**
   * Muzzle in unrotated pixel coordinates, at the barrel's far end and vertical center; draw
   * rotates it about the barrel pivot when firing.
   */
  Vector2 muzzle;
  /**
   * Owns the physics body kept in body; its position and size are the cannon's position and size.
   */
  StaticBox triggerArea;
  SpriteItem editorOverlay;
  /**
   * Shot angles in degrees as Integer, relative to rotation; draw cycles through them with
   * angleIndex.
   */
  ArrayList shotAngles;
  TweenManager tweens;
  TimerManager timers;
  /**
   * Set and cleared by handleEvent and CannonContactListener; draw launches shots only while it is
   * true.
   */
  boolean triggered;
  BubbleEscapeGame game;
  /**
   * Live shot sprites; each sprite's user data is its Box2D body.
   */
  ArrayList shots;
  private int rotation;
  private int shotDistance;
  private int shotCount;
  private int angleIndex;
  /**
   * Seconds accumulated toward the next firing slot.
   */
  private float elapsed;
  /**
   * Seconds a shot takes to cover shotDistance, and also how long it lives.
   */
  private float shotTime;
  private float shotGap;
  /**
   * Extra seconds before the first slot, applied only through the starting value of elapsed.
   */
  private float delay;
  private float delta;
  
  public Cannon(World world, TextureAtlas[] atlases, JsonValue params, ThemeVariant theme)
  {
    super(12, world, atlases, params, theme);
  }
  
  public Cannon(World world, TextureAtlas[] atlases, String json, ThemeVariant theme)
  {
    super(12, world, atlases, json, theme);
  }
  
  /**
   * The base is centered on the area's origin x and sits on the area's bottom. The barrel pivot
   * lands on the center of the base's top edge, and the muzzle is at the barrel's far end.
   */
  private void place(float x, float y)
  {
    triggerArea.setPosition2(x, y);
    base.setPosition2(triggerArea.getX() + triggerArea.getOriginX() - base.getWidth() / 2.0F, triggerArea.getY());
    barrel.setPosition2(base.getX() + (base.getWidth() - barrel.getHeight()) / 2.0F, base.getY() + base.getHeight() - barrel.getHeight() / 2.0F);
    muzzle.set(barrel.getX() + barrel.getWidth(), barrel.getY() + barrel.getHeight() / 2.0F);
    if (editorOverlay != null) {
      editorOverlay.setPosition2(triggerArea.getX(), triggerArea.getY());
    }
  }
  
  private void applyRotation(int newRotation)
  {
    rotation = newRotation;
    // Rotating the base is skipped only when both the new and current angles are zero.
    if ((rotation != 0) || (base.getRotation() != 0.0F))
    {
      base.setRotation(rotation);
      if (editorOverlay != null) {
        editorOverlay.setRotation(rotation);
      }
    }
    // Needs at least one shot angle; for example, rot 30 with A0 of 90 gives the barrel 120
    // degrees.
    barrel.setRotation(rotation + ((Integer)shotAngles.get(0)).intValue());
  }
  
  @Override
  public float getValue(int index)
  {
    // Index 0 is shotDistance in pixels, and 1 to 3 are shotTime, shotGap and delay in
    // milliseconds. Index 4 is shotCount and 5 + j is angle j; any other index returns 0.
    float value = 0.0F;
    switch (index)
    {
    case 0: 
      value = shotDistance;
      break;
    case 1: 
      value = shotTime * 1000.0F;
      break;
    case 2: 
      value = shotGap * 1000.0F;
      break;
    case 3: 
      value = delay * 1000.0F;
      break;
    case 4: 
      value = shotCount;
      break;
    default: 
      // indices from 5 on are the shot angles
      for (int j = 0; j < shotCount; j++) {
        if (index == 5 + j)
        {
          value = ((Integer)shotAngles.get(j)).intValue();
          break;
        }
      }
    }
    return value;
  }
  
  @Override
  public int handleEvent(int type, Object contactObject)
  {
    // For type 0, the trigger fixture raises triggered and any other fixture returns 1. For type
    // 1, only the trigger fixture clears it, and other types return 0.
    int result = 0;
    switch (type)
    {
    case 0: 
      if (!((Fixture)contactObject).equals(triggerFixture)) {
        result = 1;
      } else {
        triggered = true;
      }
      break;
    case 1: 
      if (((Fixture)contactObject).equals(triggerFixture)) {
        triggered = false;
      }
      break;
    default: 
      break;
    }
    return result;
  }
  
  @Override
  public void createBody()
  {
    BodyDef bodyDef = new BodyDef();
    triggerArea.createBody();
    body = triggerArea.getBody();
    bodyDef.type = BodyDef.BodyType.StaticBody;
    // The barrel gets its own static body at the barrel pivot, converting pixels to metres at 100
    // pixels per metre.
    bodyDef.position.set((barrel.getX() + barrel.getOriginX()) * 0.01F, (barrel.getY() + barrel.getOriginY()) * 0.01F);
    
    barrelBody = world.createBody(bodyDef);
  }
  
  @Override
  public void setWidth(float width)
  {
    // Computed before resizing because it needs the old width. Moving x left by half the change
    // keeps the center still, e.g. width 100 to 140 gives offset 20.
    float offset = (width - triggerArea.getWidth()) / 2.0F;
    triggerArea.setWidth(width);
    triggerArea.setOrigin(triggerArea.getWidth() / 2.0F, triggerArea.getOriginY());
    if (editorOverlay != null)
    {
      editorOverlay.setWidth(width);
      editorOverlay.setOrigin(triggerArea.getOriginX(), triggerArea.getOriginY());
    }
    place(getX() - offset, getY());
  }
  
  @Override
  public void setPosition2(float x, float y)
  {
    place(x, y);
  }
  
  @Override
  public void applyDepth(float value, int index)
  {
    // Inverse of getValue: milliseconds become seconds again, and distances, counts and angles are
    // truncated to int.
    switch (index)
    {
    case 0: 
      shotDistance = ((int)value);
      break;
    case 1: 
      shotTime = (value / 1000.0F);
      break;
    case 2: 
      shotGap = (value / 1000.0F);
      break;
    case 3: 
      delay = (value / 1000.0F);
      break;
    case 4: 
      // Counts of zero or less are ignored. New slots default to 90, matching load and save.
      if (value > 0.0F)
      {
        shotCount = ((int)value);
        while (shotAngles.size() > shotCount) {
          shotAngles.remove(shotAngles.size() - 1);
        }
        while (shotAngles.size() < shotCount) {
          shotAngles.add(Integer.valueOf(90));
        }
        // Keeps angleIndex inside the shortened list so draw never reads past its end.
        if (angleIndex >= shotCount) {
          angleIndex = 0;
        }
      }
      break;
    }
    // Indices 0 to 4 never match here; angle indices beyond shotCount are ignored.
    for (int j = 0; j < shotCount; j++) {
      if (index == 5 + j)
      {
        shotAngles.set(j, (int)value);
        break;
      }
    }
  }
  
  @Override
  public void load(JsonValue params)
  {
    super.load(params);
    // save drops a zIndex of 1, so a stored 0 or a missing value comes back as 1.
    if (zIndex == 0) {
      zIndex = 1;
    }
    // The running application listener supplies the screen, the delta, the shot sound and its
    // volume.
    game = ((BubbleEscapeGame)Gdx.app.getApplicationListener());
    base = new SpriteItem(findRegion("canonbase"));
    triggerArea = new StaticBox(world, atlases, new JsonValue(), theme);
    // Defaults to twice the base's width and three times its height.
    triggerArea.setSize(params.getFloat("width", base.getWidth() * 2.0F), params.getFloat("height", base.getHeight() * 3.0F));
    // The origin's height equals the base's height, which is the base's top edge, where place puts
    // the barrel pivot.
    triggerArea.setOrigin(triggerArea.getWidth() / 2.0F, base.getHeight());
    // the trigger area is only shown in the level editor
    if (game.getScreen().getClass().equals(LevelEditorScreen.class))
    {
      editorOverlay = new SpriteItem(findRegion("whitebox"));
      editorOverlay.setSize(triggerArea.getWidth(), triggerArea.getHeight());
      editorOverlay.setOrigin(triggerArea.getOriginX(), triggerArea.getOriginY());
      editorOverlay.setAlpha(0.05F);
    }
    base.setOrigin(base.getWidth() / 2.0F, base.getHeight());
    barrel = new SpriteGridBuilder(findRegion("canonbody")).addColumn(73, 47).build();
    // The barrel pivots about its rear end, half its height up.
    barrel.setOrigin(barrel.getHeight() / 2.0F, barrel.getHeight() / 2.0F);
    muzzle = new Vector2();
    place(params.getFloat("x", 300.0F), params.getFloat("y", 200.0F));
    
    rotation = params.getInt("rot", 0);
    shotTime = params.getFloat("shotT", 0.5F);
    shotGap = params.getFloat("shotG", 3.0F);
    delay = params.getFloat("delay", 0.0F);
    // Default travel is twice the base's width; save compares against the same expression.
    shotDistance = params.getInt("shotD", (int)(base.getWidth() * 2.0F));
    shotCount = params.getInt("shotA", 1);
    shotAngles = new ArrayList();
    int j = 0;
    int angle = 0;
    while (j < shotCount)
    {
      // Angles are read from A0, A1 and so on, each defaulting to 90.
      angle = params.getInt("A" + j, 90);
      shotAngles.add(Integer.valueOf(angle));
      j++;
    }
    // Must come after shotAngles is filled, and before createFixture, which reads the barrel
    // rotation.
    applyRotation(rotation);
    
    angleIndex = 0;
    // The first slot comes 0.75 s plus delay after load. With shotGap 3 and delay 0, elapsed
    // starts at 2.25 and passes 3 after 0.75 s.
    elapsed = (shotGap - 0.75F - delay);
    
    // createBody must run first because createFixture uses body and barrelBody.
    createBody();
    createFixture();
    
    timers = new TimerManager();
    tweens = new TweenManager();
    shots = new ArrayList();
    triggered = false;
  }
  
  @Override
  public void loadJson(String json)
  {
    load(new JsonCodec().parseJson(json));
  }
  
  @Override
  public boolean contains(Vector3 point)
  {
    // Hit testing uses the base sprite, not the trigger area.
    return HitTest.containsPoint(base, point);
  }
  
  @Override
  public JsonValue save()
  {
    JsonValue params = super.save();
    // Position and size are always written. The other keys appear only when they differ from
    // load's defaults, which fill them back in.
    params.putFloat("x", triggerArea.getX());
    params.putFloat("y", triggerArea.getY());
    params.putFloat("width", triggerArea.getWidth());
    params.putFloat("height", triggerArea.getHeight());
    if (rotation != 0) {
      params.putInt("rot", rotation);
    }
    if (shotTime != 0.5F) {
      params.putFloat("shotT", shotTime);
    }
    if (shotGap != 3.0F) {
      params.putFloat("shotG", shotGap);
    }
    if (delay > 0.0F) {
      params.putFloat("delay", delay);
    }
    if (shotDistance != (int)(base.getWidth() * 2.0F)) {
      params.putInt("shotD", shotDistance);
    }
    if (shotCount > 1) {
      params.putInt("shotA", shotCount);
    }
    // Each angle other than 90 is written under A plus its index.
    for (int j = 0; j < shotAngles.size(); j++)
    {
      int angle = ((Integer)shotAngles.get(j)).intValue();
      if (angle != 90) {
        params.putInt("A" + j, angle);
      }
    }
    if (params.getInt("zIndex", 0) == 1) {
      params.remove("zIndex");
    }
    return params;
  }
  
  @Override
  public void createFixture()
  {
    FixtureDef fixtureDef = new FixtureDef();
    

    triggerArea.createFixture();
    

    triggerFixture = triggerArea.fixture;
    // Routes the trigger's contacts to CannonContactListener and ContactDisabler, tagged with this
    // cannon and its type.
    triggerFixture.setUserData(new CollisionBody(this, type, new CannonContactListener(this), new ContactDisabler(this)));
    


    // the base and the pivot circle sit on the trigger area's body
    PolygonShape baseShape = new PolygonShape();
    // The box's center is half the base height below the body origin, so the box extends downward
    // from the origin by the base's full height.
    baseShape.setAsBox(base.getWidth() * 0.01F / 2.0F, base.getHeight() * 0.01F / 2.0F, new Vector2(0.0F, -(base.getHeight() / 2.0F) * 0.01F), 0.0F);
    fixtureDef.shape = baseShape;
    fixtureDef.density = 1.0F;
    fixtureDef.friction = 0.25F;
    fixtureDef.restitution = 0.25F;
    body.createFixture(fixtureDef);
    baseShape.dispose();
    // Turns the trigger body, carrying the base box and trigger fixture, by the cannon rotation in
    // radians.
    body.setTransform(body.getPosition(), rotation * MathUtils.degreesToRadians);
    

    CircleShape pivotShape = new CircleShape();
    // The circle is centered on the body origin and reuses the base's density, friction and
    // restitution.
    pivotShape.setRadius(barrel.getHeight() / 2.0F * 0.01F);
    fixtureDef.shape = pivotShape;
    body.createFixture(fixtureDef);
    pivotShape.dispose();
    

    // the barrel gets its own body so it can be turned between shots
    PolygonShape barrelShape = new PolygonShape();
    // Its length is the barrel width past the pivot and its half height is 0.125 m. Its center
    // sits half that length along x, so the box starts at the barrel body's origin.
    barrelShape.setAsBox((barrel.getWidth() - barrel.getOriginX()) * 0.01F / 2.0F, 0.125F, new Vector2((barrel.getWidth() - barrel.getOriginX()) * 0.01F / 2.0F, 0.0F), 0.0F);
    fixtureDef.shape = barrelShape;
    fixtureDef.density = 1.0F;
    fixtureDef.friction = 0.25F;
    fixtureDef.restitution = 0.25F;
    barrelBody.createFixture(fixtureDef);
    barrelShape.dispose();
    barrelBody.setTransform(barrelBody.getPosition(), barrel.getRotation() * MathUtils.degreesToRadians);
  }
  
  @Override
  public void setHeight(float height)
  {
    triggerArea.setHeight(height);
    if (editorOverlay != null) {
      editorOverlay.setHeight(height);
    }
  }
  
  @Override
  public String toJson()
  {
    return save().toJson();
  }
  
  @Override
  public Body getBody()
  {
    return body;
  }
  
  @Override
  public void setScaleX(float amount) {}
  
  @Override
  public void destroy()
  {
    super.destroy();
    // Each shot body is reached through its sprite's user data; barrelBody is nulled afterward, so
    // a second call skips it.
    for (SpriteItem shot : (ArrayList<SpriteItem>)shots) {
      world.destroyBody((Body)shot.getUserData());
    }
    shots.clear();
    if (barrelBody != null)
    {
      barrelBody.setUserData(null);
      world.destroyBody(barrelBody);
    }
    barrelBody = null;
  }
  
  @Override
  public void setScaleY(float amount) {}
  
  @Override
  public void draw(Batch batch)
  {
    // Timing follows the screen's frame delta, so firing only advances while draw is called.
    delta = game.getScreen().getDelta();
    

    // fire once per shot gap while something is inside the trigger area
    elapsed += delta;
    if (elapsed > shotGap)
    {
      // Subtracting instead of resetting keeps leftover time, so slots stay shotGap apart despite
      // uneven frames.
      elapsed -= shotGap;
      if (triggered)
      {
        SpriteItem shot = new SpriteItem(findRegion("canonshot"));
        shot.setOrigin(shot.getWidth() / 2.0F, shot.getHeight() / 2.0F);
        Vector2 pivot = new Vector2(barrel.getX() + barrel.getOriginX(), barrel.getY() + barrel.getOriginY());
        // The muzzle and a point shotDistance further along x are rotated about the pivot by the
        // same angle, which puts both ends on the barrel's current line.
        Vector2 start = GeometryUtil.rotateAround(muzzle, pivot, rotation + ((Integer)shotAngles.get(angleIndex)).intValue());
        Vector2 target = new Vector2(muzzle.x + shotDistance, muzzle.y);
        Vector2 end = GeometryUtil.rotateAround(target, pivot, rotation + ((Integer)shotAngles.get(angleIndex)).intValue());
        // Displacement in metres divided by shotTime covers it in shotTime seconds, e.g. 200 px in
        // 0.5 s gives 2 m / 0.5 s = 4 m/s.
        Vector2 velocity = new Vector2((end.x - start.x) * 0.01F / shotTime, (end.y - start.y) * 0.01F / shotTime);
        BodyDef bodyDef = new BodyDef();
        // A kinematic body follows its set velocity and is unaffected by gravity or collisions.
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        bodyDef.position.set(start.x * 0.01F, start.y * 0.01F);
        Body shotBody = world.createBody(bodyDef);
        CircleShape shotShape = new CircleShape();
        shotShape.setRadius(0.13499999F);
        Fixture shotFixture = shotBody.createFixture(shotShape, 1.0F);
        shotShape.dispose();
        
        shotFixture.setUserData(new CollisionBody(this, type, new ContactEventHandler(this)));
        
        shot.setUserData(shotBody);
        
        shotBody.setLinearVelocity(velocity);
        
        shots.add(shot);
        
        // removes the shot once it has travelled its full distance
        DropBodyRemover remover = new DropBodyRemover(this);
        remover.tag = shot;
        
        // Fires when the shot reaches its end point.
        timers.addDelayed(remover, shotTime);
        
        game.scene.canonShot.play(game.soundVolume);
        
        // recoil of the barrel
        Tween.create(barrel, 4, 0.025F).from2(barrel.sprite.getWidth()).from(barrel.sprite.getWidth() - 15.0F).repeat(1).setYoyo(true).setRepeatDuration(0.5F).setEasing(Interpolation.pow2)
        

          .start(tweens);
      }
      // The angle advances every slot, fired or not, and wraps to 0 after the last.
      angleIndex += 1;
      if (angleIndex >= shotCount) {
        angleIndex = 0;
      }
      // turn the barrel to the next shot angle
      Tween.create(barrelBody, 1, shotGap - shotTime).setDelay(shotTime).from((((Integer)shotAngles.get(angleIndex)).intValue() + rotation) * 
      

        MathUtils.degreesToRadians).setEasing(Interpolation.pow2Out).start(tweens);
    }
    if (enabled)
    {
      barrel.setRotation(barrelBody.getAngle() * MathUtils.radiansToDegrees);
      for (SpriteItem shot : (ArrayList<SpriteItem>)shots)
      {
        Body shotBody = (Body)shot.getUserData();
        // Metres times 100 give pixels, and subtracting the origin centers the sprite on its body.
        shot.setPosition2(shotBody.getPosition().x * 100.0F - shot.getOriginX(), shotBody.getPosition().y * 100.0F - shot.getOriginY());
        

        // Shots are drawn first, so they sit behind the overlay, base and barrel.
        shot.draw(batch);
      }
    }
    if (editorOverlay != null) {
      editorOverlay.draw(batch);
    }
    base.draw(batch);
    barrel.draw(batch);
    

    // Timers and tweens advance after drawing, so a removed shot or turned barrel shows on the
    // next frame.
    timers.update(delta);
    tweens.update(delta);
  }
  
  @Override
  public float getAlpha()
  {
    // Alpha, color and scale read and change only the base sprite.
    return base.getAlpha();
  }
  
  @Override
  public Color getColor()
  {
    return base.getColor();
  }
  
  @Override
  public float getHeight()
  {
    // Size, origin and position come from the trigger area.
    return triggerArea.getHeight();
  }
  
  @Override
  public float getOriginX()
  {
    return triggerArea.getOriginX();
  }
  
  @Override
  public float getOriginY()
  {
    return triggerArea.getOriginY();
  }
  
  @Override
  public float getRotation()
  {
    return rotation;
  }
  
  @Override
  public float getScaleX()
  {
    return base.getScaleX();
  }
  
  @Override
  public float getScaleY()
  {
    return base.getScaleY();
  }
  
  @Override
  public float getWidth()
  {
    return triggerArea.getWidth();
  }
  
  @Override
  public float getX()
  {
    return triggerArea.getX();
  }
  
  @Override
  public float getY()
  {
    return triggerArea.getY();
  }
  
  @Override
  public void setAlpha(float alpha)
  {
    base.setAlpha(alpha);
  }
  
  @Override
  public void setColor(float r, float g, float b, float a)
  {
    base.setColor(r, g, b, a);
  }
  
  @Override
  public void setColor(Color color)
  {
    base.setColor(color);
  }
  
  @Override
  public void setOrigin(float originX, float originY) {}
  
  @Override
  public void setRotation(float degrees)
  {
    // Degrees are truncated, e.g. 45.9 becomes 45.
    applyRotation((int)degrees);
  }
  
  @Override
  public void setScale(float scaleX, float scaleY) {}
  
  @Override
  public void setSize(float width, float height)
  {
    // Uses the same center-keeping shift as setWidth; the area's origin y stays at the base's
    // height.
    float offset = (width - triggerArea.getWidth()) / 2.0F;
    triggerArea.setSize(width, height);
    triggerArea.setOrigin(triggerArea.getWidth() / 2.0F, triggerArea.getOriginY());
    if (editorOverlay != null)
    {
      editorOverlay.setSize(width, height);
      editorOverlay.setOrigin(triggerArea.getOriginX(), triggerArea.getOriginY());
    }
    place(getX() - offset, getY());
  }
  
  @Override
  public void setX(float x)
  {
    place(x, getY());
  }
  
  @Override
  public void setY(float y)
  {
    place(getX(), y);
  }
}
