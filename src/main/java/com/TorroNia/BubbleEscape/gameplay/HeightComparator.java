/*
 * Orders game objects by getHeight, smaller first; compare delegates to compareByHeight, which
 * returns -1, 0 or 1 rather than a difference. Equal heights, and any comparison involving NaN,
 * give 0.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.GameObject;

import java.util.Comparator;

class HeightComparator implements Comparator<GameObject> {
   final LevelEditorScreen owner;

   HeightComparator(LevelEditorScreen editor) {
      this.owner = editor;
   }

   public int compareByHeight(GameObject first, GameObject second) {
      byte result;
      if(first.getHeight() > second.getHeight()) {
         result = 1;
      } else if(first.getHeight() < second.getHeight()) {
         result = -1;
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public int compare(GameObject first, GameObject second) {
      return compareByHeight(first, second);
   }
}
