/*
 * Answers the quit confirmation. Yes clears hudHidden, so the pause screen's exit sends no true
 * event, then goes to MainMenuScreen when game.initialized is set and to LevelSelectScreen
 * otherwise. No dispatches event 8 with true, pairing the false one QuitListener sent.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.entity.Event;

class QuitConfirmListener implements ConfirmListener
{
	private final QuitListener parent;

	QuitConfirmListener(QuitListener parent)
	{
		this.parent = parent;
    }

	@Override
    public void onYes()
    {
		parent.screen.hudHidden = false;
		
		if (parent.screen.game.initialized)
			parent.screen.game.setScreen(new MainMenuScreen(parent.screen.game), parent.screen.game.createTransition(false));
		
		else
			parent.screen.game.setScreen(new LevelSelectScreen(parent.screen.game), parent.screen.game.createTransition(false));
    }

	@Override
    public void onNo()
    {
		parent.screen.game.dispatchEvent(new Event(8, true));
    }
}
