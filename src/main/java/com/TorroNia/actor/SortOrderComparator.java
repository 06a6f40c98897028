/*
 * Orders SceneActors by getRepeat from smallest to largest through the raw Comparator interface;
 * descending() wraps this instance in a ReverseSortOrderComparator for the opposite order.
 */
package com.TorroNia.actor;

import java.util.Comparator;

public class SortOrderComparator implements Comparator {

	public SortOrderComparator() {

	}

	public int compareAscending(SceneActor left, SceneActor right) {

		int lval = left.getRepeat();
		int rval = right.getRepeat();

		return (lval > rval) ? 1 : (lval < rval) ? -1 : 0;
	}

	public Comparator descending() {

		return new ReverseSortOrderComparator(this);
	}

	public int compare(Object first, Object second) {

		return compareAscending((SceneActor) first, (SceneActor) second);
	}

}
