/*
 * Empties the owning DropBurst's screen effect list when its delay expires, removing that burst's
 * droplets.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.timer.DelayedTask;

class ClearDropsTask extends DelayedTask {
    final DropBurst parent;

    ClearDropsTask (DropBurst p) { parent = p; }

    @Override
    public void run() { parent.owner.screen.effects.clear(); }
}
