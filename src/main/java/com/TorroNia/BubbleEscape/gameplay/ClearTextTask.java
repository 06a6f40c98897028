/*
 * Delayed task that blanks the screen's info label when it runs, clearing the message shown there.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

class ClearTextTask extends DelayedTask{

	final LevelEditorScreen screen;
	
	ClearTextTask(LevelEditorScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		screen.infoLabel.setText("");
	}

}
