/*
 * Shows a list of child actors inside a fixed viewport and scrolls them along one axis, vertical
 * by default. Three NinePatchActors do the bookkeeping: viewport is the visible window, content is
 * a box whose position is the scroll offset and whose size grows with each addChild, and spacer is
 * the gap placed between children. layout places the optional cap, thumb and fades around the
 * viewport and recomputes the offset limits. draw clamps content, repositions every child from it
 * and draws the visible ones, while a ScrollTouchListener installed in the constructor moves
 * content in response to touches.
 */
package com.TorroNia.actor;

import com.TorroNia.BubbleEscape.BubbleEscapeGame;
import com.TorroNia.tween.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

public class ScrollPanel implements SceneActor {

	// Arrange child actors in regular intervals

	public SceneActor spacer;
	public NinePatchActor content;
	public SceneActor viewport;

	public boolean visible;

	public boolean clipped;
	/**
	 * Rectangle pushed onto the ScissorStack around drawing when clipped is true.
	 */
	Rectangle clipBounds;

	/**
	 * Limits for content's position on the scroll axis, recomputed by updateOffsets and addChild;
	 * draw clamps content into this range on every frame.
	 */
	public float minOffset, maxOffset;

	public TweenManager tweenManager;
	/**
	 * Drag state written by ScrollTouchListener: the last position and per-event delta on the
	 * scroll axis, and the milliseconds between the last two events, used to size the coasting
	 * tween.
	 */
	public long touchInterval, lastTouchTime;
	public float velocity, pressPosition, lastPosition;

	/**
	 * Distance over which a fade reaches full strength: full alpha when useAlphaFade is set, full
	 * length otherwise.
	 */
	public float fadeLength;
	public boolean useAlphaFade;

	public boolean vertical;
	/**
	 * Index in children of the child holding the current press, or -1 when none does.
	 */
	public int pressedIndex;

	public SceneActor scrollThumb;
	public SceneActor leadingCap;

	public SceneActor startFade, endFade;

	public int group;
	public int index;
	public int sortOrder;

	public Object userData;
	String name;

	public ArrayList children;
	public TouchListener touchListener;
	public ActorFilter releaseListener;

	BubbleEscapeGame game;

	public ScrollPanel(BubbleEscapeGame game, TweenManager tweenManager) {

		touchListener = null;
		releaseListener = null;

		children = new ArrayList();

		scrollThumb = null;
		leadingCap = null;

		startFade = null;
		endFade = null;

		vertical = true;

		visible = true;
		clipped = false;
		useAlphaFade = false;

		pressedIndex = -1;

		group = -1;
		index = -1;

		sortOrder = 0;

		minOffset = 0;
		maxOffset = 0;

		// Assign arbitrary name to the item

		name = null;


		this.tweenManager = tweenManager;

		this.game = game;

		// Each helper starts with zero alpha, which draw uses to skip painting the viewport and
		// spacer until a caller makes them visible; the atlas is read from game.scene, so the
		// scene must already exist.
		spacer = new NinePatchActor(new Color(0,0,0,0), game.scene.atlas);
		content = new NinePatchActor(new Color(0,0,0,0), game.scene.atlas);
		viewport = new NinePatchActor(new Color(0,0,0,0), game.scene.atlas);

		setTouchListener(new ScrollTouchListener(this, tweenManager));

	}

	public float getValue(int which) {

		return 0;
	}

