/*
 * Treats a list of scene actors as one movable selection for the level editor. Each member keeps
 * an x offset from the leftmost member and a y offset from the lowest member, so moving the group
 * writes offset plus new position to every member, and the group's own x and y read back as the
 * leftmost member's x and the lowest member's y. Adding or removing a member recomputes offsets,
 * then the bounding size, then the same-type flag. Most size, depth and rotation setters pass
 * through only when the group holds exactly one actor, and the other interface members do nothing
 * or return zero, null or false.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;

class ActorGroup implements SceneActor {
    /**
     * Members in index order; offsetsX and offsetsY always stay the same length and order, because
     * addActor and removeActor change all three lists together.
     */
    ArrayList actors;
    ArrayList offsetsX;
    ArrayList offsetsY;
    /**
     * Indices of the member with the smallest x and the member with the smallest y; on ties the
     * earlier index wins because the comparisons are strict.
     */
    int leftmostIndex;
    int bottommostIndex;
    /**
     * Bounding size from the leftmost and lowest member out to the farthest right and top edges,
     * reported by getWidth and getHeight only when there are two or more members.
     */
    float width;
    float height;
    /**
     * True while every member's class equals actorType, which is fixed to the first actor's class
     * and stays that class even after that actor is removed.
     */
    boolean allSameType;
    public Class actorType;
    final LevelEditorScreen owner;

    ActorGroup(LevelEditorScreen owner, SceneActor actor) {
        this.owner = owner;
        actors = new ArrayList();
        offsetsX = new ArrayList();
        offsetsY = new ArrayList();
        leftmostIndex = 0;
        bottommostIndex = 0;
        allSameType = true;
        // actorType is set before addActor so the first actor's own type check passes and
        // allSameType stays true.
        this.actorType = actor.getClass();
        addActor(actor);
    }

    @Override
    public TouchListener getListener() {
        return null;
    }

    @Override
    public void setIndex(int index) {
    }

    /**
     * Like setWidth, setSize, setRotation and setRepeat, this forwards only for a single-member
     * group; on a larger group the call has no effect.
     */
    @Override
    public void setHeight(float height) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).setHeight(height);
        }
    }

    /**
     * With several members, depth is applied to every member only when they all share one class; a
     * mixed group ignores the call.
     */
    @Override
    public void applyDepth(float scale, int flags) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).applyDepth(scale, flags);
        }
        else if (allSameType) {
            for (SceneActor actor : (ArrayList<SceneActor>) actors) {
                actor.applyDepth(scale, flags);
            }
        }
    }

    @Override
    public boolean contains(Vector3 coords) {
        return false;
    }

    /**
     * Reads the first member's value when the group has one member or all members share a class; a
     * mixed group reports 0.
     */
    @Override
    public float getValue(int type) {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getValue(type) : (allSameType ?
                ((SceneActor) actors.get(0)).getValue(type) : 0);
    }

    @Override
    public int getRepeat() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getRepeat() : 0;
    }

    @Override
    public void setWidth(float width) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).setWidth(width);
        }
    }

    @Override
    public void setRepeat(int repeat) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).setRepeat(repeat);
        }
    }

    @Override
    public ActorFilter getFilter() {
        return null;
    }

    @Override
    public void setTag(int tag) {
    }

    @Override
    public void setTouchable(boolean touchable) {
    }

    @Override
    public void draw(Batch batch) {
    }

    @Override
    public int getIndex() {
        return 0;
    }

    /**
     * Group x is the leftmost member's x, which agrees with setX because that member's offset is
     * 0.
     */
    @Override
    public float getX() {
        return ((SceneActor) actors.get(leftmostIndex)).getX();
    }

    /**
     * Example: members at x 10 and 4 give offsets 6 and 0, so setX(20) moves them to 26 and 20.
     * Offsets are not recomputed here, so the spacing between members is kept.
     */
    @Override
    public void setX(float x) {
        for (int i = 0; i < actors.size(); i++) {
            ((SceneActor) actors.get(i)).setX(((Float) offsetsX.get(i)) + x);
        }
    }

    @Override
    public void setScaleX(float x) {
    }

    @Override
    public float getOriginX() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getOriginX() : 0;
    }

    @Override
    public void setColor(Color color) {
    }

    @Override
    public void setAlpha(float alpha) {
    }

    @Override
    public int getTag() {
        return 0;
    }

    @Override
    public float getOriginY() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getOriginY() : 0;
    }

    @Override
    public void setOrigin(float originX, float originY) {
    }

    @Override
    public float getY() {
        return ((SceneActor) actors.get(bottommostIndex)).getY();
    }

    @Override
    public float getScaleX() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setY(float y) {
        for (int i = 0; i < actors.size(); i++) {
            ((SceneActor) actors.get(i)).setY(((Float) offsetsY.get(i)) + y);
        }
    }

    @Override
    public void setScaleY(float y) {
    }

    @Override
    public float getScaleY() {
        return 0;
    }

    @Override
    public Object getUserData() {
        return null;
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
    }

    public GameObject getBubble(int index) {
        return (GameObject) actors.get(index);
    }

    @Override
    public float getWidth() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getWidth() : width;
    }

    public SceneActor getActor(int index) {
        return (SceneActor) actors.get(index);
    }

    @Override
    public float getRotation() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getRotation() : 0;
    }

    /**
     * Does the work of setX and setY together in a single pass over the members.
     */
    @Override
    public void setPosition2(float x, float y) {
        for (int i = 0; i < actors.size(); i++) {
            ((SceneActor) actors.get(i)).setX(((Float) offsetsX.get(i)) + x);
            ((SceneActor) actors.get(i)).setY(((Float) offsetsY.get(i)) + y);
        }
    }

    /**
     * Finds the farthest right and top edges over all members and subtracts the leftmost x and the
     * lowest y. Example: a member at x 4 with width 2 and one at x 10 with width 3 give maxX 13
     * and width 13 - 4 = 9. It reads leftmostIndex and bottommostIndex, so it must run after
     * updateOffsets.
     */
    public void updateBounds() {
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        for (int i = 0; i < actors.size(); i++) {
            SceneActor actor = (SceneActor) actors.get(i);
            float actorX = actor.getX();
            float actorY = actor.getY();
            float actorWidth = actor.getWidth();
            float actorHeight = actor.getHeight();
            float maxValueX = actorX + actorWidth;
            float maxValueY = actorY + actorHeight;

            if (maxValueX > maxX) {
                maxX = maxValueX;
            }
            if (maxValueY > maxY) {
                maxY = maxValueY;
            }
        }

        width = maxX - ((SceneActor) actors.get(leftmostIndex)).getX();
        height = maxY - ((SceneActor) actors.get(bottommostIndex)).getY();
    }

    /**
     * The group must keep at least one member: with an empty list, updateOffsets calls get(0) and
     * ArrayList throws IndexOutOfBoundsException.
     */
    public void removeActor(int index) {
        actors.remove(index);
        offsetsX.remove(index);
        offsetsY.remove(index);
        updateOffsets();
        updateBounds();
        // Removing a member can only turn the flag from false to true, so the rescan happens only
        // while it is false.
        if (allSameType == false) {
            allSameType = true;
            for (Object obj : actors) {
                SceneActor actor = (SceneActor) obj;
                if (actor.getClass().equals(actorType) == false) {
                    allSameType = false;
                    break;
                }
            }
        }
    }

    /**
     * The first pass finds the leftmost and lowest members, and the second stores every other
     * member's distance from them. Offsets come from current positions, so members must already be
     * placed when this runs.
     */
    public void updateOffsets() {
        leftmostIndex = 0;
        bottommostIndex = 0;
        for (int i = 0; i < actors.size(); i++) {
            if (i != leftmostIndex) {
                SceneActor actor = (SceneActor) actors.get(i);
                SceneActor leftmost = (SceneActor) actors.get(leftmostIndex);
                if (actor.getX() < leftmost.getX()) {
                    leftmostIndex = i;
                }
            }
            if (i != bottommostIndex) {
                SceneActor actor = (SceneActor) actors.get(i);
                SceneActor bottommost = (SceneActor) actors.get(bottommostIndex);
                if (actor.getY() < bottommost.getY()) {
                    bottommostIndex = i;
                }
            }
        }
        SceneActor leftmost = (SceneActor) actors.get(leftmostIndex);
        SceneActor bottommost = (SceneActor) actors.get(bottommostIndex);
        // The reference members get offset 0 here because the second loop skips them.
        offsetsX.set(leftmostIndex, 0.0F);
        offsetsY.set(bottommostIndex, 0.0F);

        for (int i = 0; i < actors.size(); i++) {
            SceneActor actor = (SceneActor) actors.get(i);
            if (i != leftmostIndex) {
                offsetsX.set(i, actor.getX() - leftmost.getX());
            }
            if (i != bottommostIndex) {
                offsetsY.set(i, actor.getY() - bottommost.getY());
            }
        }
    }

    public int size() {
        return actors.size();
    }

    @Override
    public float getHeight() {
        return actors.size() == 1 ? ((SceneActor) actors.get(0)).getHeight() : height;
    }

    @Override
    public float getAlpha() {
        return 0;
    }

    /**
     * The new actor is appended with placeholder offsets of 0, which updateOffsets replaces using
     * its current position.
     */
    public void addActor(SceneActor actor) {
        actors.add(actor);
        offsetsX.add(0f);
        offsetsY.add(0f);
        updateOffsets();
        updateBounds();
        // Once a member of another class is added, the flag stays false until removeActor rescans
        // the list.
        if (allSameType && actor.getClass().equals(actorType) == false) {
            allSameType = false;
        }
    }

    @Override
    public void setSize(float width, float height) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).setSize(width, height);
        }
    }

    @Override
    public void setScale(float x, float y) {
    }

    @Override
    public Color getColor() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void setRotation(float degrees) {
        if (actors.size() == 1) {
            ((SceneActor) actors.get(0)).setRotation(degrees);
        }
    }
}
