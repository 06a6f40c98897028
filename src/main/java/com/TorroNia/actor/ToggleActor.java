package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

/**
 * An actor that can show one of two groups of actors: namely,
 * pressed and not-pressed (default state).  Transformations apply
 * to both groups if applied to ToggleActor.
 */
public class ToggleActor implements SceneActor{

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
	 * Indicates if the button is being (or was last) touched.
	 */
	public boolean pressed = false;

	/**
	 * Should both normal and pressed actors be drawn?
	 */
	public boolean drawBoth = false;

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
	 * The actors that may be drawn in the normal position.
	 */
	public ActorGroup normalActors = new ActorGroup();

	/**
	 * The actors that may be drawn in the pressed position.
	 */
	public ActorGroup pressedActors = new ActorGroup();


	/**
	 * Creates the actor with a listener that tracks the pressed state.
	 */
	public ToggleActor(){
		// The default listener sets pressed on touch down and clears it on release. It returns
		// true for every event, so the dispatcher stops at this actor. Calling setInputListener
		// replaces it and drops that tracking.
		setInputListener(new ToggleInputListener(this));
	}

	
	/**
	 * Gets the value for an index; always 0.
	 */
	public float getValue(int index){
		return 0f;
	}

	/**
	 * Set the width for all the actors on the toggle button.
	 * @param width The new width of the actors.
	 */
	public void setWidth(float width){
		// Every setter applies the same value to both groups, so switching state does not move or
		// resize the image.
		normalActors.setWidth(width);
		pressedActors.setWidth(width);
	}

	/**
	 * Change the position of all the actors to a new location.
	 * @param x The new x coordinate.
	 * @param y The new y coordinate.
	 */
	public void setPosition2(float x, float y){
		normalActors.setPosition2(x, y);
		pressedActors.setPosition2(x, y);
	}

	/**
	 * Does nothing.
	 */
	public void applyDepth(float zoomFactor, int layer){

	}


	/**
	 * Add an actor to draw with the pressed or normal buttons.
	 */
	public void addToState(SceneActor addActor, boolean isPressed){
		if(isPressed){
			pressedActors.addChild(addActor);
		}
		else{
			normalActors.addChild(addActor);
		}
	}


	/**
	 * Receives click events (not just tap events)
	 */
	public void setClickListener(ActorFilter nextClickListener){
		this.clickListener = nextClickListener;
	}

	/**
	 * Receives input events for the actor.
	 */
	public void setInputListener(TouchListener nextInputListener){
		this.inputListener = nextInputListener;
	}

	/**
	 * Extra user data.  Reference which is associated with the actor-object.
	 */
	public void setUserData(Object nextUserData){
		this.userData = nextUserData;
	}


	/**
	 * Sets whether the button is pressed.
	 */
	@Override
	public void setTouchable(boolean nextPressed){
		// draw checks this pressed flag; the default listener also writes it directly.
		this.pressed = nextPressed;
	}


	/**
	 * Tests if a point is inside the normal actors.
	 */
	public boolean contains(Vector3 screenPos){
		// Only the normal group is hit tested, so the pressed group's bounds never affect touches.
		return normalActors.contains(screenPos);
	}



	/**
	 * Set the height for all the actors.
	 * @param width The new height of the actors.
	 */
	public void setHeight(float width){
		normalActors.setHeight(width);
		pressedActors.setHeight(width);
	}

	
	/**
	 * Set true if both sets of actors are to be drawn (normal
	 * and pressed).
	 */
	public void setDrawBoth(boolean nextDrawBoth){
		drawBoth = nextDrawBoth;
	}

	/**
	 * Set the horizontal scale for all the actors.
	 * @param scaleX The new scale of the actors.
	 */
	public void setScaleX(float scaleX){
		normalActors.setScaleX(scaleX);
		pressedActors.setScaleX(scaleX);
	}

