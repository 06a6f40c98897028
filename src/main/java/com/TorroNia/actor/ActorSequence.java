/*
 * Plays a list of child actors as a flip-book, drawing one child at the sequence's own position,
 * rotation, scale and alpha, or two while they cross-fade. Each named SequenceFrame holds a list
 * of child indices and a progress tween. playFrame starts that tween in the shared TweenManager,
 * and every draw call reads the running frame's progress to choose which child to show. Size,
 * origin and color are pushed into every child at once. Position, rotation, scale and alpha are
 * stored here and copied onto the chosen child at draw time, and lastIndex records which child
 * already carries them.
 */
package com.TorroNia.actor;

import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

public class ActorSequence implements SceneActor {
	
	/**
	 * Both are raw lists: actors holds the SceneActor children, and frames holds SequenceFrame
	 * entries kept in insertion order.
	 */
	ArrayList actors,frames;
	int tag = -1;
	int index = -1;
	int repeat = 0;
	boolean touchable = true;
	TouchListener listener = null;
	ActorFilter filter = null;
	
	float x, y, width, height, originX, originY, scaleX, scaleY, rotation;
	float alpha = 1f;
	/**
	 * A lastIndex of -1 means no child holds the current stored transform, so the next draw
	 * re-applies it; the position, scale, rotation and alpha setters reset it for that reason.
	 */
	int currentIndex = 0, lastIndex = -1;
	TweenManager tweens;
	Object userData;
	private SequenceFrame activeFrame;
	
	/**
	 * The list must hold at least one actor, because the starting geometry is read from the first
	 * one; an empty list makes actors.get(0) throw.
	 */
	public ActorSequence(ArrayList actors, TweenManager tweens, float frameDur) {
		this.actors = actors;
		this.tweens = tweens;
		frames = new  ArrayList();
		
		SceneActor sa = (SceneActor) actors.get(0);
		x = sa.getX();
		y = sa.getY();
		width = sa.getWidth();
		height = sa.getHeight();
		originX = sa.getOriginX();
		originY = sa.getOriginY();
		scaleX = sa.getScaleX();
		scaleY = sa.getScaleY();
		rotation = sa.getRotation();
		
		// Builds the default frame "all", which steps through every child in list order over
		// frameDur with linear easing.
		ArrayList values = new ArrayList(); 
		for (int i = 0; i < actors.size(); i++) 
			values.add(i);
		
		createFrame("all", values, frameDur, Interpolation.linear);
		
	}

	@Override
	public float getValue(int i) {
		return 0;
	}
	
	public SequenceFrame addFrame(SequenceFrame frame) {
		frames.add(frame);
		return frame;
	}
	
	/**
	 * Returns the first frame with this name, so a duplicate added later is never found; returns
	 * null when no frame matches.
	 */
	public SequenceFrame findFrame(String name) {
		for (Object f : frames) {
			SequenceFrame frame = (SequenceFrame) f;
			if (frame.name.equals(name)) 
				return frame;
		}
		return null;
	}
	
	public SequenceFrame createFrame(String name, ArrayList indices, float duration, Interpolation easing) {
		return addFrame(new SequenceFrame(name, indices, duration, easing));
	}
	
	/**
	 * Size and origin are written straight into every child and also kept here for the getters and
	 * for hit testing.
	 */
	@Override
	public void setWidth(float width) {
		this.width = width;
		for (Object sa : actors)
			((SceneActor) sa).setWidth(width);
	}

	@Override
	public void setPosition2(float x, float y) {
		this.x = x;
		this.y = y;
		lastIndex = -1;
	}

	@Override
	public void applyDepth(float depth, int mode) {
		
	}

	@Override
	public void setTouchable(boolean value) {
		
	}

	@Override
	public boolean contains(Vector3 touchPoint) {
		// Hit testing uses the sequence's own stored bounds, not the bounds of the child being
		// shown.
		return HitTest.containsPoint(x, y, width, height, touchPoint);
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
		for (Object sa : actors)
			((SceneActor) sa).setHeight(height);
	}
	
	/**
	 * The index counts into actors, not into a frame's index list; values outside 0 to size-1 are
	 * ignored.
	 */
	public void setFrame(int index) {
		if (index >= 0 && index < actors.size())
			this.currentIndex = index;
	}
	
	/**
	 * A null frame is ignored, so playNamedFrame with an unknown name does nothing.
	 */
	public void playFrame(SequenceFrame frame) {
		if (frame != null)
			frame.tween.start(tweens);
	}

	public void playNamedFrame(String name) {
		playFrame(findFrame(name));
	}
	
