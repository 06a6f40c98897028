/*
 * Draws a background grid that SpriteGridBuilder assembles from the column and row ranges
 * BackgroundRanges gives for the texture, each range repeated repeatX or repeatY times. load reads
 * the texture and repeat counts, builds the grid, centres its pivot and places it. applyDepth
 * changes a repeat count and rebuilds the grid, keeping the old position, proportional pivot,
 * rotation, scale, tint and alpha. Most transform, colour and drawing methods forward to the
 * SpriteGrid, so they need tileMap, which first exists when load runs rebuildMap. No physics
 * fixture is created.
 */
package com.TorroNia.BubbleEscape.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.TorroNia.BubbleEscape.BackgroundRanges;
import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.actor.SpriteGrid;
import com.TorroNia.actor.SpriteGridBuilder;
import com.TorroNia.actor.SpriteItem;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;

/**
 * Background built from the tile ranges of one texture.
 * Parameters 0 and 1 set how often the column and row ranges repeat;
 * changing either one rebuilds the map at its current position.
 */
public class TiledMapActor extends GameObject {
    /**
     * The built grid; null until the first rebuildMap, and the forwarding methods below depend on
     * it.
     */
    SpriteGrid tileMap;
    String textureName;
    /**
     * How many times each column range and each row range is repeated; 1 means once.
     */
    int repeatX;
    int repeatY;

    /* Constructors */
    public TiledMapActor(World world, TextureAtlas[] atlas, JsonValue json, ThemeVariant tv) {
        super(19, world, atlas, json, tv);
    }

    public TiledMapActor(World world, TextureAtlas[] atlas, String jsonstr, ThemeVariant tv) {
        super(19, world, atlas, jsonstr, tv);
    }

    /* Private */
    private void rebuildMap() {
        // The first build starts at 0,0; later builds keep the current grid's position.
        float x = 0f;
        float y = 0f;
        if(tileMap != null) {
            x = tileMap.getX();
            y = tileMap.getY();
        }
        SpriteItem sr = new SpriteItem(findRegion(textureName));
        SpriteGridBuilder mapBuilder = new SpriteGridBuilder(sr);

        //tiling
        int[][] edges = BackgroundRanges.getBackgroundRanges(textureName);
        for(int i = 0; i < edges[0].length; i += 2) {
            // Each range is repeated in place before the next one: column pairs a-b, c-d with
            // repeatX 2 give a-b, a-b, c-d, c-d.
            for(int c = 0; c < repeatX; c++) {
                mapBuilder.addColumnEdges(edges[0][i], edges[0][i + 1]);
            }
        }
        for(int i = 0; i < edges[1].length; i += 2) {
            for(int r = 0; r < repeatY; r++) {
                mapBuilder.addRowEdges(edges[1][i], edges[1][i + 1]);
            }
        }
        SpriteGrid old = tileMap;
        tileMap = mapBuilder.build();
        // The pivot keeps its fraction of the size, so an origin of 50 on an old width of 100
        // becomes 100 on a new width of 200.
        if(old != null) {
            // Carry the pivot (relative to the size), rotation, scale and tint over to the new grid.
            tileMap.setOrigin(old.getOriginX() / old.getWidth() * tileMap.getWidth(),
                    old.getOriginY() / old.getHeight() * tileMap.getHeight());
            tileMap.setRotation(old.getRotation());
            tileMap.setScale(old.getScaleX(), old.getScaleY());
            tileMap.setColor(old.getColor());
            tileMap.setAlpha(old.getAlpha());
        }
        // Position is set last so the rebuilt grid sits where the old one did.
        tileMap.setPosition2(x, y);
    }

    /* Public */
    @Override public void createBody() {
        //will do nothing
    }

    @Override public int handleEvent(int eventType, Object options) {
        return 0;
    }

    /**
     * Unknown indices give 0.
     */
    @Override public float getValue(int i) {
        float r = 0;
        switch (i) {
            case 0:
                r = repeatX;
                break;
            case 1:
                r = repeatY;
                break;
        }
        return r;
    }

    /* Inherited */

