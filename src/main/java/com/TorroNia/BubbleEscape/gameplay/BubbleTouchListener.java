/*
 * Touch controller shared by the summary screen's bubbles: a touch with index 1 puts the touched
 * actor into Bubble state 202, any other index changes nothing, and every touch returns true.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.badlogic.gdx.math.Vector3;
import com.TorroNia.actor.SceneActor;
import com.TorroNia.actor.TouchListener;
import com.TorroNia.entity.Bubble;

class BubbleTouchListener implements TouchListener
{
	final GameScreen levelClear;
	BubbleTouchListener (GameScreen l)
	{
		this.levelClear = l;
	}
//--------------------------------------------------------------------------------
	@Override
	public boolean onTouch(SceneActor source, Vector3 pos, short index)
	{
		
		switch (index)
		{
			case 1:
				((Bubble)source).setState (202);
				break;
		}
		return true;
	}
//--------------------------------------------------------------------------------
}
