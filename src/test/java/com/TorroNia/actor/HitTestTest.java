/*
 * Checks HitTest's rectangle containment: a point on an edge counts as inside, a point just past
 * one does not, and the unsorted form accepts its corners in either order.
 */
package com.TorroNia.actor;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector3;

import org.junit.Test;

public class HitTestTest {

	@Test
	public void edgesCountAsInsideAndOutsideIsMissed() {
		assertTrue(HitTest.containsPoint(10, 10, 5, 5, new Vector3(15, 10, 0)));
		// Here x is 15.1, just beyond the 15 that passed above.
		assertFalse(HitTest.containsPoint(10, 10, 5, 5, new Vector3(15.1f, 12, 0)));
		assertFalse(HitTest.containsPoint(10, 10, 5, 5, 12, 9.9f));
	}

	@Test
	public void unsortedCornersWorkInEitherOrder() {
		assertTrue(HitTest.containsPointUnsorted(20, 20, 10, 10, 15, 15));
		assertTrue(HitTest.containsPointUnsorted(10, 20, 20, 10, 15, 15));
		assertFalse(HitTest.containsPointUnsorted(20, 20, 10, 10, 25, 15));
	}
}
