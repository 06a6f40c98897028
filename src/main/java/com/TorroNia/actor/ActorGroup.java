/*
 * Combines several SceneActor children into one actor whose bounds rectangle is its position and
 * size. Moves, resizes, color, rotation and scale are pushed down to each child. The getters for
 * color, alpha, rotation and scale read the first child, so they need at least one child. Adding
 * or removing a child calls fitBoundsToChildren, which only grows width and height. onTouch
 * hit-tests children from last to first, keeps the hit index in pressedChild across later phases,
 * and forwards phases to that child's listener.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

/**
 * Grupo de actores
 * @see SceneActor
 */
public class ActorGroup implements SceneActor, TouchListener {
	/** En que capa o tag se encuentra */
	int layer = -1;
	/**
	 * Read by getIndex and set by setIndex; layer backs getTag and mask backs getRepeat.
	 */
	int order = -1;
	int mask = 0;
	boolean pressed = false;
	boolean clipping = false;
	/** Si este actor es visible */
	boolean enabled = true;
	/** El origen se refiere al punto sobre el que se gira y escala */
	float originX = 0, originY = 0;
	/** En caso de que el usuario defina un metodo o clase para ser usado como manejador de input */
	TouchListener inputListener = null;
	/** Manejador opcional definido por el usuario */
	ActorFilter dragListener = null;
	/** Area usada para el test de contencion */
	Rectangle bounds = new Rectangle(0,0,1,1);
	/** Objeto que puede almacenar informacion extra por parte del usuario */
	Object userObject;
	/** Lista de hijos del grupo */
	private ArrayList children = new ArrayList();
	/**
	 * Index into children of the child hit in touch phase 1, or -1 for none; it only points at the
	 * same child while the list is not changed between phases.
	 */
	int pressedChild = -1;
	String name = null;
	
	@Override
	public float getValue(int index) { return 0; }
	
