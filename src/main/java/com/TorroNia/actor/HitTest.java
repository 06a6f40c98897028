package com.TorroNia.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Axis-aligned point tests. All edges are inclusive, so a point on the border counts as inside.
 */
public class HitTest {

	/**
	 * Checks if point lies between two corner coordinates, after sorting each axis pair so the corners
	 * may be given in either order.
	 */ 
	public static boolean containsPointUnsorted(float rx, float ry, float rw, float rh, float x, float y) {

		float t;

		// After these swaps rx and ry hold the larger coordinates; here rw and rh are corner
		// coordinates, not sizes.
		if (!(rx > rw)) {

			t = rx;
			rx = rw;
			rw = t;

		}

		if (!(ry > rh)) {

			t = ry;
			ry = rh;
			rh = t;

		}

		return (rw <= x && rx >= x && rh <= y && ry >= y);

	}

	/**
	 * Checks if point is contained in the rectangle, given its corner, width, and height, without sorting.
	 */ 
	public static boolean containsPoint(float rx, float ry, float rw, float rh, Vector3 point) {

		return (rx <= point.x && rx + rw >= point.x && ry <= point.y && ry + rh >= point.y);

	}

	/**
	 * Uses the sprite's unscaled size and ignores rotation.
	 */
	public static boolean containsPoint(Sprite sprite, Vector3 point) {

		float rx = sprite.getX();
		float ry = sprite.getY();

		float rw = sprite.getWidth();
		float rh = sprite.getHeight();

		return (rx <= point.x && rx + rw >= point.x && ry <= point.y && ry + rh >= point.y);

	}

	public static boolean containsPoint(Rectangle rect, Vector3 point) {

		return (rect.x <= point.x && rect.x + rect.width >= point.x && rect.y <= point.y && rect.y + rect.height >= point.y);

	}
	/**
	 * Checks if point is contained in the rectangle, given its corner, width, and height, without sorting.
	 */ 
	public static boolean containsPoint(float rx, float ry, float rw, float rh, float x, float y) {

		return (rx <= x && rx + rw >= x && ry <= y && ry + rh >= y);

	}

}
