package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

/**
 * A sprite that has 'pressed' and 'not pressed' states.
 */
public class PressableSpriteActor implements SceneActor{

	/**
	 * Extra user data.  Reference which is associated with the actor-object.
	 */
	public Object userData;

	/**
	 * This actor can be sent events from a specific input pointer.
	 * This is the ID of the the last pointer to touch the
	 * actor.
	 */
	public int pointer = -1;

	/**
	 * This is the index of the actor in the touch dispatcher.
	 */
	public int index = -1;

	/**
	 * The repeat level of the actor.
	 */
	public int layer = 0;

	/**
	 * Indicates if the button is pressed.
	 */
	public boolean pressed = false;

	/**
	 * Indicates if the actor can be tapped.
	 */
	public boolean touchable = true;

	/**
	 * Receives input events for the actor.
	 */
	public TouchListener inputListener = null;

	/**
	 * Receives click events (not just tap events)
	 */
	public ActorFilter clickListener = null;

	/**
	 * The name of the actor.
	 */
	String name = null;

	/**
	 * The actor drawn when not pressed.
	 */
	public SceneActor normalActor;

	/**
	 * The actor drawn when pressed.
	 */
	public SceneActor pressedActor;

	/**
	 * Constructs the actor.
	 */
	public PressableSpriteActor(Sprite normal, Sprite pressed){
		// No input listener is set, so pressed changes only through setTouchable or the public
		// field; a touch alone does not switch the sprite.
		normalActor = new SpriteItem(normal);
		pressedActor = new SpriteItem(pressed);
	}


	@Override
	public float getValue(int val) {
		return 0;
	}

	@Override
	public void setWidth(float width) {
		// Both sprites always receive the same geometry, so switching between them does not move
		// or resize the image.
		normalActor.setWidth(width);
		pressedActor.setWidth(width);
	}

	@Override
	public void setPosition2(float x, float y) {
		normalActor.setPosition2(x,y);
		pressedActor.setPosition2(x,y);
	}

	@Override
	public void applyDepth(float scale, int layer) {
		//not used
	}


	public void setInputListener(TouchListener nextInputListener){
		this.inputListener = nextInputListener;
	}


	public void setUserData(Object nextUserData){
		this.userData = nextUserData;
	}


	@Override
	public void setTouchable(boolean touchable) {
		// The argument sets pressed, which draw checks; touchable, which isVisible returns, is
		// left unchanged.
		this.pressed = touchable;
	}


	@Override
	public boolean contains(Vector3 inTouch) {
		// Only the normal sprite is hit tested.
		return normalActor.contains(inTouch);
	}


	@Override
	public void setHeight(float height) {
		normalActor.setHeight(height);
		pressedActor.setHeight(height);
	}

	@Override
	public void setScaleX(float scaleX) {
		normalActor.setScaleX(scaleX);
		pressedActor.setScaleX(scaleX);
	}

	@Override
	public void setScaleY(float scaleY) {
		normalActor.setScaleY(scaleY);
		pressedActor.setScaleY(scaleY);
	}


	@Override
	public boolean isVisible() {
		// When touchable is false the dispatcher skips this actor; draw does not check it.
		return touchable;
	}


	@Override
	public void draw(Batch batch) {
		//depending on whether or not the actor is pressed, draw the correct actor
		if(pressed){
			// Exactly one sprite is drawn per call.
			pressedActor.draw(batch);
		}
		else{
			normalActor.draw(batch);
		}
	}


	@Override
	public int getIndex() {
		return index;
	}


	@Override
	public void setIndex(int order) {
		index = order;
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
	public void setRepeat(int drawDepth) {
		layer = drawDepth;
	}


	@Override
	public float getAlpha() {
		// Getters read the normal sprite; the setters keep the pressed one matching.
		return normalActor.getAlpha();
	}


	@Override
	public void setTag(int touchIndex) {
		pointer = touchIndex;
	}


	@Override
	public ActorFilter getFilter() {
		return clickListener;
	}


	@Override
	public Color getColor() {
		return normalActor.getColor();
	}


	@Override
	public float getHeight() {
		return normalActor.getHeight();
	}


	@Override
	public float getOriginX() {
		return normalActor.getOriginX();
	}


	@Override
	public float getOriginY() {
		return normalActor.getOriginY();
	}


	@Override
	public float getRotation() {
		return normalActor.getRotation();
	}


	@Override
	public float getScaleX() {
		return normalActor.getScaleX();
	}


	@Override
	public float getScaleY() {
		return normalActor.getScaleY();
	}


	@Override
	public float getWidth() {
		return normalActor.getWidth();
	}


	@Override
	public float getX() {
		return normalActor.getX();
	}


	@Override
	public float getY() {
		return normalActor.getY();
	}


	@Override
	public int getTag() {
		return pointer;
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
		normalActor.setAlpha(alpha);
		pressedActor.setAlpha(alpha);
	}


	@Override
	public void setColor(float r, float g, float b, float a) {
		normalActor.setColor(r,g,b,a);
		pressedActor.setColor(r,g,b,a);
	}
	
	
	@Override
	public void setColor(Color color) {
		normalActor.setColor(color);
		pressedActor.setColor(color);
	}


	@Override
	public void setOrigin(float newOriginX, float newOriginY) {
		normalActor.setOrigin(newOriginX,newOriginY);
		pressedActor.setOrigin(newOriginX,newOriginY);
	}


	@Override
	public void setRotation(float newRotation) {
		normalActor.setRotation(newRotation);
		pressedActor.setRotation(newRotation);
	}


	@Override
	public void setScale(float newScaleX, float newScaleY) {
		normalActor.setScale(newScaleX,newScaleY);
		pressedActor.setScale(newScaleX,newScaleY);
	}


	@Override
	public void setSize(float newWidth, float newHeight) {
		normalActor.setSize(newWidth,newHeight);
		pressedActor.setSize(newWidth,newHeight);
	}


	@Override
	public void setX(float value) {
		normalActor.setX(value);
		pressedActor.setX(value);
	}


	@Override
	public void setY(float value) {
		normalActor.setY(value);
		pressedActor.setY(value);
	}


}
