/*
 * A do-nothing GameObject of type -1. Each method it overrides either returns 0, false or null or
 * has an empty body, so it can fill a slot where an entity is expected without drawing, colliding
 * or being touched.
 */
package com.TorroNia.entity;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class NullEntity extends GameObject {

  public NullEntity(World world, TextureAtlas[] atlases, JsonValue props, ThemeVariant theme) {
    // props still passes through GameObject.load, so it must be non-null, and it can set zIndex
    // and subtype.
    super(-1, world, atlases, props, theme);
  }
  @Override
  public float getAlpha() {
    return 0;
  }
  @Override
  public float getOriginX() {
    return 0;
  }
  @Override
  public float getOriginY() {
    return 0;
  }

  @Override
  public float getRotation() {
    return 0;
  }

  @Override
  public float getScaleX() {
    // Scale reads 0, not 1, so callers that multiply by it get zero size.
    return 0;
  }

  @Override
  public float getScaleY() {
    return 0;
  }

  @Override
  public float getX() {
    return 0;
  }

  @Override
  public float getY() {
    return 0;
  }

  @Override
  public float getWidth() {
    return 0;
  }

  @Override
  public float getHeight() {
    return 0;
  }

  @Override
  public void createFixture() {

  }

  @Override
  public Body getBody() {
    return null;
  }

  @Override
  public void createBody() {

  }

  @Override
  public int handleEvent(int eventCode, Object arg) {
    return 0;
  }

  @Override
  public Color getColor() {
    // Callers get null here, not a default colour.
    return null;
  }

  @Override
  public void loadJson(String json) {

  }

  @Override
  public boolean contains(Vector3 i) {
    // No point is ever inside it, so touch tests never pick it.
    return false;
  }

  @Override
  public void draw(Batch batch) {

  }

  @Override
  public void onReset() {

  }

  /**
   * Left empty, so destroy leaves the world alone even if body was assigned.
   */
  @Override
  public void destroyBody() {

  }

  @Override
  public void setScaleX(float depth) {

  }

  @Override
  public void setAlpha(float alpha) {

  }

  @Override
  public void setColor(float r, float g, float b, float a) {

  }

  @Override
  public void setColor(Color c) {

  }

  @Override
  public void setOrigin(float x2, float y2) {

  }

  @Override
  public void setRotation(float degrees) {

  }

  @Override
  public void setScaleY(float scaleXY) {

  }

  @Override
  public void setScale(float scaleX, float scaleY) {

  }

  @Override
  public void setSize(float width, float height) {

  }

  @Override
  public void setWidth(float width) {

  }

  @Override
  public void setPosition2(float x, float y) {

  }

  @Override
  public void setX(float x) {

  }

  @Override
  public void setY(float y) {

  }

  @Override
  public void setHeight(float height) {

  }

  @Override
  public String toJson() {
    // Has no JSON form; loadJson likewise ignores its input.
    return null;
  }
}
