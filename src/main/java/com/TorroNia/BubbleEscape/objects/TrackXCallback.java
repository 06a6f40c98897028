/*
 * On each update, resets the tween's from() value to the player's current x, so the partner's
 * motion keeps aiming at a moving player.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

    class TrackXCallback implements TweenUpdateListener {
        final Bubble bubble;

        TrackXCallback(Bubble bubble) {
            this.bubble = bubble;
        }

		@Override
		public void onUpdate(Object target, Tween tween, float[] oldValues, float time, float duration) {

			tween.from(bubble.player.getX());
			
		}
        
    }
