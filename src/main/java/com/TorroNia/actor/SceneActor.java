/*
 * Common contract for everything the scene draws and touches: position, size, origin, scale,
 * rotation, color and alpha, plus a tag, index, repeat count, name, user data, touch listener and
 * filter used to find and respond to actors. Composite actors such as ActorSequence and
 * LayeredActor implement it by forwarding calls to child SceneActors, so one implementation can be
 * nested inside another.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

public interface SceneActor {

	public int getIndex();
	
	public void setIndex(int index);
	
	public boolean isVisible();
	
	public TouchListener getListener();
	
	public int getTag();
	
	public int getRepeat();
	
	public void setRepeat(int count);
	
	public void setTag(int tag);
	
	public void setX(float curX);
	
	public void setY(float curY);
	
	/**
	 * Sets x and y together; ActorSequence calls it on a child each time it places the shown
	 * child.
	 */
	public void setPosition2(float x, float y);
	
	public void setScaleX(float scaleX);
	
	public void setScaleY(float scaleY);
	
	public void setHeight(float height);
	
	public void setWidth(float width);
	
	public void setSize(float width, float height);
	
	public void setAlpha(float alpha);
	
	public void setRotation(float rotation);
	
	public void setColor(float r, float g, float b, float a);
	
	public void setColor(Color color);
	
	public float getX();
	
	public float getY();
	
	public float getWidth();
	
	public float getHeight();

	public float getAlpha();
	
	public String getName();
	
	public float getRotation();
	
	public Color getColor();
	
	public void setOrigin(float originX, float originY);
	
	public void setScale(float scaleX, float scaleY);
	
	public float getOriginX();
	
	public float getOriginY();
	
	public float getScaleX();
	
	public float getScaleY();
	
	public void setTouchable(boolean touchable);
	
	public Object getUserData();
	
	public ActorFilter getFilter();
	
	public float getValue(int i);

	public void applyDepth(float depth, int mode);
	
	public void draw(Batch batch);
	
	public boolean contains(Vector3 touchPoint);

}
