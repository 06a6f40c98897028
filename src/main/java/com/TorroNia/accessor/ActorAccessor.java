/*
 * Reads and writes numbered property groups of a SceneActor so a generic tween can animate them.
 * getActorValues copies the current values of a group into a float array and returns how many it
 * wrote, and setActorValues writes interpolated values back. Both switches use the same type
 * numbers, 0 through 15, and must stay in step, since Tween reads the start or end values with one
 * and applies each step with the other.
 */
package com.TorroNia.accessor;

import com.TorroNia.actor.SceneActor;
import com.TorroNia.tween.TweenAccessor;
import com.badlogic.gdx.graphics.Color;

public class ActorAccessor implements TweenAccessor {

	/**
	 * Returns the count of slots filled, from 1 to 4, so the caller's array must hold at least
	 * that many. An unknown type writes nothing and returns 0.
	 */
	public int getActorValues(final SceneActor target, final int tweenType, final float[] returnValues) {
		int i = 1;
		switch (tweenType) {
		case 0: // x
			returnValues[0] = target.getX();
			break;
		case 1: // y
			returnValues[0] = target.getY();
			break;
		case 2: // x and y
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			i = 2;
			break;
		case 3: // alpha
			returnValues[0] = target.getAlpha();
			break;
		case 4: // width
			returnValues[0] = target.getWidth();
			break;
		case 5: // height
			returnValues[0] = target.getHeight();
			break;
		case 6: // width and height
			returnValues[0] = target.getWidth();
			returnValues[1] = target.getHeight();
			i = 2;
			break;
		case 7: // scale x
			returnValues[0] = target.getScaleX();
			break;
		case 8: // scale y
			returnValues[0] = target.getScaleY();
			break;
		case 9: // scale x and y
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			i = 2;
			break;
		case 10: // rgba
			// Channels come from the actor's color; case 11 leaves alpha out, so a tween of type
			// 11 carries three values.
			final Color c = target.getColor();
			returnValues[0] = c.r;
			returnValues[1] = c.g;
			returnValues[2] = c.b;
			returnValues[3] = c.a;
			i = 4;
			break;
		case 11: // rgb
			final Color c2 = target.getColor();
			returnValues[0] = c2.r;
			returnValues[1] = c2.g;
			returnValues[2] = c2.b;
			i = 3;
			break;
		case 12: // rotation
			returnValues[0] = target.getRotation();
			break;
		case 13: // origin x
			returnValues[0] = target.getOriginX();
			break;
		case 14: // origin y
			returnValues[0] = target.getOriginY();
			break;
		case 15: // origin x and y
			returnValues[0] = target.getOriginX();
			returnValues[1] = target.getOriginY();
			i = 2;
			break;
		default:
			i = 0;
			break;
		}
		return i;
	}

	@Override
	public void setValues(final Object target, final int tweenType, final float[] newValues) {
		setActorValues((SceneActor) target, tweenType, newValues);
	}

	@Override
	public int getValues(final Object target, final int tweenType, final float[] returnValues) {
		return getActorValues((SceneActor) target, tweenType, returnValues);
	}

	/**
	 * Reads newValues only up to the count getActorValues reports for the same type. Unknown types
	 * reach the default and change nothing.
	 */
	public void setActorValues(final SceneActor target, final int tweenType, final float[] newValues) {

		switch (tweenType) {
		case 0:
			target.setX(newValues[0]);
			break;
		case 1:
			target.setY(newValues[0]);
			break;
		case 2:
			target.setPosition2(newValues[0], newValues[1]);
			break;
		case 3:
			target.setAlpha(newValues[0]);
			break;
		case 4:
			target.setWidth(newValues[0]);
			break;
		case 5:
			target.setHeight(newValues[0]);
			break;
		case 6:
			target.setSize(newValues[0], newValues[1]);
			break;
		case 7:
			target.setScaleX(newValues[0]);
			break;
		case 8:
			target.setScaleY(newValues[0]);
			break;
		case 9:
			target.setScale(newValues[0], newValues[1]);
			break;
		case 10:
			target.setColor(newValues[0], newValues[1], newValues[2], newValues[3]);
			break;
		case 11:
			// Only the RGB part is tweened, and the current alpha is passed back so it is kept.
			target.setColor(newValues[0], newValues[1], newValues[2], target.getAlpha());
			break;
		case 12:
			target.setRotation(newValues[0]);
			break;
		case 13:
			// setOrigin needs both components, so the untouched one is read back from the actor;
			// case 14 does the same for x.
			target.setOrigin(newValues[0], target.getOriginY());
			break;
		case 14:
			target.setOrigin(target.getOriginX(), newValues[0]);
			break;
		case 15:
			target.setOrigin(newValues[0], newValues[1]);
			break;
		default:
			break;
		}
	}
}
