/*
 * Draws a NinePatch stretched over a rectangle and adapts it to the SceneActor interface, so the
 * scene can position, size, tint, sort and hit-test it like other actors. The bounds rectangle
 * holds the unscaled position and size; scale and origin are applied only at draw time. Color and
 * alpha live in the patch's own Color object. Rotation is fixed at zero, and setTouchable,
 * applyDepth and setRotation do nothing.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class PatchItem implements SceneActor {

	/**
	 * Unscaled position and size, read directly by contains and draw; scale never changes it.
	 */
	public Rectangle bounds;
	public NinePatch patch;


	// This item's filters and listeners

	public TouchListener touchListener;
	public ActorFilter releaseListener;

	// this item's layer

	int group;
	/**
	 * index and group (exposed as the tag) start at -1 to mean unassigned; sortOrder is exposed
	 * through getRepeat/setRepeat and is what the sort comparators order by.
	 */
	int index;
	int sortOrder;

	float scaleX, scaleY;
	float originX, originY;

	boolean visible;
	/**
	 * True whenever either scale differs from 1. Every scale setter recomputes it, so draw can
	 * skip the scaling math for an unscaled patch.
	 */
	boolean scaled;

	// Assign arbitrary name to the item

	String name;

	// Associate data object with this item

	public Object userData;

	public PatchItem(NinePatch patch) {

		touchListener = null;
		releaseListener = null;

		group = -1;
		index = -1;

		sortOrder = 0;

		scaleX = 1;
		scaleY = 1;
		originX = 0;
		originY = 0;

		visible = true;
		scaled = false;

		name = null;

		this.patch = patch;
		// Starts at the origin, sized to the patch's total width and height.
		bounds = new Rectangle(0, 0, patch.getTotalWidth(), patch.getTotalHeight());

	}

	public float getValue(int which) {

		return 0;

	}

	public void setWidth(float width) {

		bounds.width = width;

	}

	public void setPosition2(float x, float y) {

		bounds.x = x;
		bounds.y = y;

	}

	public void applyDepth(float y, int parallaxDiv) {

	}

	public void setReleaseListener(ActorFilter releaseListener) {

		this.releaseListener = releaseListener;

	}

	public void setTouchListener(TouchListener touchListener) {

		this.touchListener = touchListener;

	}

	public void setTouchable(boolean touchable) {
	}

	/**
	 * Tests against the unscaled bounds, so a scaled patch is hit-tested at its unscaled size and
	 * position.
	 */
	public boolean contains(Vector3 point) {

		return HitTest.containsPoint(bounds, point);

	}

	public void setHeight(float height) {

		bounds.height = height;

	}

	public void setScaleX(float scaleX) {

		this.scaleX = scaleX;

		if (scaleX == 1 && scaleY == 1)
			scaled = false;
		else
			scaled = true;

	}

	public void setScaleY(float scaleY) {

		this.scaleY = scaleY;

		if (scaleX == 1 && scaleY == 1)
			scaled = false;
		else
			scaled = true;

	}

	public boolean isVisible() {
		return visible;
	}

	public void draw(Batch batch) {

		if (scaled) {

			// scale on origin

			float width = bounds.width * scaleX;
			float height = bounds.height * scaleY;

			float paddOriginX = originX;
			// adjustedOriginX works out to originX * scaleX, and shifting x by its difference from
			// originX keeps the origin point fixed. Example: x 100, width 50, originX 25, scaleX 2
			// gives width 100, adjusted origin 50 and x 75, so the point at 125 stays put.
			float adjustedOriginX = (paddOriginX * width) / bounds.width;

			float x = bounds.x - (adjustedOriginX - originX);

			float paddOriginY = originY;
			float adjustedOriginY = (paddOriginY * height) / bounds.height;

			float y = bounds.y - (adjustedOriginY - originY);

			patch.draw(batch, x, y, width, height);

		} else
			patch.draw(batch, bounds.x, bounds.y, bounds.width, bounds.height);

	}

	//----------------------------------------------------------
	// Inherited from SceneActor

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public TouchListener getListener() {
		return touchListener;
	}

	public int getRepeat() {
		return sortOrder;
	}

	public void setRepeat(int repeat) {
		this.sortOrder = repeat;
	}

	/**
	 * Alpha and color are read from and written to the patch's Color rather than to fields of this
	 * item.
	 */
	public float getAlpha() {
		return patch.getColor().a;
	}

	public void setTag(int index) {
		group = index;
	}

	public ActorFilter getFilter() {
		return releaseListener;
	}

	public Color getColor() {

		return patch.getColor();

	}

	public float getHeight() {

		return bounds.height;

	}

	public float getOriginX() {

		return originX;

	}

	public float getOriginY() {

		return originY;

	}

	public float getRotation() {

		return 0; // Can't rotate

	}

	public float getScaleX() {

		return scaleX;

	}

	public float getScaleY() {

		return scaleY;

	}

	public float getWidth() {

		return bounds.width;

	}

	public float getX() {

		return bounds.x;

	}

	public float getY() {

		return bounds.y;

	}

	public int getTag() {
		return group;
	}

	public String getName() {
		return name;
	}

	public Object getUserData() {
		return userData;
	}

	public void setAlpha(float alpha) {
		patch.getColor().a = alpha;
	}

	public void setColor(float r, float g, float b, float a) {

		patch.getColor().set(r, g, b, a);

	}

	public void setColor(Color color) {

		patch.setColor(color);

	}

	public void setOrigin(float cx, float cy) {

		originX = cx;
		originY = cy;

	}

	public void setRotation(float degrees) {

	}

	public void setScale(float x, float y) {

		scaleX = x;
		scaleY = y;

		if (scaleX == 1 && scaleY == 1)
			scaled = false;
		else
			scaled = true;

	}

	public void setSize(float width, float height) {

		bounds.width = width;
		bounds.height = height;

	}

	public void setX(float x) {

		bounds.x = x;

	}

	public void setY(float y) {

		bounds.y = y;

	}

}
