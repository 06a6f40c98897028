/*
 * Builds game objects from their type id, either by cloning a live object or by reading an array
 * of saved entries, and turns a list of objects back into JSON. toProperties() and load() are the
 * two directions of a level round trip: each object's save() output becomes one entry, and load()
 * reads that entry's "type" to pick the class whose constructor restores it. copy() and load()
 * switch over the same set of ids, so a new object class needs a case in both for cloning and
 * loading to agree.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ThemeVariant;
import com.TorroNia.entity.FlipSpriteEntity;
import com.TorroNia.entity.GameObject;
import com.TorroNia.entity.SpriteEntity;
import com.TorroNia.json.JsonValue;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;

public class ActorFactory {
	
	/**
	 * Theme handed to every object built by load(); copy() does not use it and passes the source
	 * object's own theme instead.
	 */
	ThemeVariant game;

	public ActorFactory(ThemeVariant game) {
		this.game = game;
	}

	/**
	 * Clones by round-tripping through save(), so only saved state carries over. The clone
	 * shares world, atlases and theme with the source. Ids with no case here (14, 17, 21, 26 and
	 * up) return null.
	 */
	public GameObject copy(GameObject obj) {
		GameObject newObj = null;
		// obj.save() is called only inside the matching branch, so for an id with no case the
		// source is never serialized.
		switch (obj.type) {
		case 0: newObj = new Bubble(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 1: newObj = new SpriteBody(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 2: newObj = new FlipSpriteEntity(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 3: newObj = new ScoreZone(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 4: newObj = new LevelEnd(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 5: newObj = new TileGridActor(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 6: newObj = new TileStripActor(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 7: newObj = new SpriteGrid(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 8: newObj = new SpriteEntity(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 9: newObj = new LineWall(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 10: newObj = new LightRod(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 11: newObj = new LineWall2(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 12: newObj = new Cannon(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 13: newObj = new WheelCutter(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 15: newObj = new PhysicsSprite(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 16: newObj = new EscapePoint(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 18: newObj = new ColoredBox(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 19: newObj = new TiledMapActor(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 20: newObj = new TiledWall(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 22: newObj = new MovingLaser(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 23: newObj = new SpikeTrap(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 24: newObj = new AcidDropper(obj.world, obj.atlases, obj.save(), obj.theme); break;
		case 25: newObj = new TutorialGuide(obj.world, obj.atlases, obj.save(), obj.theme); break;
		}
		return newObj;
	}

	/**
	 * Appends the save() output of each object in list order, so load() later rebuilds them in
	 * that same order. Every element must be a GameObject or the cast throws ClassCastException;
	 * an empty list gives a result with no entries.
	 */
	public JsonValue toProperties(ArrayList objects) {
		JsonValue props = new JsonValue(true);
		for (Iterator it = objects.iterator(); it.hasNext();) {
			GameObject obj = (GameObject)it.next();
			props.putJson(null, obj.save());
		}
		return props;
	}

	/**
	 * Rebuilds objects from saved entries, constructing each with the given world and atlases and
	 * with this factory's theme.
	 */
	public ArrayList load(World world, TextureAtlas[] atlases, JsonValue props) {
		ArrayList objects = new ArrayList();
	    // A props value that is not an array yields an empty list rather than an error.
	    if (props.isArray()) {
	    	for (int i = 0; i < props.size(); i++) {
	    		GameObject entity = null;
	    		JsonValue prop = props.getJsonAt(i);
	    		// The "type" field alone selects the class; the whole entry is then handed to that
	    		// class's constructor to restore the rest.
	    		int type = prop.getRequiredInt("type");
	    		switch (type) {
	    		case 0: entity = new Bubble(world, atlases, prop, game); break;
	    		case 1: entity = new SpriteBody(world, atlases, prop, game); break;
	    		case 2: entity = new FlipSpriteEntity(world, atlases, prop, game); break;
	    		case 3: entity = new ScoreZone(world, atlases, prop, game); break;
	    		case 4: entity = new LevelEnd(world, atlases, prop, game); break;
	    		case 5: entity = new TileGridActor(world, atlases, prop, game); break;
	    		case 6: entity = new TileStripActor(world, atlases, prop, game); break;
	    		case 7: entity = new SpriteGrid(world, atlases, prop, game); break;
	    		case 8: entity = new SpriteEntity(world, atlases, prop, game); break;
	    		case 9: entity = new LineWall(world, atlases, prop, game); break;
	    		case 10: entity =new LightRod(world, atlases, prop, game); break;
	    		case 11: entity = new LineWall2(world, atlases, prop, game); break;
	    		case 12: entity = new Cannon(world, atlases, prop, game); break;
	    		case 13: entity = new WheelCutter(world, atlases, prop, game); break;
	    		case 15: entity = new PhysicsSprite(world, atlases, prop, game); break;
	    		case 16: entity = new EscapePoint(world, atlases, prop, game); break;
	    		case 18: entity = new ColoredBox(world, atlases, prop, game); break;
	    		case 19: entity = new TiledMapActor(world, atlases, prop, game); break;
	    		case 20: entity = new TiledWall(world, atlases, prop, game); break;	    		
	    		case 22: entity = new MovingLaser(world, atlases, prop, game); break;
	    		case 23: entity = new SpikeTrap(world, atlases, prop, game); break;
	    		case 24: entity = new AcidDropper(world, atlases, prop, game); break;
	    		case 25: entity = new TutorialGuide(world, atlases, prop, game); break;
	    		}
	    		
	    		// Entries whose type has no case leave entity null and are skipped, so the
	    		// returned list can be shorter than props and its indices need not match the entry
	    		// indices.
	    		if (entity != null) {
	    			objects.add(entity);
	    		}
	    	}
	    }
	    return objects;
	}
}
