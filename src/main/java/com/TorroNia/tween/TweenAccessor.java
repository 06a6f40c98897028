/*
 * Contract between Tween and a target type: getValues fills the array and returns the count
 * written, and setValues applies that many values.
 */
package com.TorroNia.tween;

public interface TweenAccessor {
	public void setValues(Object target, int tweenType, float[] newValues);

	public int getValues(Object target, int tweenType, float[] returnValues);
}
