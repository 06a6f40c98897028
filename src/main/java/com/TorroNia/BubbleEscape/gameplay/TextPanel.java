/*
 * Toggle actor for the level editor that holds four labels and two patch widgets.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.ToggleActor;

class TextPanel extends ToggleActor {
    LabelActor titleLabel;
    LabelActor subtitleLabel;
    LabelActor iconLabel;
    LabelActor footerLabel;
    PatchItem leftWidget;
    PatchItem rightWidget;
    final LevelEditorScreen owner;

    TextPanel(LevelEditorScreen owner) {
        super();
        this.owner = owner;
    }

    /**
     * Writes the same text to the footer and icon labels only; both labels must be assigned first,
     * or the call throws NullPointerException.
     */
    public void setText(String text) {
        footerLabel.setText(text);
        iconLabel.setText(text);
    }
}
