/*
 * Empties its Bubble's pop drops when a tween ends, so draw stops painting the burst particles.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ClearDropsListener extends TweenListener {
        final Bubble bubble;

        ClearDropsListener(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public void onComplete(Tween tween) {
            bubble.drops.clear();
        }
    }
