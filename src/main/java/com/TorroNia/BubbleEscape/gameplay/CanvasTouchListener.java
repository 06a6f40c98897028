/*
 * Touch handler for editor objects that keeps the screen's selection group and drags it. Event 1
 * picks or changes the selection, depending on selectionModified, state and whether type-3 objects
 * are involved. It then records an undo entry at the group's position, updates the camera bounds,
 * stores the touch point in pendingX/pendingY and clears snapEnabled. Event 2 moves the group only
 * after the touch has travelled more than 4 units from that point. Events 3 and 4 resync the
 * borders when showBorders is on.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.GameObject;

class CanvasTouchListener implements TouchListener{
	 final LevelEditorScreen screen;

	 CanvasTouchListener(LevelEditorScreen screen){
		 this.screen = screen;
	 }

	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		GameObject object = (GameObject)actor;
		switch (event){
		case 1:
			if(screen.selection == null){
				if(screen.selectionModified){
					screen.selectEntity(actor);
				}else{
					screen.selection = new ActorGroup(screen,actor);
				}
			}else{
				// A type-3 group is never mixed with other objects. Touching another type-3 object
				// leaves the selection as it is, while a non-type-3 object replaces it.
				if(screen.selection.getBubble(0).type == 3){
					if(object.type != 3){
						if(!screen.selectionModified){
							//Replace the current selection with this object
							screen.selection = new ActorGroup(screen,actor);
						}else{
							screen.selection  = null;
							screen.selectEntity(actor);
						}
					}
				}else{
					// Touching a type-3 object while a regular group is selected starts a new
					// group holding only that object.
					if(object.type == 3){
						screen.selection = new ActorGroup(screen,actor);
					}else{
						if(screen.selectionModified){
							screen.selectEntity(actor);
						}else if(screen.state>0){
							//Toggle this object in the selection group, keeping at least one
							int index = screen.selection.actors.indexOf(object);
							if(index != -1){
								if(screen.selection.size() > 1){
									screen.selection.removeActor(index);
								}
							}else{
								screen.selection.addActor(object);
							}
						}else{
							// In state 0, touching a member keeps the whole group so it can be
							// dragged together, and touching a non-member replaces the group.
							if(!screen.selection.actors.contains(actor)){
								screen.selection = new ActorGroup(screen,actor);
							}
						}
					}
					
				}
			}
			//Back up selection
			screen.recordUndo(screen.selection,(int)(screen.selection.getX()), (int)screen.selection.getY());
			screen.updateCameraBounds();
			// This is the point that event 2 measures the threshold from, and later the reference
			// for each movement delta.
			screen.pendingX = relative.x;
			screen.pendingY = relative.y;
			// Cleared so that every new touch must pass the 4-unit threshold again before the
			// group moves.
			screen.snapEnabled = false;
			break;
		case 2:
			//Start moving only once dragged more than 4 units
			if(screen.snapEnabled){
				// Moves by the delta since the last event. For example, pending 100 with the touch
				// now at 107 shifts the group 7 units, and 107 becomes the new pending point.
				screen.selection.setPosition2(screen.selection.getX()+relative.x -screen.pendingX, 
						screen.selection.getY()+relative.y -screen.pendingY);
				
				screen.pendingX = relative.x;
				screen.pendingY = relative.y;
				screen.updateFieldTexts();
			}else{
				float dx = screen.pendingX - relative.x;
				float dy = screen.pendingY - relative.y;
				
				// Each axis is checked strictly, so a 4-unit move does not start dragging but 5
				// does. The pending point is reset so the group does not jump by the threshold
				// distance.
				if(dx > 4 || dx < -4 || dy > 4 || dy<-4){
					screen.snapEnabled = true;
					screen.pendingX = relative.x;
					screen.pendingY = relative.y;
				}
			}
			break;
		case 3:
		case 4:
			if(screen.showBorders){
				screen.syncBorders();
			}
			break;
		}
		return true;
	}
	
}
