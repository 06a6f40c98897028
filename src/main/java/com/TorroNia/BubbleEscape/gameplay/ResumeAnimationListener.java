/*
 * Runs when the back button's slide-out tween ends. It tells current that it has been returned to,
 * then resets the level only when selectedAction is 1.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.tween.Tween;
import com.TorroNia.tween.TweenListener;

class ResumeAnimationListener extends TweenListener
{
	private final PauseScreen screen;

	ResumeAnimationListener(PauseScreen screen)
	{
		this.screen = screen;
    }
	
	@Override
	public void onComplete(Tween tween)
	{
		screen.current.onReturn();
		int action = screen.selectedAction;
		
		switch (action)
		{
			case 1:
				((PlayScreen)screen.current).resetLevel();
				break;
				
			default:
				break;
		}
	}
}
