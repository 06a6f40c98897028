/*
 * On each update, resets the tween's from() value to the player's current rotation plus the
 * bubble's offset, so the partner's rotation follows a turning player.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

    class RotationCallback implements TweenUpdateListener {

        final Bubble bubbleObject;

        RotationCallback(Bubble bubbleObject) {
            this.bubbleObject = bubbleObject;
        }

		@Override
		public void onUpdate(Object target, Tween tween, float[] oldValues, float time, float duration) {
			tween.from(bubbleObject.player.getRotation() + bubbleObject.rotationOffset);
			
		}
        
    }
