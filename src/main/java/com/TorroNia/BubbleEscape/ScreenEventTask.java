/*
 * A queued task that passes its Event, stored in tag, to the host's current screen through
 * onMessage when the task runs.
 */
package com.TorroNia.BubbleEscape;

import com.TorroNia.entity.Event;
import com.TorroNia.entity.ScreenBase;
import com.TorroNia.timer.DelayedTask;

class ScreenEventTask extends DelayedTask
{
	final BubbleEscapeGame host;
	
	ScreenEventTask (BubbleEscapeGame host)
	{
		this.host = host;
	}
	
	@Override
	public void run()
	{
		Event e;
		ScreenBase sb;
		
		e = (Event) tag;
		sb = host.getScreen();
		sb.onMessage(e);
	}
	
}
