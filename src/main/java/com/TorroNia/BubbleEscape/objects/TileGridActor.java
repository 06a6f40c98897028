/*
 * Builds a rectangular grid of identical sprites cut from one atlas region and keeps their
 * positions in step with a stored anchor point. load reads the texture name, counts, gaps, flip
 * flags and stretch sizes; createTiles then allocates columns*rows sprites and layoutTiles places
 * them. Setters and applyDepth change a field and re-run layoutTiles, and changing the column or
 * row count rebuilds the sprites first. getValue reads back the same eight numbered parameters
 * that applyDepth writes. No physics body is made, and the rotation, scale, origin and size
 * setters do nothing, so the grid is shaped only through its parameters.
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
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;

/**
 * Grid of sprites drawn from one texture.
 * Parameters: 0 columns, 1 rows, 2 gapX, 3 gapY, 4 flipX, 5 flipY,
 * 6 stretch width, 7 stretch height.
 */
public class TileGridActor extends GameObject {
    /**
     * Sprites in row-major order, so index i sits at column i % columns and row i / columns.
     */
    SpriteItem[] tiles;
    String textureName;
    /**
     * Position of the first cell; every other sprite is offset from it by whole cells.
     */
    float posX;
    float posY;
    /**
     * Forced sprite width and height; 0 or less keeps each sprite's own size.
     */
    float stretchWidth;
    float stretchHeight;
    int columns;
    int rows;
    /**
     * Space added between neighbouring columns and rows; getWidth and getHeight include it.
     */
    int gapX;
    int gapY;
    boolean flipX;
    boolean flipY;

    /* Constructors */
    public TileGridActor(World world, TextureAtlas[] atlas, JsonValue json, ThemeVariant tv) {
        super(5, world, atlas, json, tv);
    }

    /* Private */
    private void createTiles() {
        // One sprite per cell. The old array is dropped along with any tint or alpha set on it, so
        // colour has to be set again after a rebuild.
        tiles = new SpriteItem[columns * rows];
        for(int i = 0; i < tiles.length; i++) {
            tiles[i] = new SpriteItem(findRegion(textureName));
        }
    }

    private void layoutTiles() {
        int currentRow = 0;
        int currentColumn = 0;
        // Walks the cells in index order and tracks column and row by hand; with 3 columns, i = 4
        // lands on column 1, row 1.
        for(int i = 0; i < tiles.length; i++) {
            // Stretch is applied before positioning because the offset below uses the sprite's
            // current width and height.
            if(stretchWidth > 0) {
                tiles[i].setWidth(stretchWidth);
            }
            if(stretchHeight > 0) {
                tiles[i].setHeight(stretchHeight);
            }
            // The offset is the cell index times (size + gap); a width of 32 with gapX 4 puts
            // column 2 at posX + 72.
            tiles[i].setPosition2(posX + currentColumn * (tiles[i].getWidth() + gapX), posY + currentRow * (tiles[i].getHeight() + gapY));
            // when enabled, every odd column / row is mirrored
            boolean flipx = false;
            boolean flipy = false;
            // Column 0 is never mirrored, so with flipX on, columns 1, 3, 5 and so on are flipped.
            // setFlip runs on every pass, so clearing a flag also un-flips the sprites.
            if(flipX && (currentColumn % 2) != 0) {
                flipx = true;
            }
            if(flipY && (currentRow % 2) != 0) {
                flipy = true;
            }
            tiles[i].setFlip(flipx, flipy);

            currentColumn++;
            // Wraps to the next row once the current row holds columns cells.
            if(currentColumn == columns) {
                currentRow++;
                currentColumn = 0;
            }
        }
    }

    /* Public */
    @Override public void createBody() {
        //will do nothing
    }

    /**
     * Starts at 1, so parameters 4 and 5 read 1 when their flag is set and 0 otherwise; unknown
     * indices give 0.
     */
    @Override public float getValue(int i) {
        float r = 1f;
        switch (i) {
            case 0:
                r = columns;
                break;
            case 1:
                r = rows;
                break;
            case 2:
                r = gapX;
                break;
            case 3:
                r = gapY;
                break;
            case 4:
                if(!flipX) {
                    r = 0f;
                }
                break;
            case 5:
                if(!flipY) {
                    r = 0f;
                }
                break;
            case 6:
                r = stretchWidth;
                break;
            case 7:
                r = stretchHeight;
                break;
            default:
                r = 0f;
        }
        return r;
    }

    @Override public int handleEvent(int eventType, Object options) {
        return 0;
    }

    /* Inherited */

    @Override public void setPosition2(float x, float y) {
        // Moving the grid re-lays every sprite from the new anchor.
        posX = x;
        posY = y;
        layoutTiles();
    }

