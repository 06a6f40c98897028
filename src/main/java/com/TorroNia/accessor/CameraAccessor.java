/*
 * Lets tweens move an orthographic camera along x, y or both (types 0, 1 and 2), reading the
 * camera position and writing interpolated values back.
 */
package com.TorroNia.accessor;

import com.TorroNia.tween.TweenAccessor;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraAccessor implements TweenAccessor {

	/**
	 * Returns how many slots were filled; an unknown type writes nothing and returns 0.
	 */
	public int getCameraValues (OrthographicCamera target, int tweenType, float[] returnValues)
	{
		int i = 1;
		switch (tweenType)
		{
			case 0: // x
				returnValues[0] = target.position.x;
				break;
			case 1: // y
				returnValues[0] = target.position.y;
				break;
			case 2: // x and y
				returnValues[0] = target.position.x;
				returnValues[1] = target.position.y;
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
		setCameraValues((OrthographicCamera)target, tweenType, newValues);
	}

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getCameraValues((OrthographicCamera)target, tweenType, returnValues);
	}
	
	public void setCameraValues (OrthographicCamera target, int tweenType, float[] newValues) {
		
		switch (tweenType) {
		case 0:
			
			// update only changed values
			target.position.x = newValues[0];
			// Camera.update recomputes the camera matrices from the new position; without it the
			// move would not reach rendering until something else updates the camera.
			target.update();
			break;
		case 1:
			target.position.y = newValues[0];
			target.update();
			break;
		case 2:
			target.position.x = newValues[0];
			target.position.y = newValues[1];
			target.update();
			break;
		default: break;
		}
	}
}
