package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.timer.DelayedTask;

    /**
     * Gives the player, and any partner, physics bodies once the bubble pops. Both must be
     * entity.Bubble instances for the casts.
     */
    class PlaceBodiesTask extends DelayedTask {
        final Bubble bubble;

        PlaceBodiesTask(Bubble bubble) {
            this.bubble = bubble;
        }

        @Override
        public void run() {
            bubble.player.createBody();
            bubble.player.createFixture();
            // Replaces the bubble-relative origin from load with the centre plus the
            // character's pivot offset.
            bubble.player.setOrigin(bubble.player.getWidth() / 2, bubble.player.getHeight() / 2 + ((com.TorroNia.entity.Bubble) bubble.player).getOffsetY());
            // Draw reads this body to position the player while popped.
            bubble.bubbleBody = bubble.player.getBody();
            if (bubble.partner != null) {
                bubble.partner.createBody();
                bubble.partner.createFixture();
                bubble.partner.setOrigin(bubble.partner.getWidth() / 2, bubble.partner.getHeight() / 2 + ((com.TorroNia.entity.Bubble) bubble.partner).getOffsetY());
                bubble.partnerBody = bubble.partner.getBody();
            }
        }
    }
