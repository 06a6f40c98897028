/*
 * Runnable that a TimerManager counts down and runs once its time left reaches zero, again every
 * interval if one is set.
 */
package com.TorroNia.timer;

public abstract class DelayedTask implements Runnable {

	float timeLeft = 0;
	float interval = 0;
	int repeats = -1;
	public Object tag;
	
	/**
	 * Returns true when the task should be dropped. With interval 0 it runs once; with repeats n
	 * it runs n+1 times, e.g. repeats 1 runs at 1 and at 0.
	 */
	public boolean update(float delta)
	{
		boolean ret = true;
		timeLeft -= delta;
		if (timeLeft <= 0)
		{
			if (interval > 0)
			{
				if (repeats < 0)
				{
					timeLeft += interval;
					ret = false;
				}
				else
				{
					if (repeats != 0)
					{
						ret = false;
					}
					timeLeft += interval;
					repeats--;
				}
			}
			run();
		}
		else
		{
			ret = false;
		}
		return ret;
	}
}
