/*
 * Lays out count copies of one patch in a horizontal row or a vertical column with a fixed gap,
 * and can force their size across the strip. load reads the fields; createTiles then allocates the
 * patches and layoutTiles positions them. applyDepth and the position setters change a field and
 * re-run layout, rebuilding the array first when the count changes. getValue reads back the four
 * numbered parameters. Length along the strip comes from the patches themselves, and no physics
 * body is created.
 */
package com.TorroNia.BubbleEscape.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;

/**
 * Row or column of patches drawn from one texture.
 * Parameters: 0 horizontal, 1 count, 2 size across the strip, 3 gap.
 **/

public class TileStripActor extends GameObject {
    /**
     * Patches in order along the strip, the first one at posX, posY.
     */
    PatchItem[] tiles;
    String textureName;
    float posX;
    float posY;
    int count;
    /**
     * Space between neighbouring patches along the strip.
     */
    int gap;
    /**
     * Forced size across the strip: height when horizontal, width when vertical; 0 keeps the patch
     * size.
     */
    int size;
    boolean horizontal;

    /* Constructors */
    public TileStripActor(World world, TextureAtlas[] atlas, JsonValue json, ThemeVariant tv) {
        super(6, world, atlas, json, tv);
    }

    /* Private */
    private void createTiles() {
        tiles = new PatchItem[count];
        for(int i = 0; i < tiles.length; i++) {
            tiles[i] = new PatchItem(getPatch(textureName));
        }
    }

    /**
     * Each patch is offset by index times (length + gap); horizontal patches 20 wide with gap 2
     * sit at posX + 0, 22, 44.
     */
    private void layoutTiles() {
        for(int i = 0; i < tiles.length; i++) {
            if(horizontal) {
                tiles[i].setPosition2(posX + i * (tiles[i].getWidth() + gap), posY);
                // The cross size is applied after positioning, which works because the offset uses
                // only the length along the strip.
                if(size > 0) {
                    tiles[i].setHeight(size);
                }
            } else {
                tiles[i].setPosition2(posX, posY + i * (tiles[i].getHeight() + gap));
                if(size > 0) {
                    tiles[i].setWidth((float) size);
                }
            }
        }
    }

    /* Public */
    @Override public void createBody() {
        //will do nothing
    }

    /**
     * Parameter 0 reads 1 for horizontal and 0 for vertical; unknown indices give 0.
     */
    @Override public float getValue(int i) {
        float p = 0f;
        switch (i) {
            case 0:
                if(horizontal) {
                    p = 1f;
                }
                break;
            case 1:
                p = count;
                break;
            case 2:
                p = size;
                break;
            case 3:
                p = gap;
                break;
        }
        return p;
    }

    @Override public int handleEvent(int eventType, Object options) {
        return 0;
    }

    /* Inherited */

    @Override public void setPosition2(float x, float y) {
        posX = x;
        posY = y;
        layoutTiles();
    }

    @Override public void applyDepth(float p, int which) {
        switch (which) {
            case 0:
                // A p of 1 or more means horizontal; layout reruns so the patches move onto the
                // new axis.
                if(p < 1) {
                    horizontal = false;
                } else {
                    horizontal = true;
                }
                layoutTiles();
                break;
            case 1:
                // Counts below 1 are ignored. Otherwise a new patch array is built and placed, and
                // colour set on the old patches is not carried over.
                if(p < 1) {
                    break;
                } else {
                    count = (int) p;
                }
                createTiles();
                layoutTiles();
                break;
            case 2:
                // Size and gap are truncated to whole numbers.
                size = (int) p;
                layoutTiles();
                break;
            case 3:
                gap = (int) p;
                layoutTiles();
                break;
        }
    }

    @Override
    public void load(JsonValue json) {
        super.load(json);
        textureName = json.getRequiredString("name");
        posX = json.getFloat("x", 0f);
        posY = json.getFloat("y", 0f);
        // Defaults give a horizontal strip of one patch with no forced size and no gap.
        horizontal = json.getBoolean("repeatx", true);
        count = json.getInt("rep", 1);
        size = json.getInt("size", 0);
        gap = json.getInt("gap", 0);
        // Patches must exist before layout reads their sizes.
        createTiles();
        layoutTiles();
    }

    @Override
    public void loadJson(String jsonstr) {
        JsonCodec parser = new JsonCodec();
        load(parser.parseJson(jsonstr));
    }

    @Override
    public boolean contains(Vector3 v) {
        // Hit test over the strip's full rectangle from its position and computed size.
        return HitTest.containsPoint(posX, posY, getWidth(), getHeight(), v);
    }

    @Override
    public JsonValue save() {
        // Every field is written, even when it holds its default.
        JsonValue json = super.save();
        json.putString("name", textureName);
        json.putFloat("x", posX);
        json.putFloat("y", posY);
        json.putBoolean("repeatx", horizontal);
        json.putInt("rep", count);
        json.putInt("size", size);
        json.putInt("gap", gap);
        return json;
    }

    @Override
    public void createFixture() {
    }

    @Override
    public void setHeight(float delta) {
    }

    @Override
    public void setWidth(float delta) {
    }

    @Override public String toJson() {
        return save().toJson();
    }

    @Override public Body getBody() {
        return null;
    }

    @Override public void setScaleX(float scaleX) {

    }

    @Override public void setScaleY(float scaleY) {

    }

    @Override public void draw(Batch batch) {
        for(PatchItem p: tiles) {
            p.draw(batch);
        }
    }

    @Override public float getAlpha() {
        // Colour and alpha come from the first patch; the setters write all patches.
        return tiles[0].getAlpha();
    }

    @Override public Color getColor() {
        return tiles[0].getColor();
    }

    @Override public float getHeight() {
        if(!horizontal) {
            // Vertical length is count of (height + gap) minus the trailing gap; 3 patches of 10
            // with gap 5 give 40.
            return ((tiles[0].getHeight() + gap) * count) - gap;
        } else if(size > 0) {
            return size;
        }
        return tiles[0].getHeight();
    }

    @Override public float getOriginX() {
        return 0;
    }

    @Override public float getOriginY() {
        return 0;
    }

    @Override public float getRotation() {
        return 0;
    }

    @Override public float getScaleX() {
        return 1f;
    }

    @Override public float getScaleY() {
        return 1f;
    }

    @Override public float getWidth() {
        if(horizontal) {
            // Horizontal length follows the same rule; 4 patches of 20 with gap 2 give 86.
            return ((tiles[0].getWidth() + gap) * count) - gap;
        } else if(size > 0) {
            return size;
        }
        return tiles[0].getWidth();
    }

    @Override public float getX() {
        return posX;
    }

    @Override public float getY() {
        return posY;
    }

    @Override public void setAlpha(float alpha) {
        for(PatchItem p: tiles) {
            p.setAlpha(alpha);
        }
    }

    @Override public void setColor(float r, float g, float b, float a) {
        for(PatchItem p: tiles) {
            p.setColor(r, g, b, a);
        }
    }

    @Override public void setColor(Color color) {
        for(PatchItem p: tiles) {
            p.setColor(color);
        }
    }

    @Override public void setOrigin(float originX, float originY) {
    }

    @Override public void setRotation(float degrees) {
    }

    @Override public void setScale(float scaleX, float scaleY) {
    }

    @Override public void setSize(float width, float height) {
    }

    /**
     * Changing one coordinate re-lays all patches, as setPosition2 does.
     */
    @Override public void setX(float x) {
        posX = x;
        layoutTiles();
    }

    @Override public void setY(float y) {
        posY = y;
        layoutTiles();
    }
}
