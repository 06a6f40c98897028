package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

/**
 * Delayed task that sets the holder's screen scrolling flag to true when it runs.
 */
class SetFlagTask extends DelayedTask{

	final DragTouchHandler holder;
	
	SetFlagTask(DragTouchHandler holder){
		this.holder = holder;
	}
	
	@Override
	public void run() {
		holder.screen.scrolling = true;
	}

}
