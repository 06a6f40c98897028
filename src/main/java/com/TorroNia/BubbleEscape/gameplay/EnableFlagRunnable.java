package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

/**
 * Turns on aboutScreen scrolling when the delayed task runs. Nothing here turns it off.
 */
class EnableFlagRunnable extends DelayedTask {

	final screens	owner;

	EnableFlagRunnable(screens owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.aboutScreen.scrolling = true;
	}
}
