/*
 * On each update of the partner's tween, keeps its from() value on the player's y and, on every
 * other call, drops a trail sprite centred on the partner into the bubble's trail list.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.actor.SpriteItem;
import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenUpdateListener;

    class TrailCallback implements TweenUpdateListener {
        final Bubble bubbleObject;

        TrailCallback(Bubble bubble) {
            this.bubbleObject = bubble;
        }

		@Override
		public void onUpdate(Object target, Tween tween, float[] oldValues, float time, float duration) {
			tween.from(bubbleObject.player.getY());
			
            if (bubbleObject.trailToggle) {

                SpriteItem sprite = new SpriteItem(bubbleObject.findRegion("charctertraileffect"));
                sprite.setPosition2(bubbleObject.partner.getX() - sprite.getWidth() / 2, bubbleObject.partner.getY() - sprite.getHeight() / 2);

                bubbleObject.trails.add(sprite);

                // Each trail gets its own 0.5 s tween that stores the sprite as user data, which
                // RemoveTrailListener uses to remove it.
                Tween.create(sprite, 3, .5f).from(0).setUserData(sprite).start(bubbleObject.tweenManager).setListener(new RemoveTrailListener(this));

            }

            bubbleObject.trailToggle = !bubbleObject.trailToggle;
        }
        
    }
