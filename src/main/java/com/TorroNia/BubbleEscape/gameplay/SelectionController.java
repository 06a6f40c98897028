/*
 * Turns bubble, hoop and escape-point events into changes to the shared PlayScreen's state, sounds
 * and timer tasks. Each handler passes an event code to the bubble through handleEvent and acts on
 * the result. It uses screen.timers to run DisposeTask, RemoveTask and ShowScreenTask, which
 * destroy objects or change the screen.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.BubbleEscape.objects.EscapePoint;
import com.TorroNia.BubbleEscape.objects.PhysicsSprite;
import com.TorroNia.entity.GameObject;

public class SelectionController {
    final PlayScreen screen;

    public SelectionController(PlayScreen screen) {
        this.screen = screen;
    }

    public void popBubble() {
        // Acts only while the bubble is whole. Later calls do nothing until it is restored.
        if (screen.bubble.popped == false) {
            screen.bubble.handleEvent(1, null);
            screen.game.scene.bubbleBlast.play(screen.game.soundVolume);
            // The timer entry returned by add carries the bubble in its tag, which DisposeTask
            // reads when it runs.
            screen.timers.add(new DisposeTask(this)).tag = screen.bubble;
            screen.step(2.0F);
        }
    }

    public void onBubbleClicked(PhysicsSprite hoop) {
        // Sound and removal happen only when handleEvent returns 1. The hoop travels to RemoveTask
        // through the tag.
        if (screen.bubble.handleEvent(2, hoop.getSprite()) == 1) {
            screen.game.scene.charPickUp.play(screen.game.soundVolume);
            screen.timers.add(new RemoveTask(this)).tag = hoop;
        }
    }

    public void onPieceSelected(GameObject piece) {
        boolean shouldPopUpAt = false;
        // The cast requires the piece to be an EscapePoint; any other GameObject type throws
        // ClassCastException.
        EscapePoint point = (EscapePoint) piece;

        // Choosing the same point again leaves selectedPoint and previousPoint unchanged. It skips
        // the popup unless handleEvent returns an id.
        if (screen.selectedPoint != null) {
            if (!screen.selectedPoint.equals(point)) {
                screen.selectedPoint = point;
                screen.previousPoint = screen.currentPoint;
                shouldPopUpAt = true;
            }
        }
        else {
            screen.selectedPoint = point;
            screen.previousPoint = screen.currentPoint;
            shouldPopUpAt = true;
        }

        // A result other than -1 is used as an index into screen.collectibles.
        int id = screen.bubble.handleEvent(3, piece);

        // This path sets selectedPoint and previousPoint again even when the same point was
        // chosen, then shows the status panel and sends event 1 to the piece.
        if (id != -1) {
            shouldPopUpAt = true;
            screen.game.scene.charDrop.play(screen.game.soundVolume);
            screen.collectibles.get(id).active = true;
            screen.selectedPoint = point;
            screen.previousPoint = screen.currentPoint;
            screen.showStatusPanel();
            piece.handleEvent(1, null);
        }

        if (shouldPopUpAt) {
            screen.popUpAt(piece);
        }
    }

    public void onPieceReleased(GameObject piece) {
        if (screen.bubble.partner != null) {
            // The partner's user data must be an Integer index into collectibles; that collectible
            // is activated before the release sound plays.
            screen.collectibles.get((Integer) screen.bubble.partner.getUserData()).active = true;
        }
        screen.game.scene.charDropFinal.play(screen.game.soundVolume);
        screen.bubble.handleEvent(4, piece);
        piece.handleEvent(1, null);
        // The screen change is queued with a delay of 0.5 instead of running at once.
        screen.timers.addDelayed(new ShowScreenTask(this), 0.5F);
    }
}
