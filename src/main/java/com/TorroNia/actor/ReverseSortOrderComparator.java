/*
 * Orders SceneActors by getRepeat from largest to smallest, the reverse of SortOrderComparator,
 * whose descending() creates instances; arguments that are not SceneActors fail the cast.
 */
package com.TorroNia.actor;

import java.util.Comparator;

class ReverseSortOrderComparator implements Comparator {

	final SortOrderComparator base;

	ReverseSortOrderComparator(SortOrderComparator base) {

		this.base = base;

	}

	public int compareDescending(SceneActor left, SceneActor right) {

		int lval = left.getRepeat();
		int rval = right.getRepeat();

		return (lval > rval) ? -1 : (lval < rval) ? 1 : 0;
	}

	public int compare(Object first, Object second) {

		return compareDescending((SceneActor) first, (SceneActor) second);
	}

}
