/*
 * Turns body syncing back on for its Bubble when a tween ends, so draw again places sprite and
 * player from the body.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

    class ArmListener extends TweenListener {
        final Bubble bubble;

        ArmListener(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public void onComplete(Tween tween) {
            bubble.syncWithBody = true;
        }
    }
