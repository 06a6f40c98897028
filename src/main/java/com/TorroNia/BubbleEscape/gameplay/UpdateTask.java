/*
 * Timer task that asks the play screen to restore its collectibles when it runs.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.timer.DelayedTask;

class UpdateTask extends DelayedTask {
    final PlayScreen screen;

    UpdateTask(PlayScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.restoreCollectibles();
    }
}