	//
	// automatically position scroll bars and fades, etc.
	//
	public void layout() {

		// Offsets are refreshed first so they match the viewport's current position and size.
		updateOffsets();

		if (vertical) {

			// Vertical: the cap sits right of the viewport at full height, the thumb on that same
			// edge, the start fade at the top and the end fade at the bottom.
			if (leadingCap != null) {

				leadingCap.setPosition2(viewport.getX() + viewport.getWidth(), viewport.getY());
				leadingCap.setHeight(viewport.getHeight());

			}

			if (scrollThumb != null) {

				scrollThumb.setX(viewport.getX() + viewport.getWidth());

			}

			// endFade is used whenever startFade is set, so both fades must be assigned together.
			if (startFade != null) {

				startFade.setPosition2(viewport.getX(), viewport.getY() + viewport.getHeight() - startFade.getHeight());
				startFade.setWidth(viewport.getWidth());

				endFade.setPosition2(viewport.getX(), viewport.getY());
				endFade.setWidth(viewport.getWidth());

			}

			spacer.setX(viewport.getX());
			spacer.setWidth(viewport.getWidth());

		} else {

			// Horizontal: the cap sits below the viewport at full width, the start fade on the
			// left and the end fade on the right.
			if (leadingCap != null) {

				leadingCap.setPosition2(viewport.getX(), viewport.getY() - leadingCap.getHeight());
				leadingCap.setWidth(viewport.getWidth());

			}

			if (scrollThumb != null) {

				// The thumb sits below the viewport by the cap's height when a cap exists,
				// otherwise by its own height.
				scrollThumb.setY(viewport.getY() - (leadingCap != null ? leadingCap.getHeight() : scrollThumb.getHeight()));

			}

			if (startFade != null) {

				startFade.setPosition2(viewport.getX(), viewport.getY());
				startFade.setHeight(viewport.getHeight());

				endFade.setPosition2(viewport.getX() + viewport.getWidth() - endFade.getWidth(), viewport.getY());
				endFade.setHeight(viewport.getHeight());

			}

			spacer.setY(viewport.getY());
			spacer.setHeight(viewport.getHeight());

		}

	}

	private void updateOffsets() {

		// Vertically content.y is the list's top edge: minOffset puts it at the viewport's top,
		// maxOffset at the viewport's bottom plus the content height, so the list's bottom rests
		// on the viewport's bottom. Horizontally content.x is the left edge: maxOffset aligns it
		// with the viewport's left and minOffset shifts it left by the overflow so the right edges
		// meet.
		if (vertical) {
			minOffset = viewport.getY() + viewport.getHeight();
			maxOffset = viewport.getY() + content.getHeight();
		} else {
			minOffset = viewport.getX() - (content.getWidth() - viewport.getWidth());
			maxOffset = viewport.getX();
		}

	}

	public void setWidth(float width) {

		viewport.setWidth(width);

		layout();

	}

	public void setPosition2(float x, float y) {

		// Content moves by the same amount as the viewport, keeping the scroll offset; layout then
		// refreshes the limits.
		float d = x - viewport.getX();
		content.setX(d + content.getX());

		float e = y - viewport.getY();
		content.setY(e + content.getY());

		viewport.setPosition2(x, y);

		layout();

	}

	public void applyDepth(float y, int parallaxDiv) {

	}

	public void addChild(SceneActor child) {

		// The first child anchors content: its top at the viewport's top when vertical, its left
		// at the viewport's left otherwise.
		if (children.size() == 0) {

			if (vertical)
				content.setY(viewport.getY() + viewport.getHeight());
			else
				content.setX(viewport.getX());

		}

		// Both dimensions grow by the child's size plus one spacer, whatever the orientation; only
		// the scroll-axis dimension feeds the limits below.
		content.setWidth(content.getWidth() + child.getWidth() + spacer.getWidth());
		content.setHeight(content.getHeight() + child.getHeight() + spacer.getHeight());

		if (vertical) {

			// Same limits as updateOffsets, recomputed for the grown content.
			minOffset = viewport.getY() + viewport.getHeight();
			maxOffset = viewport.getY() + content.getHeight();

		} else {

			minOffset = viewport.getX() - (content.getWidth() - viewport.getWidth());
			maxOffset = viewport.getX();

		}

		children.add(child);

	}

	public void setTouchListener(TouchListener touchListener) {

		this.touchListener = touchListener;

	}

	public void setTouchable(boolean touchable) {

	}

	public boolean contains(Vector3 point) {

		// Hit-tests the viewport, so touches anywhere in the window reach the panel, not just
		// those on a child.
		return viewport.contains(point);
	}

	public void setHeight(float h) {

		viewport.setHeight(h);

		layout();

	}

	public void setScaleX(float scaleX) {
	}

	public void setScaleY(float scaleY) {
	}

	public boolean isVisible() {
		return visible;
	}

