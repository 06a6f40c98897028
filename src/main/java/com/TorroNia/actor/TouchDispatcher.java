package com.TorroNia.actor;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Dispatches touch input to a list of actors (SceneActor).
 *   Actors are checked in list order; the first listener (TouchListener)
 * or click filter (ActorFilter) that uses an event stops the search.
 *
 * - Keeps track of a set of actors to dispatch touch events to.  All
 * visible actors added to the dispatcher can receive input events.
 *
 * - Touches from a pointer of maxPointer or higher are ignored.
 */
public class TouchDispatcher implements InputProcessor{

	/**
	 * The camera used to map screen coordinates of touches
	 * to world coordinates.
	 */
	OrthographicCamera camera;


	/**
	 * <p>The actors that receive touch events.</p>
	 * <p>The dispatcher searches this list in the given order.</p>
	 */
	public ArrayList actors = new ArrayList();

	/**
	 * Sort the actors list and assign each actor its new index.
	 */
	public void sortActors(){

		//sort actors with the sort-order comparator
		Collections.sort(actors, (new SortOrderComparator()).descending());

		//assign new indexes in order
		for(int i=0; i<actors.size(); ++i){
			((SceneActor)actors.get(i)).setIndex(i);
		}
	}



	//touches from this pointer on are ignored
	int maxPointer = 5;


	/**
	 * The constructor sets the camera used to map touch coordinates.
	 */
	public TouchDispatcher(OrthographicCamera camera){
		// setCamera also clears the actor list, which is still empty at this point.
		setCamera(camera);
	}


	/**
	 * Set the camera used to map touch coordinates, and remove all actors.
	 * @param camera The camera used to get 2D coordinates from screen coordinates.
	 */
	private void setCamera(OrthographicCamera camera){
		this.camera = camera;
		// Changing the camera drops every actor and resets its index to -1, so actors must be
		// added again afterwards.
		clearActors();
	}




	/**
	 * Add a new actor to receive events.  The actor's index is set
	 * to its position in the list.
	 */
	public void addActor(SceneActor actor){
		// The new index is the position the actor takes at the end of the list; removeActor relies
		// on the index and the list position matching.
		int order = actors.size();
		actors.add(actor);
		actor.setIndex(order);
	}


	/**
	 * Remove all the actors that will receive events.  The actor indexes
	 * will be erased.
	 */
	public void clearActors(){
		// Removing from the end avoids shifting the remaining entries. Every removed actor is left
		// with index -1, which removeActor treats as not registered.
		while(actors.size() > 0){
			int pos = actors.size()-1;
			((SceneActor)actors.get(pos)).setIndex(-1);
			actors.remove(pos);
		}
	}

	/**
	 * Remove an actor, so the actor will no longer receive events.  This will
	 * cause the actor indexes to be adjusted, so the actor indexes may be
	 * different after calling this.
	 */
	public void removeActor(SceneActor actor){
		//update actor indexes
		int index = actor.getIndex();

		// Index -1 means the actor is not in the list, so removing it twice, or after clearActors,
		// does nothing.
		if(index != -1){
			actor.setIndex(-1); //clear index

			//remove actor from list of actors
			actors.remove(index);

			//update indexes
			for(int i=index; i<actors.size(); ++i){
				// Actors after the removed one shift left by one and are renumbered; removing
				// index 2 from five actors turns old indexes 3 and 4 into 2 and 3.
				SceneActor actor2 = (SceneActor)actors.get(i);
				actor2.setIndex(i);
			}	
		}
	}