    /**
     * Writes parameter which from p, truncating to int for whole-number fields; unknown indices do
     * nothing.
     */
    @Override public void applyDepth(float p, int which) {
        switch (which) {
            case 0:
                // Counts below 1 are ignored and leave the current grid untouched.
                if(p < 1) {
                    break;
                } else {
                    columns = (int) p;
                }
                // A new count needs a fresh sprite array, and then layout to place it.
                createTiles();
                layoutTiles();
                break;
            case 1:
                if(p < 1) {
                    break;
                } else {
                    rows = (int) p;
                }
                createTiles();
                layoutTiles();
                break;
            case 2:
                gapX = (int) p;
                layoutTiles();
                break;
            case 3:
                gapY = (int) p;
                layoutTiles();
                break;
            case 4:
                // A p of 1 or more turns mirroring on.
                if(p < 1) {
                    flipX = false;
                } else {
                    flipX = true;
                }
                layoutTiles();
                break;
            case 5:
                if(p < 1) {
                    flipY = false;
                } else {
                    flipY = true;
                }
                layoutTiles();
                break;
            case 6:
                // The cast truncates, so a stretch set here is always whole, while load accepts
                // fractions.
                stretchWidth = (int) p;
                layoutTiles();
                break;
            case 7:
                stretchHeight = (int) p;
                layoutTiles();
                break;
        }
    }

    @Override
    public void load(JsonValue json) {
        // Shared GameObject fields are read first by super.load.
        super.load(json);
        textureName = json.getRequiredString("name");
        // Missing keys fall back to the same defaults that save leaves out, so a saved grid
        // reloads with the same values.
        columns = json.getInt("repx", 1);
        rows = json.getInt("repy", 1);
        gapX = json.getInt("gapx", 0);
        gapY = json.getInt("gapy", 0);
        flipX = json.getBoolean("flipX", false);
        flipY = json.getBoolean("flipY", false);
        posX = json.getFloat("x", 0f);
        posY = json.getFloat("y", 0f);
        stretchWidth = json.getFloat("stretchW", 0f);
        stretchHeight = json.getFloat("stretchH", 0f);
        // Sprites must exist before layout, which reads their sizes.
        createTiles();
        layoutTiles();
        createBody();
        createFixture();
    }

    @Override
    public void loadJson(String jsonstr) {
        JsonCodec parser = new JsonCodec();
        load(parser.parseJson(jsonstr));
    }

    @Override
    public boolean contains(Vector3 v) {
        // Tests the point against the rectangle spanned by the anchor and the total size including
        // gaps, not against each sprite.
        return HitTest.containsPoint(posX, posY, getWidth(), getHeight(), v);
    }

    @Override
    public JsonValue save() {
        JsonValue json = super.save();
        json.putString("name", textureName);
        json.putFloat("x", posX);
        json.putFloat("y", posY);
        // Values equal to the load defaults are left out of the saved data.
        if(stretchWidth > 0) {
            json.putFloat("stretchW", stretchWidth);
        }
        if(stretchHeight > 0) {
            json.putFloat("stretchH", stretchHeight);
        }
        if(columns > 1) {
            json.putInt("repx", columns);
        }
        if(rows > 1) {
            json.putInt("repy", rows);
        }
        if(gapX != 0) {
            json.putInt("gapx", gapX);
        }
        if(gapY != 0) {
            json.putInt("gapy", gapY);
        }
        if(flipX) {
            json.putBoolean("flipX", flipX);
        }
        if(flipY) {
            json.putBoolean("flipY", flipY);
        }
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
        for(SpriteItem i: tiles) {
            i.draw(batch);
        }
    }

    @Override public float getAlpha() {
        // Colour and alpha are read from the first sprite only; the setters below write every
        // sprite.
        return tiles[0].getAlpha();
    }

    @Override public Color getColor() {
        return tiles[0].getColor();
    }

    @Override public float getHeight() {
        // Rows of (height + gap) minus the trailing gap; 2 rows of 32 with gapY 4 give 68.
        return ((tiles[0].getHeight() + gapY) * rows) - gapY;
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
        // The same rule across columns; 3 columns of 32 with gapX 4 give 104.
        return ((tiles[0].getWidth() + gapX) * columns) - gapX;
    }

    @Override public float getX() {
        return posX;
    }

    @Override public float getY() {
        return posY;
    }

    @Override public void setAlpha(float a) {
        for(SpriteItem i: tiles) {
            i.setAlpha(a);
        }
    }

    @Override public void setColor(float r, float g, float b, float a) {
        for(SpriteItem i: tiles) {
            i.setColor(r, g, b, a);
        }
    }

    @Override public void setColor(Color color) {
        for(SpriteItem i: tiles) {
            i.setColor(color);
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
     * Changing one coordinate re-lays all sprites, as setPosition2 does.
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