	public void draw(Batch batch) {

		if (clipped) {

			// Flushing before pushing keeps sprites batched earlier from being clipped; the
			// matching flush and pop at the end confine clipping to this panel.
			batch.flush();
			ScissorStack.pushScissors(clipBounds);

		}

		if (viewport.getAlpha() > 0)
			viewport.draw(batch);

		if (vertical) {

			SceneActor child;

			// Clamped to max first, then min: when content is shorter than the viewport, maxOffset
			// lies below minOffset, the second clamp wins and the list stays top-aligned.
			if (content.getY() > maxOffset) content.setY(maxOffset);
			if (content.getY() < minOffset) content.setY(minOffset);

			for (int a = 0; a < children.size(); a++) {

				child = (SceneActor) children.get(a);

				float paddY;

				float yy;

				if (a == 0) {

					// Children stack downward from content's top; yy is a child's bottom and paddY
					// its top. Example: content.y 500, children 40 tall and spacer 10 give bottoms
					// of 460 and 410.
					yy = (content.bounds.y - child.getHeight());

					paddY = yy + child.getHeight();
					child.setPosition2(content.bounds.x, yy);

				} else {

					SceneActor lastItem = (SceneActor) children.get(a - 1);

					yy = (lastItem.getY() - child.getHeight() - spacer.getHeight());

					paddY = yy + child.getHeight();
					child.setPosition2(content.bounds.x, yy);

				}

				// Only children overlapping the viewport are drawn: top above its bottom edge and
				// bottom below its top edge, which is minOffset.
				if (paddY > viewport.getY() && yy < minOffset) {

					child.draw(batch);

				}

				if (spacer.getAlpha() > 0) {

					// A single spacer serves every gap, moved just below each child before it is
					// drawn.
					spacer.setY(yy - spacer.getHeight());
					spacer.draw(batch);

				}

			}

		} else {

			float e;
			SceneActor child;
			SceneActor lastItem;

			// Same clamp order; horizontally, content narrower than the viewport ends at
			// minOffset, so its right edge lines up with the viewport's right edge.
			if (content.getX() > maxOffset) content.setX(maxOffset);
			if (content.getX() < minOffset) content.setX(minOffset);

			e = viewport.getX() + viewport.getWidth();

			for (int a = 0; a < children.size(); a++) {

				child = (SceneActor) children.get(a);

				float yy2;

				if (a == 0) {

					// Children run rightward, each starting one spacer width after the previous
					// child's right edge; e is the viewport's right edge for the visibility test.
					yy2 = content.bounds.x;

					float px = yy2;
					child.setPosition2(px, content.bounds.y);

				} else {

					lastItem = (SceneActor) children.get(a - 1);

					float px = lastItem.getX();

					yy2 = px + lastItem.getWidth() + spacer.getWidth();

					float py = yy2;
					child.setPosition2(py, content.bounds.y);

				}

				if (child.getWidth() + yy2 > viewport.getX() && yy2 < e) {

					child.draw(batch);

				}

				if (spacer.getAlpha() > 0) {

					// Here the spacer is placed just left of each child, so one also appears
					// before the first child.
					spacer.setX(yy2 - spacer.getWidth());
					spacer.draw(batch);

				}

			}


		}

		// Caps, thumb and fades are drawn only when content is longer than the viewport along the scroll axis.
		if (vertical ? content.getHeight() > viewport.getHeight() : content.getWidth() > viewport.getWidth()) {

			if (leadingCap != null) {

				leadingCap.draw(batch);

			}

			if (scrollThumb != null) {

				if (vertical) {

					// The thumb maps the scroll fraction onto the free track. Example: viewport y
					// 0 and height 300, thumb 60 tall, content 900 tall: len 240 and range 600, so
					// content 300 past minOffset puts the thumb at 240 - 120 = 120; at minOffset
					// it sits at the top.
					float len = viewport.getHeight() - scrollThumb.getHeight();

					float v = viewport.getY() + len - (len * (content.getY() - minOffset)) / (content.getHeight() - viewport.getHeight());
					scrollThumb.setY(v);
				} else {

					float len = viewport.getWidth() - scrollThumb.getWidth();

					// The thumb sits at the left when content.x equals maxOffset and moves right
					// as content scrolls left.
					float v = viewport.getX() + (len * (maxOffset - content.getX())) / (content.getWidth() - viewport.getWidth());
					scrollThumb.setX(v);
				}

				scrollThumb.draw(batch);

			}

			float startLength, endLength;

			if (startFade != null) {

				if (vertical) {

					// startLength is how far the list has moved from its start, capped at
					// fadeLength, so the fade grows from nothing as scrolling begins, either in
					// alpha or in height anchored to the viewport's top.
					startLength = content.getY() - minOffset;

					if (startLength > fadeLength) startLength = fadeLength;

					if (useAlphaFade) {

						startFade.setAlpha(startLength / fadeLength);

					} else {

						startFade.setHeight(startLength);
						startFade.setY(viewport.getY() + viewport.getHeight() - startLength);

					}

					// endLength is the distance still left to scroll; the end fade stays on the
					// viewport's bottom, so only its height changes.
					endLength = maxOffset - content.getY();

					if (endLength > fadeLength) endLength = fadeLength;

					if (useAlphaFade) {

						endFade.setAlpha(endLength / fadeLength);

					} else {

						endFade.setHeight(endLength);

					}

				} else {

					// Horizontally the start is content.x at maxOffset and the end at minOffset;
					// the end fade is re-anchored to the viewport's right edge as it resizes.
					startLength = maxOffset - content.getX();

					if (startLength > fadeLength) startLength = fadeLength;

					if (useAlphaFade) {

						startFade.setAlpha(startLength / fadeLength);

					} else {

						startFade.setWidth(startLength);

					}

					endLength = content.getX() - minOffset;

					if (endLength > fadeLength) endLength = fadeLength;

					if (useAlphaFade) {

						endFade.setAlpha(endLength / fadeLength);

					} else {

						endFade.setWidth(endLength);
						endFade.setX(viewport.getX() + viewport.getWidth() - endLength);

					}

				}

				// A fade with zero length, at either end of the scroll range, is not drawn.
				if (startLength > 0)
					startFade.draw(batch);

				if (endLength > 0)
					endFade.draw(batch);

			}

		}

		if (clipped) {

			batch.flush();
			ScissorStack.popScissors();

		}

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
		// The value is stored negated, so setRepeat(3) makes getRepeat return -3.
		sortOrder = -repeat;
	}

