/*
 * Named step list for ActorSequence: indices holds child positions, and a tween of type 0 drives
 * progress.values[0], which ActorSequence multiplies by the list length to pick an entry.
 */
package com.TorroNia.actor;

import com.TorroNia.tween.Tween;
import com.badlogic.gdx.math.Interpolation;

import java.util.ArrayList;

public class SequenceFrame {
	
	String name;
	boolean active = false, fadeIn = false;
	public Tween tween;
	ArrayList indices;
	FloatArrayAccessor progress;
	float blendTime;
	
	public SequenceFrame(String name, ArrayList values, float duration, Interpolation easing) {
		this.name = name;
		indices = values;
		progress = new FloatArrayAccessor(1);
		tween = Tween.create(progress, 0, duration)
				.from2(0).from(1).setEasing(easing);
	}
	
	/**
	 * Example: with four indices, progress 0.5 picks entry 2; progress 1 gives 4, which is clamped
	 * to the last entry, 3.
	 */
	public int getCurrentIndex() {
		int index = (int) (indices.size()*progress.values[0]);
		if (index >= indices.size())
			index = indices.size() - 1;
		return (Integer) indices.get(index);
	}

}
