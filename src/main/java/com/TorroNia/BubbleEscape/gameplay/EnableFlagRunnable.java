/*
 * Delayed task that, when it runs, sets the screen.scrolling flag of the owning LinkTouchListener
 * to true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

class EnableFlagRunnable extends DelayedTask {

	final LinkTouchListener	owner;

	EnableFlagRunnable(LinkTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.screen.scrolling = true;
	}
}
