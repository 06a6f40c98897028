/*
 * When a trail's tween ends, removes the sprite stored as that tween's user data from the bubble's
 * trail list, so draw stops painting it.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

    class RemoveTrailListener extends TweenListener {

        final TrailCallback trailCallback;

        RemoveTrailListener(TrailCallback trailCallback) {
            this.trailCallback = trailCallback;
        }

        @Override
        public void onComplete(Tween tween) {
            trailCallback.bubbleObject.trails.remove(tween.getUserData());
        }
    }