	/**
	 * Grows bounds so every child's right and top edges fit, starting from the current edges, so
	 * it never shrinks and never moves bounds.x or bounds.y. Example: bounds (0,0,1,1) and a child
	 * at x 10 with width 5 give width 15.
	 */
	public void fitBoundsToChildren() {
		float maxX = bounds.x + bounds.width, 
			  maxY = bounds.y + bounds.height;
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			float c1 = a.getX() + a.getWidth();
			if (maxX < c1) maxX = c1;
			c1 = a.getY() + a.getHeight();
			if (maxY < c1) maxY = c1;
		}
		bounds.width = maxX - bounds.x;
		bounds.height = maxY - bounds.y;
	}

	@Override
	public void setWidth(float width) {
		// Scales each child's width and its offset from bounds.x by the same factor. Example:
		// width 10 to 20 gives 2, so a child at x 4 with width 3 becomes x 8 with width 6. A
		// current width of zero makes the factor non-finite.
		float ds = width/bounds.width;
		bounds.width = width;
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setWidth(a.getWidth() * ds);
			a.setX(bounds.x + (a.getX() - bounds.x) * ds);
		}
	}

	@Override
	public void setPosition2(float x, float y) {
		setX(x);
		setY(y);
	}

	@Override
	public void applyDepth(float p2pScale, int participation) {}

	public void addChild(SceneActor actor) {
		children.add(actor);
		fitBoundsToChildren();
	}
	
	public void insertChild(SceneActor actor, int index) {
		children.add(index, actor);
		fitBoundsToChildren();
	}
	
	public void setInputListener(TouchListener l) { inputListener = l; }
	@Override
	public void setTouchable(boolean t) { pressed = t; }

	@Override
	public boolean contains(Vector3 point) {
		return HitTest.containsPoint(bounds, point);
	}
	
	public int getChildCount() {
		return children.size();
	}

	@Override
	public void setHeight(float height) {
		// Same proportional scheme as setWidth, applied to heights and to offsets from bounds.y.
		float ds = height/bounds.height;
		bounds.height = height;
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setHeight(a.getHeight() * ds);
			a.setY(bounds.y + (a.getY() - bounds.y) * ds);
		}
	}

	/**
	 * fitBoundsToChildren never shrinks, so the space the removed child covered stays in bounds.
	 */
	public void removeChildAt(int idx) {
		children.remove(idx);
		fitBoundsToChildren();
	}
	
	public void removeChild(SceneActor actor) {
		children.remove(actor);
		fitBoundsToChildren();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public SceneActor getChild(int index) { return (SceneActor) children.get(index); }

	@Override
	public void setScaleX(float scaleX) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setScaleX(scaleX);
		}
	}

	@Override
	public void setScaleY(float scaleY) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setScaleY(scaleY);
		}
	}

	@Override
	public boolean isVisible() {
		return enabled;
	}

	@Override
	public void draw(Batch batch) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.draw(batch);
		}
	}

	@Override
	public int getIndex() {
		return order;
	}

	@Override
	public void setIndex(int index) {
		order = index;
	}

	@Override
	public TouchListener getListener() {
		return inputListener;
	}

	@Override
	public int getRepeat() {
		return mask;
	}

	@Override
	public void setRepeat(int repeat) {
		mask = repeat;
	}

	/**
	 * Reads the first child, so an empty group throws here; the same holds for getColor,
	 * getRotation, getScaleX and getScaleY.
	 */
	@Override
	public float getAlpha() {
		SceneActor a = (SceneActor) children.get(0);
		return a.getColor().a;
	}

	@Override
	public void setTag(int tag) {
		layer = tag;
	}

	@Override
	public ActorFilter getFilter() {
		return dragListener;
	}

	@Override
	public Color getColor() {
		SceneActor a = (SceneActor) children.get(0);
		return a.getColor();
	}

	@Override
	public float getHeight() {
		return bounds.height;
	}

	@Override
	public float getOriginX() {
		return originX;
	}

	@Override
	public float getOriginY() {
		return originY;
	}

	@Override
	public float getRotation() {
		SceneActor a = (SceneActor) children.get(0);
		return a.getRotation();
	}

	@Override
	public float getScaleX() {
		SceneActor a = (SceneActor) children.get(0);
		return a.getScaleX();
	}

	@Override
	public float getScaleY() {
		SceneActor a = (SceneActor) children.get(0);
		return a.getScaleY();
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
		return layer;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getUserData() {
		return userObject;
	}

	@Override
	public void setAlpha(float alpha) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setAlpha(alpha);
		}
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor ca = (SceneActor) children.get(i);
			ca.getColor().set(r,g,b,a);
		}
	}

	@Override
	public void setColor(Color c) {
		setColor(c.r, c.g, c.b, c.a);
	}

	@Override
	public void setOrigin(float x, float y) {
		// originX and originY are relative to bounds; they become one absolute point and then each
		// child's own origin, so every child rotates and scales about the same spot. Example:
		// bounds.x 10 and origin x 5 give 15, and a child at x 12 gets origin x 3.
		originX = x;
		originY = y;
		x = originX + bounds.x;
		y = originY + bounds.y;
		for (SceneActor a : (ArrayList<SceneActor>)children) {
			a.setOrigin(x - a.getX(), y - a.getY());
		}
	}

	@Override
	public void setRotation(float angle) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor ca = (SceneActor) children.get(i);
			ca.setRotation(angle);
		}
	}

	@Override
	public void setScale(float x, float y) {
		for (int i = 0; i < children.size(); i++) {
			SceneActor ca = (SceneActor) children.get(i);
			ca.setScale(x, y);
		}
	}

	@Override
	public void setSize(float x, float y) {
		setWidth(x);
		setHeight(y);
	}

	@Override
	public void setX(float x) {
		// Shifts every child by the same delta so their offsets inside the group are kept.
		float dx = x - bounds.x;
		bounds.x = x;
		for (int i = 0; i < children.size(); i++) {
			SceneActor ca = (SceneActor) children.get(i);
			ca.setX(ca.getX() + dx);
		}
	}

	@Override
	public void setY(float y) {
		float dy = y - bounds.y;
		bounds.y = y;
		for (int i = 0; i < children.size(); i++) {
			SceneActor a = (SceneActor) children.get(i);
			a.setY(a.getY() + dy);
		}
	}

	@Override
	public boolean onTouch(SceneActor actor, Vector3 touchPos, short phase) {
		switch (phase) {
			case 1:
				pressedChild = -1;
				// Phase 1 searches in reverse of draw order, so later-drawn children win, and
				// takes the first child with a non-null listener whose contains hits the point.
				for (int i = children.size() - 1; i >= 0; i--) {
					SceneActor a = (SceneActor) children.get(i);	
					TouchListener itl = a.getListener();
					TouchListener interest = a.getListener(); 
					if (itl != null || interest != null)
						if (a.contains(touchPos)) {
							pressedChild = i;
							if (itl != null) itl.onTouch(a, touchPos, phase);
							return true;
						}
				}
				break;
			// In phase 2 a pressed child keeps the touch without being forwarded; with none
			// pressed control falls into phase 3, which finds pressedChild -1 and returns false.
			case 2:
				if (pressedChild != -1) return true; //continua
			// Phase 3 forwards to the pressed child's listener, passes the child to its filter,
			// then ends the press.
			case 3:
				if (pressedChild != -1) {
					SceneActor a = (SceneActor) children.get(pressedChild);
					TouchListener itl = a.getListener();
					if (itl != null) itl.onTouch(a, touchPos, phase);
					ActorFilter af = a.getFilter();
					if (af != null) 
						af.matches(a);
					pressedChild = -1;
					return true;
				}
				break;
			// Phase 4 forwards to the pressed child but keeps pressedChild set.
			case 4:
				if (pressedChild != -1) {
					SceneActor a = (SceneActor) children.get(pressedChild);
					TouchListener itl = a.getListener();
					if (itl != null) itl.onTouch(a, touchPos, phase);
					return true;
				}
				break;
		}
		// False tells the caller no child took the touch.
		return false;
	}
}
