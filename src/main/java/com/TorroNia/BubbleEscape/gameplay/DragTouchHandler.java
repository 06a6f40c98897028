/*
 * Scrolls a panel on AboutScreen vertically by dragging, keeping the last touch y in screen.time,
 * and always reports the touch as handled.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.ActorGroup;
import com.TorroNia.actor.TouchListener;
import com.badlogic.gdx.math.Vector3;

class DragTouchHandler implements TouchListener {
   final AboutScreen screen;

   DragTouchHandler(AboutScreen aboutScreen) {
      this.screen = aboutScreen;
   }

   @Override
   public boolean onTouch(SceneActor actor, Vector3 point, short action) {
      ActorGroup panel = (ActorGroup)actor;
      // The panel's own children get the touch first; otherwise the panel is dragged vertically.
      if(panel.onTouch(actor, point, action)) {
         return true;
      } else {
         switch(action) {
         // Action 1 records the starting y, cancels pending timers and clears scrolling.
         case 1:
            this.screen.time = point.y;
            this.screen.timers.clear();
            this.screen.scrolling = false;
            break;
         case 2:
            // Moves the panel by the y change since the last event: last y 200 and now 230, so the
            // panel's y grows by 30.
            panel.setY(panel.getY() + (point.y - this.screen.time));
            this.screen.time = point.y;
            break;
         case 3:
         case 4:
            // Actions 3 and 4 schedule SetFlagTask three seconds later.
            this.screen.timers.addDelayed(new SetFlagTask(this), 3.0F);
         }

         return true;
      }
   }
}
