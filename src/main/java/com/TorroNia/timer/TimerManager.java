/*
 * Holds DelayedTasks in a list, advances them all on each update and drops those whose update
 * returns true.
 */
package com.TorroNia.timer;

import java.util.ArrayList;

public class TimerManager
{

	ArrayList tasks;
	
	public TimerManager()
	{
		tasks = new ArrayList();
	}
	
	/**
	 * timeLeft stays as set, 0 by default, so the task runs on the next update.
	 */
	public DelayedTask add(DelayedTask task)
	{
		tasks.add(task);
		return task;
	}
	
	public DelayedTask addDelayed(DelayedTask task, float delay)
	{
		task.timeLeft = delay;
		tasks.add(task);
		return task;
	}
	
	public void clear()
	{
		while (tasks.size() > 0)
		{
			tasks.remove(0);
		}
	}
	
	public void update(float delta)
	{
		for (int i = 0; i < tasks.size(); i++)
		{
			if (((DelayedTask)tasks.get(i)).update(delta))
			{
				tasks.remove(i);
				// Steps back so the element shifted into slot i is not skipped.
				i--;
			}
		}
	}

	public void remove(DelayedTask task)
	{
		int i = tasks.indexOf(task);
		if (i > -1)
			tasks.remove(i);
	}
}
