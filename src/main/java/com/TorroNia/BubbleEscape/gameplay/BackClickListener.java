package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
    final LevelSelectScreen owner;

    BackClickListener(LevelSelectScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Delegates to onBack, so this button acts like the back key.
        super.clicked(event, x, y);
        System.out.println("Back");
        owner.onBack();
    }
}
