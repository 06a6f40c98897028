/*
 * Copies the selection to the system clipboard as a JSON array built from each object's save()
 * output, skipping objects of type 0, 3 and 4. It then shows a confirmation and restarts the undo
 * timer. With no selection it does nothing but still returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.GameObject;
import com.TorroNia.json.JsonValue;

class CopyJsonListener implements ActorFilter{
	final LevelEditorScreen screen;

	CopyJsonListener(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public boolean matches(SceneActor target) {
		if(screen.selection != null){
			JsonValue arrayJson = new JsonValue(true);
			for(int i=0;i<screen.selection.size();i++){
				GameObject object = screen.selection.getBubble(i);
				//Object types 0, 3 and 4 are not copied
				switch(object.type){
				case 0:
				case 3:
				case 4:
					
					break;
				default:
					// Each saved object is appended with a null key, so the result is a plain list
					// that PasteObjectsListener accepts as an array.
					arrayJson.putJson(null, object.save());
				}
			}

			// If every selected object is skipped, an empty array is still copied and the
			// confirmation still appears.
			StringSelection stringSelection = new StringSelection(arrayJson.toJson());
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
			// The selection object is passed as both the clipboard contents and its owner.
			clipboard.setContents(stringSelection,stringSelection);
			
			screen.showMessage("Objects' JSON copied to clipboard.\nPaste objects to any Level");
			screen.restartUndoTimer();
		}
		return true;
	}
	
}