	@Override
	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
		lastIndex=-1;
	}

	@Override
	public void setScaleY(float scaleY) {
		this.scaleY=scaleY;
		lastIndex=-1;
	}

	@Override
	public boolean isVisible() {
		return touchable;
	}

	@Override
	public void draw(Batch batch) {
		activeFrame = null;
		SceneActor a = null, a2 = null;
		
		// When several frames are running, the last one in the list wins. A running frame not
		// marked active only sets currentIndex here, and the plain single-child branch below then
		// draws it without blending.
		for (Object f : frames) {
			SequenceFrame frame = (SequenceFrame) f;
			if (frame.tween.isStarted() && !frame.tween.isFinished()) {
				if (frame.active == false) {
					currentIndex = frame.getCurrentIndex();
				}
				activeFrame = frame;
			}
		}
		
		if (activeFrame != null && activeFrame.active) {
			// Example: with four indices and progress 0.6, val is 2.4, index is 2 and pDelta is
			// 0.4, the fraction of the way through that step.
			float val = activeFrame.indices.size() * activeFrame.progress.values[0];
			int index = (int) val;
			float pDelta = val - index;
			System.out.println(val + " " + index + " " + pDelta);
			
			// A progress of 1 makes index equal to the list size, which would run past the list,
			// so the last entry is shown instead.
			if (index >= activeFrame.indices.size()) {
				a = (SceneActor) actors.get((Integer) activeFrame.indices.get(activeFrame.indices.size()-1));
				currentIndex = (Integer) activeFrame.indices.get(activeFrame.indices.size()-1);
				pDelta = 0;
			} else {
				currentIndex = (Integer) activeFrame.indices.get(index);
				
				// For the first blendTime of each step, the previous entry (the last one, when on
				// step 0) stays as a and the current entry fades in as a2. With blendTime 0.5 and
				// pDelta 0.4, a2 gets 0.8 of alpha and, if fadeIn is set, a gets 0.2 of it. A
				// blendTime of 0 never blends, because pDelta is never negative.
				if (pDelta < activeFrame.blendTime) {
					int last =  index - 1;
					if (last < 0) last = activeFrame.indices.size() - 1;
					int i1 = (Integer) activeFrame.indices.get(last) ;
					a = (SceneActor) actors.get(i1) ;
					a2 = (SceneActor) actors.get(currentIndex);
				} else {
					a = (SceneActor) actors.get(currentIndex);
					pDelta = 0;
				}
			}
			
			if (a != null) {
				a.setPosition2(x, y);
				if (rotation != 0 || a.getRotation() != 0) a.setRotation(rotation);
				// Scale, like rotation, is applied when either side is not 1, so a child left
				// scaled is reset to 1.
				if (scaleX != 1 || scaleY != 1 || a.getScaleX() != 1 || a.getScaleY() != 1) a.setScale(scaleX, scaleY);
				if (activeFrame.fadeIn && activeFrame.blendTime > 0) a.setAlpha(alpha * (1-(pDelta / activeFrame.blendTime)));
				else a.setAlpha(alpha);
				a.draw(batch);
			} 
			
			if (a2 != null) {
				a2.setPosition2(x, y);
				if (rotation != 0 || a2.getRotation() != 0) a2.setRotation(rotation);
				if (scaleX != 1 || scaleY != 1 || a2.getScaleX() != 1 || a2.getScaleY() != 1) a2.setScale(scaleX, scaleY);
				a2.setAlpha(pDelta * alpha / activeFrame.blendTime);
				a2.draw(batch);
			}
			
		} else {
		
			// Without a blending frame, the stored transform is copied only when the shown child
			// changes or a setter has cleared lastIndex; otherwise the child keeps what it was
			// given on an earlier draw.
			a = (SceneActor) actors.get(currentIndex);
			if (currentIndex != lastIndex) {
				a.setPosition2(x, y);
				if (rotation != 0 || a.getRotation() != 0) a.setRotation(rotation);
				if (scaleX != 1 || scaleY != 1 || a.getScaleX() != 1 || a.getScaleY() != 1) a.setScale(scaleX, scaleY);
				a.setAlpha(alpha);
			}
			a.draw(batch);
		}
		
		// After a blend, both children carry partial alpha, so -1 makes the next draw re-apply the
		// full transform and alpha.
		lastIndex = (a2 != null) ? -1 : currentIndex;	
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
		this.repeat = count;
	}

	@Override
	public float getAlpha() {
		// Alpha and color are read from the first child, not from the alpha field that draw
		// applies.
		return ((SceneActor) actors.get(0)).getAlpha();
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
		return ((SceneActor) actors.get(0)).getColor();
	}

	@Override
	public float getHeight() {
		return height;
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
		return rotation;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public int getTag() {
		return tag;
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
		this.alpha=alpha;
		lastIndex = -1;
	}

	@Override
	public void setColor(float r, float g, float b, float a) {
		for (Object sa : actors)
			((SceneActor) sa).setColor(r,g,b,a);
		// Color goes to every child at once, and its alpha also becomes the alpha that draw
		// applies.
		alpha = a;
	}

	@Override
	public void setColor(Color color) {
		for (Object sa : actors)
			((SceneActor) sa).setColor(color);
		alpha = color.a;
	}

	@Override
	public void setOrigin(float originX, float originY) {
		this.originX=originX;
		this.originY=originY;
		for (Object sa : actors)
			((SceneActor) sa).setOrigin(originX,originY);	
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
		lastIndex=-1;
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		lastIndex = -1;
	}

	@Override
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
		for (Object sa : actors)
			((SceneActor) sa).setSize(width,height);
	}

	@Override
	public void setX(float curX) {
		this.x = curX;
		lastIndex=-1;
		
	}

	@Override
	public void setY(float curY) {
		this.y = curY;
		lastIndex=-1;
	}

}
