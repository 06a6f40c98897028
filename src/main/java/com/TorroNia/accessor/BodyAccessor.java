/*
 * Lets the tween system animate a Box2D body's position, angle or angular velocity (types 0, 1 and
 * 2), reading current values for a tween's start or end and applying interpolated ones back.
 */
package com.TorroNia.accessor;

import com.TorroNia.tween.TweenAccessor;
import com.badlogic.gdx.physics.box2d.Body;

public class BodyAccessor implements TweenAccessor {

	/**
	 * Position fills two slots and the others one; an unknown type returns 0.
	 */
	public int getBodyValues (Body target, int tweenType, float[] returnValues)
	{
		int aux = 1;
		switch (tweenType)
		{
			case 0: // position
				returnValues[0] = target.getPosition().x;
				returnValues[1] = target.getPosition().y;
				aux = 2;
				break;
			case 1: // angle
				returnValues[0] = target.getAngle();
				break;
			case 2: // angular velocity
				returnValues[0] = target.getAngularVelocity();
				break;
			default:
				aux = 0;
				break;
		}
		return aux;
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setBodyValues((Body)target, tweenType, newValues);
	}

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getBodyValues((Body)target, tweenType, returnValues);
	}
	
	public void setBodyValues (Body target, int tweenType, float[] newValues) {
		
		switch (tweenType) {
		case 0: // position
			try
			{
				// setTransform sets position and angle together, so the current angle is passed to
				// leave it unchanged; case 1 keeps the position the same way.
				target.setTransform(newValues[0],
					newValues[1],
					target.getAngle());
			}
			catch (Exception e)
			{
				// An exception here is printed and swallowed, so the tween keeps running.
				e.printStackTrace();
			}
			break;
		case 1: // angle
			try
			{
				target.setTransform(target.getPosition(), newValues[0]);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		case 2: // angular velocity
			try
			{
				target.setAngularVelocity(newValues[0]);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		default: break;
		}
	}
}
