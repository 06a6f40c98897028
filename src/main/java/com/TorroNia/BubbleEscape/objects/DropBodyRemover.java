/*
 * Delayed task that removes a shot from its Cannon. The task's tag must be the shot's SpriteItem,
 * and that sprite's user data must be its Body.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.timer.DelayedTask;
import com.badlogic.gdx.physics.box2d.Body;

class DropBodyRemover extends DelayedTask {

	final Cannon owner;
	
	DropBodyRemover(Cannon parent) {
		owner = parent;
	}
	
	@Override
	public void run() {
		SpriteItem item = (SpriteItem)tag;
		owner.shots.remove(item);
		Body b = (Body)item.getUserData();
		// The body is stopped, deactivated and unlinked from the sprite both ways before the world
		// destroys it.
		b.setLinearVelocity(0, 0);
		b.setAngularVelocity(0);
		b.setActive(false);
		b.setUserData(null);
		item.setUserData(null);
		owner.world.destroyBody(b);
	}

}
