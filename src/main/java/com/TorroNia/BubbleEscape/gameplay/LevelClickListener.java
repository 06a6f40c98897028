/*
 * Opens the level whose actor was clicked. The listener actor's user object holds the level index,
 * which becomes currentPage. With external files, editMode chooses between the editor and play;
 * without them, play always starts.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.transition.Transitions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelClickListener extends ClickListener {
    final LevelSelectScreen screen;

    LevelClickListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        System.out.println(event.getListenerActor().getUserObject());
        // The user object must be an Integer, or this cast throws ClassCastException.
        screen.game.currentPage = (Integer)event.getListenerActor().getUserObject();
        if(screen.game.useExternalFiles) {
            // The editor replaces the screen directly, while both play branches go through
            // scene.switchScreen with the screen's actors and a 0.5 s transition.
            if(LevelSelectScreen.editMode)
                screen.game.setScreen(new LevelEditorScreen(screen.game), Transitions.create(0.5f, 1, true, Interpolation.swingOut));
            else
                screen.game.scene.switchScreen(screen.game, screen.actors, new PlayScreen(screen.game), screen.game.createTransition(true).setDuration(0.5f), screen.tweenManager);
        } else
            screen.game.scene.switchScreen(screen.game, screen.actors, new PlayScreen(screen.game), screen.game.createTransition(true).setDuration(0.5f), screen.tweenManager);
    }
}
