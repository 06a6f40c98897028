/*
 * Actor filter whose call acts as a toggle: matches ignores its actor, enables rightPanel exactly
 * when that panel is currently hidden, and always returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;

class DisplayToggleListener implements ActorFilter {
   final LevelEditorScreen owner;

   DisplayToggleListener(LevelEditorScreen editor) {
      this.owner = editor;
   }

   @Override
   public boolean matches(SceneActor actor) {
      this.owner.rightPanel.setEnabled(!this.owner.rightPanel.isVisible());
      return true;
   }
}