    @Override public void setPosition2(float x, float y) {
        tileMap.setPosition2(x, y);
    }

    @Override public void applyDepth(float p, int which) {
        switch (which) {
            case 0:
                // Counts below 1 are ignored; otherwise the grid is rebuilt in place, keeping its
                // position and appearance.
                if(p < 1) {
                    break;
                } else {
                    repeatX = (int) p;
                }
                rebuildMap();
                break;
            case 1:
                if(p < 1) {
                    break;
                } else {
                    repeatY = (int) p;
                }
                rebuildMap();
                break;
        }
    }

    @Override
    public void load(JsonValue json) {
        super.load(json);
        textureName = json.getRequiredString("name");
        // Defaults of 1 match what save leaves out.
        repeatX = json.getInt("repx", 1);
        repeatY = json.getInt("repy", 1);
        // On a first load tileMap is null, so the grid starts plain. The pivot is then centred,
        // and later rebuilds keep it centred by proportion.
        rebuildMap();
        tileMap.setOrigin(tileMap.getWidth() / 2f, tileMap.getHeight() / 2f);
        // The stored position is applied after the pivot is set.
        tileMap.setPosition2(json.getFloat("x", 0f), json.getFloat("y", 0f));
        createBody();
        createFixture();
    }

    @Override
    public void loadJson(String jsonstr) {
        JsonCodec parser = new JsonCodec();
        load(parser.parseJson(jsonstr));
    }

    @Override public boolean contains(Vector3 v) {
        // Hit testing is left to the grid itself instead of a rectangle built from position and
        // size.
        return tileMap.contains(v);
    }

    @Override
    public JsonValue save() {
        JsonValue json = super.save();
        json.putString("name", textureName);
        // Only the position is saved from the grid; pivot, rotation, scale and tint are not, and
        // load centres the pivot again.
        json.putFloat("x", tileMap.getX());
        json.putFloat("y", tileMap.getY());
        if(repeatX > 1) {
            json.putInt("repx", repeatX);
        }
        if(repeatY > 1) {
            json.putInt("repy", repeatY);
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
        // Returns the inherited body field; createBody here leaves it unchanged.
        return body;
    }

    @Override public void setScaleX(float scaleX) {

        tileMap.setScaleX(scaleX);
    }

    @Override public void setScaleY(float scaleY) {

        tileMap.setScaleY(scaleY);
    }

    @Override public void draw(Batch batch) {
        tileMap.draw(batch);
    }

    @Override public float getAlpha() {
        return tileMap.getAlpha();
    }

    @Override public Color getColor() {
        return tileMap.getColor();
    }

    @Override public float getHeight() {
        return tileMap.getHeight();
    }

    @Override public float getOriginX() {
        return tileMap.getOriginX();
    }

    @Override public float getOriginY() {
        return tileMap.getOriginY();
    }

    @Override public float getRotation() {
        return tileMap.getRotation();
    }

    @Override public float getScaleX() {
        return tileMap.getScaleX();
    }

    @Override public float getScaleY() {
        return tileMap.getScaleY();
    }

    @Override public float getWidth() {
        return tileMap.getWidth();
    }

    @Override public float getX() {
        return tileMap.getX();
    }

    @Override public float getY() {
        return tileMap.getY();
    }

    @Override public void setAlpha(float alpha) {
        tileMap.setAlpha(alpha);
    }

    @Override public void setColor(float r, float g, float b, float a) {
        tileMap.setColor(r, g, b, a);
    }

    @Override public void setColor(Color color) {
        tileMap.setColor(color);
    }

    @Override public void setOrigin(float originX, float originY) {
        tileMap.setOrigin(originX, originY);
    }

    @Override public void setRotation(float degrees) {
        tileMap.setRotation(degrees);
    }

    @Override public void setScale(float scaleX, float scaleY) {
        tileMap.setScale(scaleX, scaleY);
    }

    /**
     * Size changes only through the repeat counts.
     */
    @Override public void setSize(float width, float height) {
    }

    @Override public void setX(float x) {
        tileMap.setX(x);
    }

    @Override public void setY(float y) {
        tileMap.setY(y);
    }
}
