package com.TorroNia.actor;

import com.TorroNia.entity.GeometryUtil;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An actor that has 'children' that follow the
 * motion of the 'parent'.  A child's world position is its
 * offset plus its local position, rotated around the parent's
 * origin by the parent's total rotation and moved with the
 * parent's world position.
 * 
 * This is an abstract superclass--not a 'leaf node' actor.
 */
public abstract class ParentedActor implements SceneActor{


	/**
	 * The rotation of the actor, relative to
	 * the parent.
	 */
	public float rotation;

	/**
	 * The local x and y position.
	 */
	public float localX, localY;

	/**
	 * The position in world coordinates.
	 */
	public Vector2 worldPosition = new Vector2(0,0);

	/**
	 * The position relative to the parent.
	 */
	public Vector2 offset = new Vector2(0,0);

	/**
	 * This is the parent.
	 */
	public ParentedActor parent;

	/**
	 * This is the collection of attached children.
	 */
	ArrayList children = new ArrayList();


	/**
	 * Sets the relative position of the scene actor.
	 * @param x The new x-position, in unrotated coordinates.
	 * @param y The new y-position, in unrotated coordinates.
	 */
	public void setPosition2(float x, float y){
		localX = x;
		localY = y;

		// Recomputes the world positions of this actor and all its descendants.
		updateTransform();
	}

	/**
	 * Attach a ParentedActor to this object at an offset given as
	 * fractions of this actor's width and height.
	 * @param actor the actor that follows the motion of this object.
	 * @param fracX the horizontal fraction of the width used as offset.
	 * @param fracY the vertical fraction of the height used as offset.
	 */
	public void addChildAtOffset(ParentedActor actor, float fracX, float fracY){

		//calculate the offset of the actor relative to this parent
		float offX = fracX*this.getWidth();
		// Offsets are fixed here from the current size: fracX 0.5 on a width of 100 gives an
		// offset of 50. Later size changes do not move the child.
		float offY = fracY*this.getHeight();
		addChild(actor, new Vector2(offX, offY));
	}


	/**
	 * Attach a ParentedActor to this object, by adding the child 
	 * to a collection.  The child's offset is set and the
	 * transforms are updated.
	 * @param actor the actor that follows the motion of this object.
	 * @param offset the relative position of the new child.
	 */
	public void addChild(ParentedActor actor, Vector2 offset){

		// parent must be set before updateTransform, because the child's update reads the parent's
		// origin, rotation and world position. The offset vector is stored, not copied, so later
		// changes to it move the child at the next update.
		actor.parent = this;
		actor.offset = offset;
		children.add(actor);
		updateTransform();
	}


	/**
	 * Get the rotation including the parent rotation: rotation is
	 * the sum of the parent rotation and this object's rotation.
	 * @return the total rotation of the object.
	 */
	public float getTotalRotation(){

		if(parent != null){
			// Rotations add down the chain: a parent at 30 and a child at 15 give 45. The chain
			// must end in an actor with no parent.
			return rotation + parent.getTotalRotation();	
		}
		else
		{
			return rotation;
		}
		
	}


	/**
	 * Applies the computed world transform of this actor and its children.
	 */
	public abstract void act();
	
	
	/**
	 * Determines the world position for this object and its children.
	 */
	public void updateTransform(){

		//get the local position, relative to the parent
		worldPosition.x = offset.x + localX;
		worldPosition.y = offset.y + localY;

		// Without a parent, the world position is just offset plus local position.
		if(parent != null){

			//add in the rotation of the parent
			worldPosition = GeometryUtil.rotatePoint(worldPosition.x, 
													 worldPosition.y,
													 parent.getOriginX(), 
													 parent.getOriginY(), 
													 parent.getTotalRotation());

			//add in the position of the parent, relative to its origin
			worldPosition.x = worldPosition.x + (parent.worldPosition.x - parent.getOriginX());
			// The point was rotated about the parent's origin, so the parent's world position
			// minus that origin is added: a parent at (100,50) with origin (10,10) shifts the
			// point by (90,40).
			worldPosition.y = worldPosition.y + (parent.worldPosition.y - parent.getOriginY()); 
		}


		//update any children's positions, according to these new positions
		for(Iterator it = children.iterator(); it.hasNext();){
			ParentedActor child = (ParentedActor) it.next();
			// Children are updated after this position is final, because each one reads
			// parent.worldPosition.
			child.updateTransform();
		}

	}

	public float getRotation(){
		return rotation;
	}

	public float getX(){
		return localX;
	}

	public float getY(){
		return localY;
	}


	public void setRotation(float start){
		rotation = start;
		updateTransform();
	}


	public void setX(float start){
		localX = start;
		updateTransform();
	}


	public void setY(float start){
		localY = start;
		updateTransform();
	}


}
