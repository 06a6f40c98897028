package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

import java.util.Iterator;

/**
 * Allows a different actor (the "wrapped" actor) to follow the motion of
 * this actor.  This class wraps an actor, and provides functionality
 * so that the actor wrapped can respond to input events - by
 * supplying support for input handling.  Also child actors
 * can be added, so that they follow the motion of this
 * object.
 */
public class ActorWrapper extends ParentedActor{

	/**
	 * The wrapped actor.
	 */
	SceneActor wrapped;
	
	/**
	 * Extra user data.  Reference which is associated with the actor-object.
	 */
	Object userData;

	/**
	 * This actor can be sent events from a specific input pointer.
	 * This is the ID of the the last pointer to touch the
	 * actor.
	 */
	int pointer = -1;

	/**
	 * This is the index of the actor in the touch dispatcher.
	 */
	int index = -1;

	/**
	 * The repeat level of the actor.
	 */
	int layer = 0;

	/**
	 * Indicates if the actor can be tapped.
	 */
	boolean touchable = true;

	/**
	 * Receives input events for the actor.
	 */
	TouchListener inputListener = null;

	/**
	 * Receives click events (not just tap events)
	 */
	ActorFilter clickListener = null;
	
	
	

	/**
	 * Constructs from another scene actor.
	 */
	public ActorWrapper(SceneActor wrapped){
		// Touch state (pointer tag, index, listeners) lives in the wrapper. The wrapped actor only
		// supplies drawing, size and hit testing.
		this.wrapped = wrapped;
	}


	@Override
	public float getValue(int index){
		return 0f;
	}

	/**
	 * setPosition2 takes the corner, so the origin is subtracted to put the wrapped actor's origin
	 * at worldPosition: world (200,100) with origin (16,16) gives a corner at (184,84).
	 * updateTransform must have run for the current values.
	 */
	@Override
	public void act() {

		//move the wrapped actor to this actor
		wrapped.setPosition2(worldPosition.x - this.getOriginX(), 
				worldPosition.y - this.getOriginY());
		
		wrapped.setRotation(getTotalRotation());	
		
		//let children act
		for(Iterator it = children.iterator(); it.hasNext();){
			ParentedActor child = (ParentedActor)it.next();
			// Each child moves its own wrapped actor, so calling act on the root reaches the whole
			// tree.
			child.act();
		}
	}


	@Override
	public void setWidth(float width) {
		wrapped.setWidth(width);
	}


	@Override
	public void applyDepth(float zoomFactor, int layer) {
		//ignored
	}


	/**
	 * touchable, which isVisible returns and the dispatcher checks, is left unchanged.
	 */
	@Override
	public void setTouchable(boolean pressed) {
		//ignored
	}


	@Override
	public boolean contains(Vector3 screenPos) {
		// Hit testing uses the wrapped actor's geometry as act last set it.
		return wrapped.contains(screenPos);
	}


	@Override
	public void setHeight(float width) {
		wrapped.setHeight(width);
	}


	@Override
	public void setScaleX(float scaleX) {
		wrapped.setScaleX(scaleX);
	}


	@Override
	public void setScaleY(float scaleY) {
		wrapped.setScaleY(scaleY);
	}


	@Override
	public boolean isVisible() {
		return touchable;
	}


	@Override
	public void draw(Batch batch) {
		wrapped.draw(batch);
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
		return inputListener;
	}


	@Override
	public int getRepeat() {
		return layer;
	}


	@Override
	public void setRepeat(int layer) {
		this.layer = layer;

	}


	@Override
	public float getAlpha() {
		return wrapped.getAlpha();
	}


	@Override
	public void setTag(int pointer) {
		this.pointer = pointer;

	}


	@Override
	public ActorFilter getFilter() {
		return clickListener;
	}


	@Override
	public Color getColor() {
		return wrapped.getColor();
	}


	@Override
	public float getHeight() {
		return wrapped.getHeight();
	}


	@Override
	public float getOriginX() {
		return wrapped.getOriginX();
	}


	@Override
	public float getOriginY() {
		return wrapped.getOriginY();
	}


	@Override
	public float getScaleX() {
		return wrapped.getScaleX();
	}


	@Override
	public float getScaleY() {
		return wrapped.getScaleY();
	}


	@Override
	public float getWidth() {
		return wrapped.getWidth();
	}


	@Override
	public int getTag() {
		return pointer;
	}


	@Override
	public String getName() {
		return null;
	}


	@Override
	public Object getUserData() {
		return userData;
	}


	@Override
	public void setAlpha(float alpha) {
		wrapped.setAlpha(alpha);
	}


	@Override
	public void setColor(float r, float g, float b, float alpha) {
		wrapped.setColor(r, g, b, alpha);
	}


	@Override
	public void setColor(Color color) {
		wrapped.setColor(color);
	}


	@Override
	public void setOrigin(float originX, float originY) {
		wrapped.setOrigin(originX, originY);
		
		// Children rotate around this origin, so their world positions are recomputed.
		updateTransform();
	}


	@Override
	public void setScale(float scaleX, float scaleY) {
		wrapped.setScale(scaleX, scaleY);
	}


	@Override
	public void setSize(float width, float height) {
		// There is no updateTransform here: child offsets are absolute, so resizing does not move
		// children.
		wrapped.setSize(width, height);
		
	}


}
