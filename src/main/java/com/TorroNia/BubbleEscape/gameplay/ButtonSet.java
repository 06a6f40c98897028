/*
 * Toggle actor owned by the level editor that holds two labels and two patch widgets; these fields
 * stay null until something assigns them.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.LabelActor;
import com.TorroNia.actor.PatchItem;
import com.TorroNia.actor.ToggleActor;

class ButtonSet extends ToggleActor {
    public LabelActor primaryLabel;
    public LabelActor secondaryLabel;
    public PatchItem primaryWidget;
    public PatchItem secondaryWidget;
    final LevelEditorScreen owner;

    ButtonSet(LevelEditorScreen owner) {
        super();
        this.owner = owner;
    }
}
