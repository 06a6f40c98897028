/*
 * Adapts a libGDX Sprite to SceneActor: geometry, scale and color come from Sprite itself, while
 * listeners, tag, index, sort order, name and user data are kept in plain fields. The width,
 * height and single-axis scale setters call Sprite's combined setSize and setScale, passing the
 * other axis's current value through unchanged.
 */
package com.TorroNia.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

public class SpriteItem extends Sprite implements SceneActor {

    // This item's filters and listeners

    TouchListener touchListener = null;
    ActorFilter releaseListener = null;

    // this item's layer

    int group = -1;
    /**
     * -1 marks group (the tag) and index as unassigned; sortOrder is what the sort comparators
     * read through getRepeat.
     */
    int index = -1;
    int sortOrder = 0;

    boolean visible = true;

    // Assign arbitrary name to the item

    String name = null;

    // Associate data object with this item

    Object userData;

    public SpriteItem() {

    }

    public SpriteItem(Sprite sprite) {

        // Builds from the given sprite through Sprite's copy constructor.
        super(sprite);

    }

    public static SpriteItem fromSprite(Sprite sprite) {

        return new SpriteItem(sprite);

    }

    public float getValue(int which) {

        return 0;

    }

    public void setWidth(float width) {

        setSize(width, getHeight());

    }

    public void setPosition2(float x, float y) {

        setPosition(x, y);

    }

    public void applyDepth(float y, int parallaxDiv) {

    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setUserData(Object data) {

        userData = data;

    }

    public void setName(String name) {

        this.name = name;

    }

    public void setTouchable(boolean touchable) {
    }

    public boolean contains(Vector3 point) {
        // Uses the sprite's x, y, width and height, so scale, origin and rotation do not change
        // the hit area.
        return HitTest.containsPoint(this, point);
    }

    public void setHeight(float height) {

        setSize(getWidth(), height);

    }

    public void setScaleX(float scaleX) {

        setScale(scaleX, getScaleY());

    }

    public void setScaleY(float scaleY) {

        setScale(getScaleX(), scaleY);

    }

    public boolean isVisible() {
        return visible;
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

    public float getAlpha() {
        return getColor().a;
    }

    public void setTag(int index) {
        group = index;
    }

    public ActorFilter getFilter() {
        return releaseListener;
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
        // Only alpha changes: red, green and blue are read from the current color and passed back
        // unchanged.
        Color o = getColor();
        setColor(o.r, o.g, o.b, alpha);
    }

}
