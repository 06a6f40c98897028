/*
 * Handles taps on an editor text field. Event 1 makes the field touchable. Event 3 stores the
 * field index from the actor's user data, places the text cursor by the field's left widget, loads
 * or clears the value, shows the on-screen keyboard, and falls through to event 4. Event 4 makes
 * the field untouchable.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;

class TextFieldTouchListener implements TouchListener{
	final LevelEditorScreen screen;

	TextFieldTouchListener(LevelEditorScreen screen){
		this.screen = screen;
	}

	@Override
	public boolean onTouch(SceneActor actor, Vector3 relative, short event) {
		switch(event){
		case 1:
			actor.setTouchable(true);
			break;
		case 3:
			// The user data must be an Integer, or this cast fails.
			screen.fieldIndex = (Integer)actor.getUserData();
			TextPanel textField = (TextPanel)actor;
			
			//Cursor
			screen.textCursor.setPosition2(textField.leftWidget.getX() + textField.leftWidget.getWidth() - 20,
							textField.leftWidget.getY() + (textField.leftWidget.getHeight() - screen.textCursor.getHeight())/2);
			
			// A tap right of the icon label loads the current value for editing. A tap on or left
			// of it clears the text and resets valueBuffer to 0.
			if(relative.x > textField.iconLabel.getX()+textField.iconLabel.getWidth()){
				screen.loadField(screen.fieldIndex);
			}else{
				screen.valueBuffer = 0;
				textField.setText("");
			}
			Gdx.input.setOnscreenKeyboardVisible(true);
			// falls through
		case 4:
			actor.setTouchable(false);
			break;
		}
		return true;
	}
	
}
