/*
 * Draws a stretchable box whose position and size live in one Rectangle, which draw, the getters
 * and hit testing all share.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Stretchable box drawn from the atlas region "smallwhitebox" into bounds. Scale, origin and
 * rotation setters do nothing; the scale getters return 1 and the others 0, so tweens on those properties have no
 * visible effect.
 */
public class NinePatchActor implements SceneActor {
	/**
	 * Holds x, y, width and height; since no scale or origin applies, this is both the drawn area
	 * and the touch area.
	 */
	public Rectangle bounds = new Rectangle();
	public NinePatch patch;
	public TouchListener listener = null;
	public ActorFilter filter = null;
	public Object userData;

	String name = null;
	int tag = -1;
	int index = -1;
	int repeat = 0;
	boolean touchable = false;
	boolean visible = true;
	float originX = 0;
	float originY = 0;
	float rotation = 0;
	
	public NinePatchActor(Color color, TextureAtlas sprite) {
		// Each instance builds its own NinePatch from the atlas, so a color set on one box does
		// not affect another.
		patch = sprite.createPatch("smallwhitebox");
		patch.setColor(color);
	}
	
	public NinePatchActor(TextureAtlas sprite) {
		// Keeps the patch's default color.
		patch = sprite.createPatch("smallwhitebox");
	}

	@Override
	public float getValue(int i) {
		return 0;
	}

	@Override
	public void setWidth(float width) {
		bounds.width = width;
	}

	@Override
	public void setPosition2(float x, float y) {
		bounds.x = x;
		bounds.y = y;
	}

	@Override
	public void applyDepth(float depth, int mode) {
		
	}

	@Override
	public void setTouchable(boolean value) {
		this.touchable = value;
	}

	@Override
	public boolean contains(Vector3 touchPoint) {
		return HitTest.containsPoint(bounds, touchPoint);
	}

	@Override
	public void setHeight(float height) {
		bounds.height = height;
	}

	@Override
	public void setScaleX(float scaleX) {
	}

	@Override
	public void setScaleY(float scaleY) {
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void draw(Batch batch) {
		// The patch is stretched to the full bounds, and its color, including any alpha set
		// through setAlpha, tints the drawing.
		patch.draw(batch, bounds.x, bounds.y, bounds.width, bounds.height);
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public TouchListener getListener() {
		return listener;
	}

	@Override
	public int getRepeat() {
		return repeat;
	}

	@Override
	public void setRepeat(int count) {
		repeat = count;
	}

	@Override
	public float getAlpha() {
		// Alpha and color live only in the patch's Color object, and getColor returns that object
		// itself, so changing it changes the drawn box.
		return patch.getColor().a;
	}

	@Override
	public void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public ActorFilter getFilter() {
		return this.filter;
	}

	@Override
	public Color getColor() {
		return patch.getColor();
	}

	@Override
	public float getHeight() {
		return bounds.height;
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
		// This returns 1, the scale at which the patch is always drawn.
		return 1;
	}

	@Override
	public float getScaleY() {
		return 1;
	}

	@Override
	public float getWidth() {
		return bounds.width;
	}

	@Override
	public float getX() {
		return bounds.x;
	}

	@Override
	public float getY() {
		return bounds.y;
	}

	@Override
	public int getTag() {
		return tag;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getUserData() {
		return userData;
	}

	@Override
	public void setAlpha(float alpha) {
		// Writes into the patch's own Color, so the alpha carries over to later draws without a
		// separate field.
		patch.getColor().a=alpha;
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		patch.getColor().set(r,g,b,a);
	}

	@Override
	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.a);
	}

	@Override
	public void setOrigin(float originX, float originY) {
	}

	@Override
	public void setRotation(float rotation) {
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
	}

	/**
	 * Both sizes go into bounds, which sets the stretch area for draw and the area for hit
	 * testing.
	 */
	@Override
	public void setSize(float width, float height) {
		bounds.width = width;
		bounds.height = height;
	}

	@Override
	public void setX(float curX) {
		bounds.x = curX;
	}

	@Override
	public void setY(float curY) {
		bounds.y = curY;
	}

}
