/*
 * When a tween ends, frees its Bubble's partner from tween control and, unless the bubble has
 * popped, detaches the partner entirely.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

    class ReleaseListener extends TweenListener {
        final Bubble bubble;

        ReleaseListener(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public void onComplete(Tween tween) {
            bubble.attached = false;
            if (!bubble.popped) {
                bubble.partner = null;
            }
        }
    }