	/**
	 * Key, mouse-move and scroll events are never consumed, so other input processors still
	 * receive them.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		// Returning true tells libGDX the touch was handled. Pointers at or above maxPointer are
		// rejected before any actor is tagged, so they never reach a listener.
		boolean usedEvent = false;

		//check that we can have this many touches
		if(pointer >= maxPointer) return false;


		//calculate coordinates for the touch position
		Vector3 touchPoint = new Vector3(x, y, 0);
		// unproject converts screen coordinates, whose y grows downward, to world coordinates in
		// place, using the camera's current position and zoom.
		camera.unproject(touchPoint);

		//find out what object the touch started on... notify actors of touch events
		//loop through all actors
		for(int i=0; i<actors.size(); ++i){
			//look for touch contact

			//get an actor to access
			SceneActor actor = (SceneActor)actors.get(i);


			//test if the actor is hit by the touch
			if(actor.isVisible() && actor.contains(touchPoint)){

				//record the touch that is affecting this object
				actor.setTag(pointer);

				//notify an actor when there is a touch
				TouchListener listener = actor.getListener();

				//notify listener
				if(listener != null){

					//if the listener uses the event, stop processing
					//(type 1: touch down)
					if(listener.onTouch(actor, touchPoint, (short) 1)){
						// Every visible actor hit before this one was also tagged with the
						// pointer, even if its listener declined, so it will also get drag and
						// release events.
						usedEvent = true;
						break;
					}
				}
			}
		}

		return usedEvent;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		boolean usedEvent = false;


		//check that we can have this many touches
		if(pointer >= maxPointer) return false;


		//a drag event is being processed...
		//   send an event only to actors touched by this pointer

		//loop through all actors
		for(int i=0; i<actors.size(); ++i){
			SceneActor actor = (SceneActor)actors.get(i);
			// Drags go to every visible actor holding this pointer's tag, whether or not the point
			// is still inside it.
			if(actor.isVisible() && pointer == actor.getTag()){


				//calculate coordinates for the actor
				Vector3 touchPoint = new Vector3(x, y, 0);
				camera.unproject(touchPoint);

				//notify the input listener that the user is dragging the item...
				TouchListener listener = actor.getListener();

				//notify listener
				if(listener != null){

					//if the listener uses the event, stop processing
					//(type 2: drag)
					if(listener.onTouch(actor, touchPoint, (short) 2)){
						usedEvent = true;
						break;
					}
				}
			}
		}

		return usedEvent;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		boolean usedEvent = false;

		//check that we can have this many touches
		if(pointer >= maxPointer) return false;

		//a touch has ended...
		//   send an event only to actors touched by this pointer

		//loop through all actors
		for(int i=0; i<actors.size(); ++i){
			// The tag is cleared before the listener runs, so this pointer sends the actor no
			// further drag events.
			SceneActor actor = (SceneActor)actors.get(i);

			//check that the actor is touched by the touch event that ended
			if(actor.isVisible() && pointer == actor.getTag()){
				//this is the actor that the finger started on: clear the
				//touch id
				actor.setTag(-1);

				//test if the finger is still on the actor
				Vector3 touchPoint = new Vector3(x, y, 0);
				camera.unproject(touchPoint);
				boolean itemTouched = actor.contains(touchPoint);

				//if so, then this is a "click"
				//   call the input listener, then the click filter if it has been set
				TouchListener listener = actor.getListener();
				ActorFilter clickListener = actor.getFilter();

				if(itemTouched){

					//send the release event to the listener if it exists
					//(type 3: released on the actor)
					boolean listenerUsed = false;
					if(listener != null){
						listenerUsed = listener.onTouch(actor, touchPoint, (short) 3);
					}

					//if a click filter is set, it decides whether the event is used
					if(clickListener != null){
						// When a click filter is set, its result alone decides whether the search
						// stops; the listener is still called first and its return value is
						// discarded.
						usedEvent = clickListener.matches(actor);
					}
					else{
						usedEvent = listenerUsed;
					}
				}
				else{
					//(type 4: released off the actor)
					if(listener != null){
						usedEvent = listener.onTouch(actor, touchPoint, (short) 4);
					}

				}

				//if the event is used, stop processing
				if(usedEvent){
					// Later actors holding this pointer's tag are not notified, but their tag is cleared.
					for(int j=i+1; j<actors.size(); ++j){
						SceneActor other = (SceneActor)actors.get(j);
						if(pointer == other.getTag()) other.setTag(-1);
					}
					break;
				}

			}
		}

		return usedEvent;
	}

}
