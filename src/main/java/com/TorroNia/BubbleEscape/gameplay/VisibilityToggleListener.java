/*
 * Actor filter used as a toggle: each call flips showToolbox, applies the new value to every
 * toolbox entity's visibility, and returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.ActorFilter;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.entity.GameObject;

import java.util.Iterator;

class VisibilityToggleListener implements ActorFilter {
   final LevelEditorScreen owner;

   VisibilityToggleListener(LevelEditorScreen editor) {
      this.owner = editor;
   }

   @Override
   public boolean matches(SceneActor actor) {
      this.owner.showToolbox = !this.owner.showToolbox;

      GameObject entity;
      // setVisible sits in the loop's update clause, so it runs after each next() assigns entity;
      // with an empty list only the flag flips.
      for(Iterator iterator = this.owner.toolboxEntities.iterator(); iterator.hasNext(); entity.setVisible(this.owner.showToolbox)) {
         entity = (GameObject)iterator.next();
      }

      return true;
   }
}
