/*
 * Checks Tween and TweenManager by animating a one-float Box. Before each test, setUp registers a
 * Box accessor, a fresh manager and an empty events list. Each test builds a tween with chained
 * calls, starts it on the manager, and advances it with update in seconds. It then reads box.v,
 * and the listener from recorder adds its events to the shared list.
 */
package com.TorroNia.tween;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class TweenTest {

	/** The thing a tween animates: one float, set through an accessor as the game's actors are. */
	static class Box {
		float v;
	}

	TweenManager manager;
	Box box;
	List<String> events;

	@Before
	public void setUp() {
		// Accessors are registered per class, so a String target finds none.
		Tween.registerAccessor(Box.class, new TweenAccessor() {
			public void setValues(Object target, int tweenType, float[] newValues) {
				((Box) target).v = newValues[0];
			}

			public int getValues(Object target, int tweenType, float[] returnValues) {
				returnValues[0] = ((Box) target).v;
				// Reports that one value is read and written.
				return 1;
			}
		});
		manager = new TweenManager();
		box = new Box();
		events = new ArrayList<>();
	}

	TweenListener recorder() {
		return new TweenListener() {
			public void onStart(Tween tween) {
				events.add("start");
			}

			public void onRepeatStart(Tween tween, int count) {
				events.add("repeat");
			}

			public void onComplete(Tween tween) {
				events.add("complete");
			}
		};
	}

	@Test
	public void startAndEndValuesAreInterpolatedOverTheDuration() {
		Tween.create(box, 0, 1f).from2(10).target(20).start(manager);
		// start applies the start value at once, before any update.
		assertEquals(10, box.v, 1e-4);
		manager.update(0.5f);
		assertEquals(15, box.v, 1e-4);
		manager.update(0.6f);
		// 1.1 s exceeds the 1 s duration, so the value stops at 20 rather than reaching 21.
		assertEquals(20, box.v, 1e-4);
	}

	@Test
	public void singleValueFromSetsTheEndAndTheStartIsReadFromTheTarget() {
		box.v = 4;
		// The tween runs from the current 4 to 8, so after 1 s of 2 it gives 4 + 0.5 × 4 = 6.
		Tween.create(box, 0, 2f).from(8).start(manager);
		manager.update(1f);
		assertEquals(6, box.v, 1e-4);
	}

	@Test
	public void delayHoldsTheTargetAndThenStartsWithOnStart() {
		box.v = 3;
		Tween.create(box, 0, 1f).from2(0).target(10).setDelay(1f).setListener(recorder()).start(manager);
		manager.update(0.5f);
		// During the delay the box keeps its own 3, not the start value 0.
		assertEquals(3, box.v, 1e-4);
		assertTrue(events.isEmpty());
		manager.update(1f);
		// 1.5 s minus the 1 s delay is 0.5 s into 0 to 10, which gives 5.
		assertEquals(5, box.v, 1e-4);
		assertEquals("start", events.get(0));
	}

	@Test
	public void repeatWithYoyoRunsBackAndCompletesOnce() {
		Tween.create(box, 0, 1f).from2(0).target(10).repeat(1).setYoyo(true)
				.setListener(recorder()).start(manager);
		manager.update(1f);
		assertEquals(10, box.v, 1e-4);
		manager.update(0.5f);
		// With yoyo the second pass runs back from 10, so halfway gives 5.
		assertEquals(5, box.v, 1e-4);
		manager.update(0.5f);
		assertEquals(0, box.v, 1e-4);
		manager.update(0.5f);
		assertEquals(0, box.v, 1e-4);
		// repeat(1) means two passes, with one repeat event between them and one completion; the
		// extra update adds nothing.
		assertEquals(List.of("start", "repeat", "complete"), events);
	}

	@Test
	public void updateCallbackSeesEveryFrameWithProgress() {
		final List<Float> progress = new ArrayList<>();
		Tween.create(box, 0, 1f).from2(0).target(1).setCallback(new TweenUpdateListener() {
			public void onUpdate(Object target, Tween tween, float[] values, float p, float delta) {
				progress.add(p);
			}
		}).start(manager);
		manager.update(0.25f);
		manager.update(0.25f);
		// The expected list includes progress 0 before any update, then one entry for each update.
		assertEquals(List.of(0f, 0.25f, 0.5f), progress);
	}

	@Test
	public void managerDropsFinishedAndCancelledTweens() {
		Box other = new Box();
		Tween.create(box, 0, 1f).from2(0).target(10).setListener(recorder()).start(manager);
		Tween.create(other, 0, 1f).from2(0).target(10).start(manager);
		manager.cancelTarget(other);
		manager.update(0.5f);
		// The tween cancelled before its first update never moves its target.
		assertEquals(0, other.v, 1e-4);
		manager.update(1f);
		manager.update(1f);
		assertEquals(10, box.v, 1e-4);
		// Updates after the end do not report completion again.
		assertEquals(1, events.stream().filter("complete"::equals).count());
		manager.cancelAll();
		// Updating an empty manager after cancelAll is expected not to throw.
		manager.update(1f);
	}

	@Test(expected = NullPointerException.class)
	public void aTargetWithNoAccessorIsRefused() {
		Tween.create("text", 0, 1f);
	}
}
