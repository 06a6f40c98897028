/*
 * Timer task that destroys the GameObject stored in its tag; unlike RemoveTask, it takes nothing
 * out of the screen's lists.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.GameObject;
import com.TorroNia.timer.DelayedTask;

class DisposeTask extends DelayedTask {
    final SelectionController owner;

    DisposeTask(SelectionController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        ((GameObject) tag).destroy();
    }
}
