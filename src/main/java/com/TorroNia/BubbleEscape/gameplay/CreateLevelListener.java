/*
 * Handles the Create Level button by reading the level name picked in the select box, appending it
 * to the game's season names, making sure a level file exists for it, and then opening the level
 * editor.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CreateLevelListener extends ClickListener {
    final LevelSelectScreen screen;

    CreateLevelListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The cast relies on buildUi storing the SelectBox as this button's user object.
        String selected = ((SelectBox<String>)event.getListenerActor().getUserObject()).getSelected();
        System.out.println("Level="+selected);
        // The size is read before the add, so currentPage becomes the index of the new entry; with
        // 4 names it becomes 4.
        screen.game.currentPage = screen.game.seasonNames.size();
        screen.game.seasonNames.add(selected);
        String dirStr = screen.game.getSeasonFilePath(screen.game.currentPage);

        FileHandle handle = null;
        // On desktop the season path is absolute, and on other platforms it is resolved under
        // external storage.
        if(Gdx.app.getType() == Application.ApplicationType.Desktop)
            handle = Gdx.files.absolute(dirStr);
        else
            handle = Gdx.files.external(dirStr);
        if(!handle.exists())
            handle.writeString("", false); // create an empty level file

        screen.game.setScreen(new LevelEditorScreen(screen.game), screen.game.createTransition(true));
    }
}
