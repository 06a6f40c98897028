/*
 * Lets tweens animate a Vector2's x, y or both (types 0, 1 and 2) by reading and writing its
 * fields directly; the vector is changed in place, so anything holding the same instance sees each
 * step.
 */
package com.TorroNia.accessor;

import com.TorroNia.tween.TweenAccessor;
import com.badlogic.gdx.math.Vector2;

public class Vector2Accessor implements TweenAccessor {

	/**
	 * Returns the number of slots written: 2 for type 2, 1 for types 0 and 1, 0 for an unknown
	 * type.
	 */
	public int getVectorValues (Vector2 target, int tweenType, float[] returnValues)
	{
		int i = 1;
		switch (tweenType)
		{
			case 0: // x
				returnValues[0] = target.x;
				break;
			case 1: // y
				returnValues[0] = target.y;
				break;
			case 2: // x and y
				returnValues[0] = target.x;
				returnValues[1] = target.y;
				i = 2;
				break;
			default:
				i = 0;
				break;
		}
		return i;
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setVectorValues((Vector2)target, tweenType, newValues);
	}

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getVectorValues((Vector2)target, tweenType, returnValues);
	}
	
	public void setVectorValues (Vector2 target, int tweenType, float[] newValues)
	{
		
		switch (tweenType)
		{
			case 0:
				// update only changed values
				target.x = newValues[0];
				break;
			case 1:
				target.y = newValues[0];
				break;
			case 2:
				target.x = newValues[0];
				target.y = newValues[1];
				break;
			default: break;
		}
	}
}