	/**
	 * Set the vertical scale for all the actors.
	 * @param scaleY The new scale of the actors.
	 */
	public void setScaleY(float scaleY){
		normalActors.setScaleY(scaleY);
		pressedActors.setScaleY(scaleY);
	}

	public boolean isVisible(){
		// When touchable is false the dispatcher skips this actor entirely; draw does not check
		// it.
		return touchable;
	}


	@Override
	public void draw (Batch batch){

		// Pressed actors are drawn after the normal ones, so they appear on top.
		if(drawBoth){
			normalActors.draw(batch);
			pressedActors.draw(batch);
		}
		else{
			//draw one group of actors
			if(pressed && pressedActors.getChildCount() != 0){
				// With an empty pressed group the normal group is drawn even while pressed, so a
				// toggle without pressed actors still shows.
				pressedActors.draw(batch);
			}
			else{
				normalActors.draw(batch);
			}
		}

	}


	public int getIndex(){
		return index;
	}


	public void setIndex(int newIndex){
		this.index = newIndex;
	}


	public TouchListener getListener(){
		return inputListener;
	}

	public int getRepeat(){
		return layer;
	}

	public void setRepeat(int newLayer){
		this.layer = newLayer;
	}
	/**
	 * Getters read the normal group; the setters keep both groups in step.
	 */
	public float getAlpha(){
		//return the transparency of the normal actors
		return normalActors.getColor().a;
	}


	public void setTag(int pointer){
		this.pointer = pointer;
	}


	public ActorFilter getFilter(){
		return clickListener;
	}


	public Color getColor(){
		//return the color of the normal actors
		return normalActors.getColor();
	}


	public float getHeight(){
		//return the height of the normal actors
		return normalActors.getHeight();
	}


	public float getOriginX(){
		//return the origin of the normal actors
		return normalActors.getOriginX();
	}

	public float getOriginY(){
		//return the origin of the normal actors
		return normalActors.getOriginY();
	}

	public float getRotation(){
		//return the rotation of the normal actors
		return normalActors.getRotation();
	}


	public float getScaleX(){
		//return the scale of the normal actors
		return normalActors.getScaleX();
	}


	public float getScaleY(){
		//return the scale of the normal actors
		return normalActors.getScaleY();
	}


	public float getWidth(){
		//return the width of the normal actors
		return normalActors.getWidth();
	}


	public float getX(){
		//return the x-coordinate of the normal actors
		return normalActors.getX();
	}


	public float getY(){
		//return the y-coordinate of the normal actors
		return normalActors.getY();
	}

	public int getTag(){
		return pointer;
	}


	/**
	 * Return the name of the actor.
	 */
	public String getName(){
		return name;
	}


	/**
	 * Return user data associated with the actor.
	 */
	public Object getUserData(){
		return userData;
	}


	public void setAlpha(float alpha){
		normalActors.setAlpha(alpha);
		pressedActors.setAlpha(alpha);
	}


	public void setColor(float r, float g, float b, float a){
		normalActors.setColor(r, g, b, a);
		pressedActors.setColor(r, g, b, a);
	}


	public void setColor(Color color){
		// Goes through the component overload so both groups receive the same values.
		this.setColor(color.r,color.g,color.b,color.a);
	}

	public void setOrigin(float originX, float originY){
		normalActors.setOrigin(originX, originY);
		pressedActors.setOrigin(originX, originY);
	}

	public void setRotation(float degrees){
		normalActors.setRotation(degrees);
		pressedActors.setRotation(degrees);
	}


	public void setScale(float scaleX, float scaleY){
		normalActors.setScale(scaleX, scaleY);
		pressedActors.setScale(scaleX, scaleY);
	}


	public void setSize(float width, float height){
		normalActors.setSize(width, height);
		pressedActors.setSize(width, height);
	}


	public void setX(float x){
		normalActors.setX(x);
		pressedActors.setX(x);
	}


	public void setY(float y){
		normalActors.setY(y);
		pressedActors.setY(y);
	}


}
