/*
 * Exposes a plain float array to the tween system: getValues and setValues cast the target and
 * hand it to readValues and writeValues.
 */
package com.TorroNia.actor;

import com.TorroNia.tween.TweenAccessor;

public class FloatArrayAccessor implements TweenAccessor {

	public float[] values;

	/**
	 * Leaves values null, so the array must be assigned before any read or write.
	 */
	public FloatArrayAccessor() {
	}

	public FloatArrayAccessor(int num) {
		values = new float[num];
	}

	/**
	 * A tweenType of -1 copies the whole array and returns its length; any other value copies only
	 * values[tweenType] and returns 1. Example: a three-element array gives 3 for -1, and 1 for
	 * type 2.
	 */
	public int readValues(FloatArrayAccessor target, int tweenType,
			float[] returnValues) {
		int count = 0;
		if (tweenType == -1) {
			for (int i = 0; i < target.values.length; i++) {
				returnValues[i + count] = target.values[i];
			}
			count += target.values.length;
		} else {
			returnValues[count] = target.values[tweenType];
			count += 1;
		}
		return count;
	}

	public void setValues(Object target, int tweenType, float[] newValues) {
		writeValues((FloatArrayAccessor) target, tweenType, newValues);
	}

	public int getValues(Object target, int tweenType, float[] returnValues) {
		return readValues((FloatArrayAccessor) target, tweenType, returnValues);
	}

	public void writeValues(FloatArrayAccessor target, int tweenType,
			float[] newValues) {
		if (tweenType == -1)
			for (int i = 0; i < target.values.length; i++) {
				target.values[i] = newValues[i];
			}
		else
			target.values[tweenType] = newValues[0];
	}
}
