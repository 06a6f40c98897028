/*
 * Makes the Play Level checkbox exclusive with Edit Level and clears the static editMode, so level
 * clicks start play instead of the editor.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayCheckListener extends ClickListener {
    final LevelSelectScreen screen;

    PlayCheckListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.editCheckBox.setChecked(false);
        screen.playCheckBox.setChecked(true);
        LevelSelectScreen.editMode = false;
    }
}
