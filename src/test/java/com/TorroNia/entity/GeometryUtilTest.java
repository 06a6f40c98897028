/*
 * Checks GeometryUtil's rotation of a point about a centre, and its pick of distinct random
 * integers from a range minus taken values.
 */
package com.TorroNia.entity;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class GeometryUtilTest {

	@Test
	public void rotatesAPointAboutACentre() {
		// (2,1) is (1,0) from the centre (1,1); a 90 degree turn makes it (0,1), which lands at
		// (1,2).
		Vector2 p = GeometryUtil.rotatePoint(2, 1, 1, 1, 90);
		assertEquals(1, p.x, 1e-4);
		assertEquals(2, p.y, 1e-4);
		Vector2 q = GeometryUtil.rotateAround(new Vector2(1, 0), null, 180);
		assertEquals(-1, q.x, 1e-4);
		assertEquals(0, q.y, 1e-4);
	}

	@Test
	public void picksDistinctValuesSkippingTheTakenOnes() {
		ArrayList taken = new ArrayList();
		taken.add(2);
		taken.add(9);
		// Fifty rounds because the pick is random. Removing 2 from 0..4 leaves exactly four
		// values, so each round must return that whole set, and 9 changes nothing.
		for (int round = 0; round < 50; round++) {
			List<Integer> picked = GeometryUtil.pickUniqueRandoms(0, 4, 4, taken);
			assertEquals(new HashSet<>(List.of(0, 1, 3, 4)), new HashSet<>(picked));
		}
		assertTrue(GeometryUtil.pickUniqueRandoms(5, 0, null).isEmpty());
	}
}