	public float getAlpha() {
		return content.getAlpha();
	}

	public void setTag(int index) {
		group = index;
	}

	public ActorFilter getFilter() {
		return releaseListener;
	}

	public Color getColor() {
		return content.getColor();
	}

	/**
	 * Reported size and position are the viewport's; content's size is the scroll extent.
	 */
	public float getHeight() {
		return viewport.getHeight();
	}

	public float getOriginX() {
		return 0;
	}

	public float getOriginY() {
		return 0;
	}

	public float getRotation() {
		return 0;
	}

	public float getScaleX() {
		return 1;
	}

	public float getScaleY() {
		return 1;
	}

	public float getWidth() {
		return viewport.getWidth();
	}

	public float getX() {
		return viewport.getX();
	}

	public float getY() {
		return viewport.getY();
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
		content.setAlpha(alpha);
	}

	public void setColor(float r, float g, float b, float a) {
		content.setColor(r, g, b, a);
	}

	public void setColor(Color color) {
		setColor(color.r, color.g, color.b, color.a);
	}

	public void setOrigin(float cx, float cy) {

	}

	public void setRotation(float degrees) {

	}

	public void setScale(float x, float y) {

	}

	public void setSize(float width, float height) {

		viewport.setSize(width, height);

		layout();

	}

	public void setX(float x) {

		// As in setPosition2, content follows the viewport so the scroll offset survives the move.
		float d = x - viewport.getX();
		content.setX(d + content.getX());

		viewport.setX(x);

		layout();

	}

	public void setY(float y) {

		float d = y - viewport.getY();
		content.setY(d + content.getY());

		viewport.setY(y);

		layout();

	}

}
