/*
 * Wraps a PatchItem built from a named patch and exposes it as a GameObject without a physics
 * body. load reads the name, position and optional size, save writes them back, and loadJson and
 * toJson pass these through JsonCodec. Every other override forwards to the patch, so load must
 * run before any of them, because the sprite field stays null until then.
 */
package com.TorroNia.entity;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class SpriteEntity extends GameObject
{
	PatchItem sprite;
	
	private String spriteName;
	
	public SpriteEntity(World world, TextureAtlas[] atlases, JsonValue data, ThemeVariant variant)
	{
		// 8 is the object type id of this entity
		super(8, world, atlases, data, variant);
	}

	@Override
	public int handleEvent(int id, Object data) 
	{
		return 0;
	}

	@Override
	public void createBody() {

	}
	
	@Override
	public void setWidth(float delta) 
	{
		sprite.setWidth(delta);
	}

	@Override
	public void setPosition2(float x, float y) 
	{
		sprite.setPosition2(x,  y);
	}
	
	@Override
	public void load(JsonValue data) 
	{
		super.load(data);
		// A missing "name" makes getRequiredString throw, because index -1 reaches ArrayList.get.
		spriteName = data.getRequiredString("name");
		sprite = new PatchItem(getPatch(spriteName));
		// The origin is centred on the patch's initial size, taken before the optional resize
		// below, so a later resize does not recompute it here.
		sprite.setOrigin(sprite.getWidth()/2,  sprite.getHeight()/2);
		
		// Absent coordinates fall back to 0, placing the patch at the origin.
		sprite.setPosition2(data.getFloat("x", 0.0f),  data.getFloat("y", 0.0f));
		
		// Width guards both reads; a document with a width but no height throws from
		// getRequiredFloat.
		if(data.has("width"))
		{
			sprite.setSize(data.getRequiredFloat("width"), data.getRequiredFloat("height"));
		}
	}

	@Override
	public void loadJson(String data) 
	{
		JsonCodec codec = new JsonCodec();
		JsonValue json = codec.parseJson(data);
		load(json);
	}

	@Override
	public boolean contains(Vector3 point) 
	{
		return sprite.contains(point);
	}

	/**
	 * Writes name, position and size, which is exactly what load reads, so a save followed by a
	 * load reproduces the patch's place and size. Rotation, scale, colour and origin are not
	 * written by this method.
	 */
	@Override
	public JsonValue save()
	{
		JsonValue data = super.save();
		data.putString("name", spriteName);
		data.putFloat("x", sprite.getX());
		data.putFloat("y", sprite.getY());
		data.putFloat("width", sprite.getWidth());
		data.putFloat("height", sprite.getHeight());
		return data;
	}

	@Override
	public void createFixture() {

	}

	@Override
	public void setHeight(float delta) 
	{
		sprite.setHeight(delta);
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	/**
	 * Returns null: this entity has no physics body, and createBody and createFixture add none.
	 */
	@Override
	public Body getBody() {
		return null;
	}

	@Override
	public void setScaleX(float delta) 
	{
		sprite.setScaleX(delta);
	}

	@Override
	public void onReset() {

	}

	public void onResume() {

	}

	@Override
	public void setScaleY(float delta) 
	{
		sprite.setScaleY(delta);
	}
	
	@Override
	public void draw(Batch batch) 
	{
		sprite.draw(batch);
	}

	@Override
	public float getAlpha() {
		return sprite.getAlpha();
	}

	@Override
	public Color getColor() {
		return sprite.getColor();
	}

	@Override
	public float getHeight() {
		return sprite.getHeight();
	}

	@Override
	public float getOriginX() {
		return sprite.getOriginX();
	}

	@Override
	public float getOriginY() {
		return sprite.getOriginY();
	}

	@Override
	public float getRotation() {
		return sprite.getRotation();
	}

	@Override
	public float getScaleX() {
		return sprite.getScaleX();
	}

	@Override
	public float getScaleY() {
		return sprite.getScaleY();
	}

	@Override
	public float getWidth() {
		return sprite.getWidth();
	}

	@Override
	public float getX() {
		return sprite.getX();
	}

	@Override
	public float getY() {
		return sprite.getY();
	}

	@Override
	public void setAlpha(float alpha) {
		sprite.setAlpha(alpha);
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		sprite.setColor(r, g, b, a);
	}

	@Override
	public void setColor(Color color) {
		sprite.setColor(color);
	}

	@Override
	public void setOrigin(float originX, float originY) {
		sprite.setOrigin(originX, originY);
	}

	@Override
	public void setRotation(float rotation) {
		sprite.setRotation(rotation);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		sprite.setScale(scaleX, scaleY);
	}

	@Override
	public void setSize(float width, float height) {
		sprite.setSize(width, height);
	}

	@Override
	public void setX(float x) {
		sprite.setX(x);
	}

	@Override
	public void setY(float y) {
		sprite.setY(y);
	}

}
