/*
 * Reads text from the system clipboard, parses it as JSON and, if it is an array, builds objects
 * from it with ActorFactory using the screen's physics world and atlases. Each new object gets the
 * editor's entity listener and is added to the input stage and the entity list. Both are then
 * re-sorted and a success message is shown. Non-text contents or a non-array value add nothing,
 * and the filter always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import com.TorroNia.BubbleEscape.objects.ActorFactory;
import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.SortOrderComparator;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonCodec;
import com.TorroNia.json.JsonValue;

class PasteObjectsListener implements ActorFilter{
	final LevelEditorScreen screen;

	PasteObjectsListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor target) {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		Transferable contents = clipboard.getContents(null);
		// Both checked clipboard exceptions are caught below and only printed, so a failed read
		// leaves the level unchanged.
		try {
			if(contents.isDataFlavorSupported(DataFlavor.stringFlavor)){
				contents.getTransferData(DataFlavor.stringFlavor);
				
				String clipContent = (String)contents.getTransferData(DataFlavor.stringFlavor);
				System.out.println("Clipboard contents: "+clipContent);
				JsonCodec codec = new JsonCodec();
				JsonValue objectsJson = codec.parseJson(clipContent);
				
				// Only arrays are accepted, which is the shape CopyJsonListener writes. A single
				// object is ignored without any message.
				if(objectsJson.isArray()){
					ActorFactory factory = new ActorFactory(null);
					// The factory's result is cast to a list of GameObject, so every loaded
					// element must be one.
					ArrayList<GameObject> newobjects = (ArrayList<GameObject>)factory.load(screen.physicsWorld, screen.atlases, objectsJson);
					for(GameObject newobject:newobjects){
						newobject.setController(screen.entityListener);
						screen.inputStage.addActor(newobject);
						screen.entities.add(newobject);
					}
					screen.inputStage.sortActors();
					Collections.sort(screen.entities, new SortOrderComparator());
					
					screen.showMessage("Objects successfully pasted");
					screen.restartUndoTimer();
				}
			}
		} catch (UnsupportedFlavorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
	
}
