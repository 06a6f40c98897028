/*
 * Clears its Bubble's attached flag when a tween ends, so draw again glues the partner to the
 * player each frame.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

    class ResetAttachedListener extends TweenListener {
        final Bubble bubble;

        ResetAttachedListener(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public void onComplete(Tween tween) {
            bubble.attached = false;
        }
    }
