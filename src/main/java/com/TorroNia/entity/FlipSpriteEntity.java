/*
 * Wraps one atlas region in a SpriteItem and exposes it as a GameObject with no physics body,
 * adding two flip flags that can be read and set by axis index. load builds the sprite from JSON
 * fields and must run before any other method, since the sprite field stays null until then and
 * every delegating getter and setter dereferences it. save writes the same fields back so load can
 * rebuild the sprite, and loadJson and toJson wrap these two through JsonCodec. The flip flags
 * live in this class and are pushed to the sprite together whenever either one changes.
 */
package com.TorroNia.entity;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class FlipSpriteEntity extends GameObject 
{
	SpriteItem sprite;
	
	/**
	 * Both flags are passed to setFlip as a pair, so changing one axis keeps the other axis as it
	 * was.
	 */
	boolean flipX;
	boolean flipY;
	
	private String spriteName;
	
	public FlipSpriteEntity(World world, TextureAtlas[] atlases, JsonValue data, ThemeVariant variant)
	{
		// 2 is the object type id of this entity
		super(2, world, atlases, data, variant);
	}

	/**
	 * Reports a flip flag as 1 or 0: index 0 is x, index 1 is y, and any other index gives 0, the
	 * same as an unflipped axis.
	 */
	@Override
	public float getValue(int flipIndex)
	{
		switch(flipIndex)
		{
			case 0: // flip on x axis
				return flipX?1.0f:0.0f;
				
			case 1: // flip on y axis
				return flipY?1.0f:0.0f;
		}
		
		return 0.0f;
	}
	
	@Override
	public int handleEvent(int id, Object data) 
	{
		return 0;
	}

	@Override
	public void createBody() {

	}

	/**
	 * Treats flipVal as a threshold: below 1 clears the flag and 1 or more sets it, so 0.4 gives
	 * false while 1.0 or 2 give true; any other index changes nothing.
	 */
	@Override
	public void applyDepth(float flipVal, int flipIndex) {
		switch(flipIndex)
		{
			case 0: // flip on x axis
				if(flipVal < 1)
				{
					// flip off
					flipX = false;
				}
				else
				{
					// flip on
					flipX = true;
				}
				sprite.setFlip(flipX, flipY);
				break;
				
			case 1: // flip on y axis
				if(flipVal < 1)
				{
					// flip off
					flipY = false;
				}
				else
				{
					// flip on
					flipY = true;
				}
				sprite.setFlip(flipX, flipY);
				break;
		}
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
	public void load(JsonValue data) {
		super.load(data);
		// A missing "name" makes getRequiredString throw, because index -1 reaches ArrayList.get,
		// so this key is mandatory.
		spriteName = data.getRequiredString("name");
		sprite = new SpriteItem(findRegion(spriteName));
		// The origin is centred on the region's own size, taken before the optional resize below.
		sprite.setOrigin(sprite.getWidth()/2,  sprite.getHeight()/2);
		
		sprite.setPosition2(data.getFloat("x", 0.0f),  data.getFloat("y", 0.0f));
		
		flipX = data.getBoolean("flipX", false);
		flipY = data.getBoolean("flipY", false);
		
		sprite.setFlip(flipX, flipY);
		
		// Only "width" is tested; once it is present, "height" must be present too or
		// getRequiredFloat throws.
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
		return HitTest.containsPoint(sprite, point);
	}

	/**
	 * Flip keys are written only when true; load defaults absent ones to false, so a reload gives
	 * the same flags.
	 */
	@Override
	public JsonValue save()
	{
		JsonValue data = super.save();
		data.putString("name", spriteName);
		data.putFloat("x", sprite.getX());
		data.putFloat("y", sprite.getY());
		// Size is always written, so a reloaded sprite always takes the resize branch in load.
		data.putFloat("width", sprite.getWidth());
		data.putFloat("height", sprite.getHeight());
		if(flipX)
			data.putBoolean("flipX", flipX);
		if(flipY)
			data.putBoolean("flipY", flipY);
		return data;
	}

	@Override
	public void createFixture() {

	}

	@Override
	public void setHeight(float delta) {
		sprite.setHeight(delta);
	}

	@Override
	public String toJson() {
		return save().toJson();
	}

	/**
	 * Returns null because this entity has no physics body, and createBody and createFixture add
	 * none.
	 */
	@Override
	public Body getBody() {
		return null;
	}

	@Override
	public void setScaleX(float delta) {
		sprite.setScaleX(delta);
	}

	@Override
	public void onReset() {

	}

	public void onResume() {

	}

	@Override
	public void setScaleY(float delta) {
		sprite.setScaleY(delta);
	}

	@Override
	public void draw(Batch batch) {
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
