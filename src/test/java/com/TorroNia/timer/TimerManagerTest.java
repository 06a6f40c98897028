/*
 * Checks that TimerManager runs DelayedTask objects as update advances time in seconds: a one-off
 * delay, a repeating interval, and removal or clearing before a task is due.
 */
package com.TorroNia.timer;

import static org.junit.Assert.*;

import org.junit.Test;

public class TimerManagerTest {

	/**
	 * Counts runs so tests can assert how often a task fired.
	 */
	static class Counter extends DelayedTask {
		int runs;

		public void run() {
			runs++;
		}
	}

	@Test
	public void aDelayedTaskRunsOnceWhenItsDelayIsUp() {
		TimerManager timers = new TimerManager();
		Counter task = new Counter();
		// addDelayed returns the same task it was given.
		assertSame(task, timers.addDelayed(task, 1f));
		timers.update(0.6f);
		assertEquals(0, task.runs);
		timers.update(0.6f);
		// 1.2 s at the previous update passes the 1 s delay, and this extra 5 s must not run it
		// again.
		timers.update(5f);
		assertEquals(1, task.runs);
	}

	@Test
	public void anIntervalTaskRepeatsItsCountPlusOneTimes() {
		Counter task = new Counter();
		task.interval = 1f;
		task.repeats = 2;
		TimerManager timers = new TimerManager();
		timers.add(task);
		for (int i = 0; i < 6; i++) {
			timers.update(1f);
		}
		// repeats = 2 gives three runs in all; six seconds leave room for more, yet none follow.
		assertEquals(3, task.runs);
	}

	@Test
	public void removedAndClearedTasksNeverRun() {
		TimerManager timers = new TimerManager();
		Counter a = new Counter();
		Counter b = new Counter();
		timers.addDelayed(a, 1f);
		timers.addDelayed(b, 1f);
		timers.remove(a);
		timers.update(2f);
		assertEquals(0, a.runs);
		assertEquals(1, b.runs);
		timers.addDelayed(a, 1f);
		// clear drops a task that was added again before it came due.
		timers.clear();
		timers.update(2f);
		assertEquals(0, a.runs);
	}
}
