/*
 * Makes the Edit Level checkbox exclusive with Play Level and sets the static editMode that the
 * level listeners read to choose the editor over play.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EditCheckListener extends ClickListener {
    final LevelSelectScreen screen;

    EditCheckListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.editCheckBox.setChecked(true);
        screen.playCheckBox.setChecked(false);
        LevelSelectScreen.editMode = true;
    }
}
