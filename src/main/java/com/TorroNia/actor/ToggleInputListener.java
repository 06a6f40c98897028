package com.TorroNia.actor;

import com.badlogic.gdx.math.Vector3;

/**
 * Listens for toggle events.
 */
class ToggleInputListener implements TouchListener{

	final ToggleActor owner;

	ToggleInputListener(ToggleActor parent){
		owner = parent;
	}

	
	/**
	 * Always returns true, so the dispatcher stops at the owner for every event type. State goes
	 * to the owner, not to the actor argument.
	 */
	public boolean onTouch(SceneActor actor, Vector3 touchPoint, short type) {

		//process touch events
		switch(type){
			case 1: 
				//process a touch down event (it hit the object)
				owner.pressed = true;

				break;

			// A drag keeps pressed set even after the finger leaves the actor.
			case 2: 
				//a drag does not change the state
				break;
			case 3: //released on the object
			case 4: //released off the object

				//the object is not pressed anymore
				owner.pressed = false;

				break;
		}

		return true;
	}
	
}
