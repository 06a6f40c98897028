/*
 * Combines two actors into one touchable button: a front layer that is always drawn and an
 * optional back layer that starts fully transparent. Geometry and transform setters are forwarded
 * to both layers, while getters, hit testing and alpha read from the front alone. Its touch
 * listener, LayeredTouchHandler, tweens the scale and alpha of both layers in the shared
 * TweenManager, reading popScale, baseColor, screen and self from here.
 */
package com.TorroNia.actor;

import com.TorroNia.BubbleEscape.BaseScreen;
import com.TorroNia.entity.ScreenBase;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

public class LayeredActor implements SceneActor {

	int tag = -1;
	int index = -1;
	int repeat = 0;
	boolean touchable = false;
	boolean visible = true;

	/**
	 * Copy of the front color taken at construction. setAlpha keeps its alpha in step, and
	 * LayeredTouchHandler uses that alpha as a fade value.
	 */
	public Color baseColor;
	public BaseScreen screen;
	public SceneActor front, back;
	public TouchListener listener = null;
	public ActorFilter filter = null;
	public TweenManager tweens;
	/**
	 * Scale both layers are tweened to when LayeredTouchHandler receives touch type 1.
	 */
	public float popScale = 1.25f;
	public Object userData;
	String name = null;
	/**
	 * Reference that LayeredTouchHandler passes to the scene's showTooltip.
	 */
	LayeredActor self = this;

	public LayeredActor(SceneActor front, SceneActor back,
			TweenManager tweens, ScreenBase screen) {
		this.front = front;
		this.back = back;
		this.tweens = tweens;
		// The screen must be a BaseScreen; any other ScreenBase makes this cast throw
		// ClassCastException.
		this.screen = (BaseScreen) screen;

		// cpy keeps the stored value separate from the front's live Color, so later tweens on the
		// front do not change it.
		baseColor = front.getColor().cpy();
		// Origins are centered so the scale tweens grow each layer about its middle.
		front.setOrigin(front.getWidth() / 2, front.getHeight() / 2);
		if (back != null) {
			// The back starts transparent, so only the front shows until the back's alpha is
			// raised.
			back.setAlpha(0);
			back.setOrigin(back.getWidth() / 2, back.getHeight() / 2);
		}
		// This cancels both layers' tweens in tweens, so tweens must not be null.
		setListener(new LayeredTouchHandler(this));
	}

	public float getValue(int i) {
		return 0;
	}

	public void setWidth(float width) {
		front.setWidth(width);
		if (back != null)
			back.setWidth(width);
	}

	public void setPosition2(float x, float y) {
		front.setPosition2(x, y);
		if (back != null)
			back.setPosition2(x, y);
	}

	public void applyDepth(float depth, int mode) {

	}

	public void setFilter(ActorFilter filter) {
		this.filter = filter;
	}

	public void setListener(TouchListener listener) {
		// Both layers' tweens are cancelled on every call, including the call from the constructor.
		tweens.cancelTarget(front);
		if (back != null)
			tweens.cancelTarget(back);
		this.listener = listener;
	}

	public void setUserData(Object value) {
		userData = value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTouchable(boolean value) {
		this.touchable = value;
	}

	/**
	 * Only the front layer's area counts for touches.
	 */
	public boolean contains(Vector3 touchPoint) {
		return front.contains(touchPoint);
	}

	public void setHeight(float height) {
		front.setHeight(height);
		if (back != null)
			back.setHeight(height);
	}

	public void setScaleX(float scaleX) {
		front.setScaleX(scaleX);
		if (back != null)
			back.setScaleX(scaleX);
	}

	public void setScaleY(float scaleY) {
		front.setScaleY(scaleY);
		if (back != null)
			back.setScaleY(scaleY);
	}



	public boolean isVisible() {
		return visible;
	}

	public void draw(Batch batch) {
		front.draw(batch);
		// The back is skipped while its alpha is exactly 0, which is its state after construction.
		if (back != null && back.getColor().a != 0)
			back.draw(batch);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public TouchListener getListener() {
		return listener;
	}

	public int getRepeat() {
		return repeat;
	}

	public void setRepeat(int count) {
		this.repeat = count;
	}

	public float getAlpha() {
		return front.getAlpha();
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public ActorFilter getFilter() {
		return this.filter;
	}

	public Color getColor() {
		return front.getColor();
	}

	public float getHeight() {
		return front.getHeight();
	}

	public float getOriginX() {
		return front.getOriginX();
	}

	public float getOriginY() {
		return front.getOriginY();
	}

	public float getRotation() {
		return front.getRotation();
	}

	public float getScaleX() {
		return front.getScaleX();
	}

	public float getScaleY() {
		return front.getScaleY();
	}

	public float getWidth() {
		return front.getWidth();
	}

	public float getX() {
		return front.getX();
	}

	public float getY() {
		return front.getY();
	}

	public int getTag() {
		return tag;
	}

	public String getName() {
		return name;
	}

	public Object getUserData() {
		return userData;
	}

	/**
	 * Only the front and baseColor change here; the back layer's alpha is not touched.
	 */
	public void setAlpha(float alpha) {
		baseColor.a = alpha;
		front.setAlpha(alpha);
	}

	/**
	 * Unlike setAlpha, this writes both layers and leaves baseColor unchanged.
	 */
	public void setColor(float r, float g, float b, float a) {
		front.setColor(r, g, b, a);
		if (back != null)
			back.setColor(r, g, b, a);
	}

	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.a);
	}

	public void setOrigin(float originX, float originY) {
		front.setOrigin(originX, originY);
		if (back != null)
			back.setOrigin(originX, originY);
	}

	public void setRotation(float rotation) {
		front.setRotation(rotation);
		if (back != null)
			back.setRotation(rotation);
	}

	public void setScale(float scaleX, float scaleY) {
		front.setScale(scaleX, scaleY);
		if (back != null)
			back.setScale(scaleX, scaleY);
	}

	public void setSize(float width, float height) {
		front.setSize(width, height);
		if (back != null)
			back.setSize(width, height);
	}

	public void setX(float curX) {
		front.setX(curX);
		if (back != null)
			back.setX(curX);
	}

	public void setY(float curY) {
		front.setY(curY);
		if (back != null)
			back.setY(curY);
	}

}
