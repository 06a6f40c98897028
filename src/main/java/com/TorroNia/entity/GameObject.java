/*
 * Base for Box2D-backed scene entities. It holds the World, the texture atlases, an optional theme
 * and the SceneObject bookkeeping: tag, index, z order, visibility, and the touch and enabled
 * flags. Constructors read initial properties through load or loadJson, subclasses supply the body
 * and fixture, and save writes back only non-default values. Image lookups prefer the
 * theme-suffixed name across every atlas before falling back to the plain name.
 */
package com.TorroNia.entity;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.json.JsonSerializable;
import com.TorroNia.json.JsonValue;
import com.TorroNia.actor.ActorFilter;
import com.TorroNia.scene.SceneObject;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public abstract class GameObject   implements  JsonSerializable, SceneObject {
    public TextureAtlas[] atlases;
    public World world; // Store key ref to Box2D
    public GameObject self;
    public TouchListener controller;
    public ActorFilter model;
    public Body body;
    public final int type;
    public int subtype;
    public ThemeVariant theme;
    public Object userData;
    public String name;
    /**
     * group, order and zIndex back getTag, getIndex and getRepeat; group and order stay -1 until
     * setTag or setIndex assign them.
     */
    public int group = -1;
    public int order = -1;
    public int zIndex = 0;
    public boolean visible = true;
    public boolean active = true;
    public boolean enabled = true;

    /**
     * load runs inside the constructor, so an override sees subclass fields still at
     * their defaults. props must be non-null.
     */
    public GameObject(int type, World world, TextureAtlas[] atlases, JsonValue props, ThemeVariant theme) {
        this.self = this;
        this.type = type;
        this.world = world;
        this.atlases = atlases;
        this.theme = theme;
        load(props);
    }

    public GameObject(int type, World world, TextureAtlas[] atlases, String json, ThemeVariant theme) {
        this.self = this;
        this.type = type;
        this.world = world;
        this.atlases = atlases;
        this.theme = theme;
        // Unlike the other constructor, this one does not call load, so zIndex and subtype keep 0
        // unless the subclass's loadJson sets them.
        loadJson(json);
    }

    abstract public void createBody();

    public void load(JsonValue props) {
        // Missing keys read as 0, the same values that save omits, so a save-then-load round trip
        // restores both.
        zIndex = props.getInt("zIndex", 0);
        subtype = props.getInt("subtype", 0);
    }

    public JsonValue save() {
        JsonValue props = new JsonValue();
        // type is written out, but load ignores it; the field always comes from the constructor
        // argument.
        props.putInt("type", type);
        if (subtype != 0) {
            props.putInt("subtype", subtype);
        }
        if (zIndex != 0) {
            props.putInt("zIndex", zIndex);
        }
        return props;
    }

    abstract public void createFixture();

    abstract public Body getBody();

    @Override
    public void applyDepth(float span, int scriptLayer) {
    }

    @Override
    public float getValue(int id) {
        return 0;
    }

    public void setController(TouchListener listener) {
        controller = listener;
    }

    public void onTimeStep(float step) {
    }

    @Override
    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTouchable(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getIndex() {
        return order;
    }

    @Override
    public int getRepeat() {
        return zIndex;
    }

    @Override
    public void setIndex(int order) {
        this.order = order;
    }

    @Override
    public void setRepeat(int watcher) {
        // setRepeat writes zIndex, so it changes the z order that save stores.
        this.zIndex = watcher;
    }

    @Override
    public void setTag(int group) {
        this.group = group;
    }

    @Override
    public TouchListener getListener() {
        return controller;
    }

    @Override
    public ActorFilter getFilter() {
        return model;
    }

    @Override
    public Object getUserData() {
        return userData;
    }

    @Override
    public int getTag() {
        return group;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * For example, with a theme, "ball" is first tried as "ball" plus the theme suffix in every
     * atlas, then as plain "ball" in every atlas. The result is null if no atlas has either.
     */
    public NinePatch getPatch(String name) {
        NinePatch patch = null;
        if (theme != null) {
            // Prefer the themed variant of the image.
            String ts = name + theme.suffix;
            for (TextureAtlas atlas : atlases) {
                patch = atlas.createPatch(ts);
                if (patch != null) return patch;
            }
        }
        for (TextureAtlas atlas : atlases) {
            patch = atlas.createPatch(name);
            if (patch != null) return patch;
        }
        return null;
    }

    /**
     * Uses the same lookup order as getPatch and returns a new Sprite; a theme without a themed
     * image silently falls back to the plain one.
     */
    public Sprite findRegion(String name) {
        Sprite sprite = null;
        if (theme != null) {
            // Prefer the themed variant of the image.
            String ts = name + theme.suffix;
            for (TextureAtlas atlas : atlases) {
                sprite = atlas.createSprite(ts);
                if (sprite != null) return sprite;
            }
        }
        for (TextureAtlas atlas : atlases) {
            sprite = atlas.createSprite(name);
            if (sprite != null) return sprite;
        }
        return null;
    }

    public void destroy() {
        destroyBody();
    }

    public void onReset() {

    }

    public void destroyBody() {
        if (body != null) {
            // Clearing the user data first stops anything still holding the body from reaching
            // this object through it. body is nulled afterwards, so repeat calls do nothing
            // further.
            body.setUserData(null);
            world.destroyBody(body);
        }
        body = null;
    }
    public abstract int handleEvent(int e, Object context);
}
