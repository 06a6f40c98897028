/*
 * Answers the restart confirmation. Yes sets selectedAction to 1 and slides the pause screen out.
 * No dispatches event 8 with true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Event;

class RestartConfirmListener implements ConfirmListener
{
	private final RestartListener parent;

	RestartConfirmListener(RestartListener parent)
	{
		this.parent = parent;
    }

	@Override
    public void onYes()
    {
		parent.screen.selectedAction = 1;
		parent.screen.onBack();
    }

	@Override
    public void onNo()
    {
		parent.screen.game.dispatchEvent(new Event(8, true));
    }
}
