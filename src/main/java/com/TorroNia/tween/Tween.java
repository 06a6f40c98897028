/*
 * Animates one or more float properties of any object from start values to end values over time,
 * with optional delay, repeats, yoyo reversal and easing. A TweenAccessor registered for the
 * target's exact class reads current values into an array and writes interpolated ones back;
 * target and from fix the ends, and any slot not given is taken from the object. reset must run
 * once, through TweenManager.add or start(null), and update then each frame: it waits out the
 * delay, runs the main period, then repeat periods, reporting stages to a TweenListener and each
 * step's values to a TweenUpdateListener.
 */
package com.TorroNia.tween;

import com.badlogic.gdx.math.Interpolation;

import java.util.HashMap;
import java.util.Map;

public class Tween {

	/**
	 * Shared by all tweens: the size of the scratch array passed to accessors, grown when a caller
	 * gives more values than it holds.
	 */
	private static int maxValues = 4;
	/**
	 * Keyed by exact class, so a subclass of a registered class needs its own entry.
	 */
	private static final Map < Class, TweenAccessor > accessors = new HashMap();

	private float duration = 0;
	private float delay = 0;

	private float repeatDelay = 0;
	private float repeatDuration = 0;

	private float elapsed = 0;
	private float repeatElapsed = 0;

	private float overflow = 0;
	private float progress = 0;

	private boolean started = false;
	private boolean delayDone = false;
	private boolean finished = false;
	private boolean paused = false;
	private boolean reversed = false;
	private boolean yoyo = false;
	private boolean inRepeatDelay = false;

	private int repeatCount = 0;

	private float[] startValues;
	private float[] endValues;
	private float[] currentValues;

	private int tweenType = 0;
	private Interpolation easing = Interpolation.linear;

	private TweenListener listener;
	private TweenUpdateListener updateCallback;
	private Object target;
	private TweenAccessor accessor;
	private Object userData;

	public Tween(Object target, int tweenType, float duration) {
		this.target = target;
		this.tweenType = tweenType;
		this.duration = duration;
		// Looked up at construction, so the accessor must be registered before any tween of that
		// class is created; otherwise getAccessor throws.
		this.accessor = getAccessor(target.getClass());
	}

	public static Tween create(Object target, int tweenType, float duration) {
		return new Tween(target, tweenType, duration);
	}

	public static TweenAccessor getAccessor(Class targetClass) {
		TweenAccessor ret = accessors.get(targetClass);
		if (ret == null) {
			throw new NullPointerException("No registered TweenAccessor found for class: " + targetClass.getName());
		}
		return ret;
	}

	public static void registerAccessor(Class targetClass, TweenAccessor accessor) {
		accessors.put(targetClass, accessor);
	}

	private void updateValues(float delta) {
		// Yoyo runs read the easing backwards: with linear easing, progress 0.25 reversed gives
		// 0.75, so values move from end back toward start.
		float easingVal = (reversed ? easing.apply(1 - progress) : easing.apply(progress));
		for (int i = 0; i < startValues.length; i++) {
			currentValues[i] = startValues[i] + (endValues[i] - startValues[i]) * easingVal;
		}
		accessor.setValues(target, tweenType, currentValues);
		if (updateCallback != null)
			updateCallback.onUpdate(target, this, currentValues, progress, delta);
	}

	public Tween target(float targetValue) {
		return target(new float[] { targetValue });
	}

	public Tween target(float targetValue1, float targetValue2) {
		return target(new float[] { targetValue1, targetValue2 });
	}

	public Tween target(float targetValue1, float targetValue2, float targetValue3) {
		return target(new float[] { targetValue1, targetValue2, targetValue3 });
	}

	public Tween target(float targetValue1, float targetValue2, float targetValue3, float targetValue4) {
		return target(new float[] { targetValue1, targetValue2, targetValue3, targetValue4 });
	}

	/**
	 * The accessor's current values seed every slot, then the given values replace the leading
	 * ones, and extra given values are dropped. E.g. for ActorAccessor type 10, target(0.5f) gives
	 * end values {0.5, g, b, a} with g, b and a read now. The count is at least 1.
	 */
	public Tween target(float[] targetValues) {
		// create buffers
		if (targetValues.length > maxValues) {
			maxValues = targetValues.length;
		}
		float[] buffer = new float[maxValues];
		int returnValuesCount = accessor.getValues(target, tweenType, buffer);
		if (returnValuesCount < 1)
			returnValuesCount = 1;

		// initialize endValues
		this.endValues = new float[returnValuesCount];
		for (int i = 0; i < buffer.length && i < this.endValues.length; i++) {
			this.endValues[i] = buffer[i];
		}
		for (int i = 0; i < targetValues.length && i < this.endValues.length; i++) {
			this.endValues[i] = targetValues[i];
		}

		// initialize tempValues
		currentValues = new float[returnValuesCount];

		return this;
	}

	public Tween repeat(int repeatCount) {
		this.repeatCount = repeatCount;
		return this;
	}

	public Tween setCallback(TweenUpdateListener callback) {
		this.updateCallback = callback;
		return this;
	}

	public Tween setListener(TweenListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * With a manager, add both registers and resets the tween; with null only reset runs, and the
	 * caller must then call update each frame.
	 */
	public Tween start(TweenManager manager) {
		if (manager != null) {
			manager.add(this);
		} else {
			reset();
		}
		return this;
	}

	/**
	 * Running update(0) here lets a tween with no delay capture its start values and apply
	 * progress 0 before onInit fires.
	 */
	protected void reset() {
		started = true;
		delayDone = false;
		paused = false;
		inRepeatDelay = false;
		finished = false;
		elapsed = 0;
		repeatElapsed = 0;
		overflow = 0;
		progress = 0;
		update(0);
		if (listener != null)
			listener.onInit(this);
	}

	/**
	 * Returns false only once the tween has finished, so a manager drops it; it stays true while
	 * paused or waiting out the delay.
	 */
	public boolean update(float delta) {
		boolean ret = true;
		if (finished) {
			ret = false;
		} else if (!this.paused) {
			this.elapsed += delta;
			// check delay
			if (!this.delayDone) {
				if (this.elapsed >= this.delay) {
					// done with delay
					// --> initialize tween values
					this.delayDone = true;
					// Ends not fixed by target or from are read from the object now, when the
					// delay ends, not at creation; a tween given neither gets end equal to start
					// and leaves the property as it is.
					if (startValues == null || endValues == null) {

						// create buffers
						float[] returnValues = new float[maxValues];
						int returnValuesCount = accessor.getValues(target, tweenType, returnValues);
						if (returnValuesCount < 1) {
							returnValuesCount = 1;
						}

						// initialize endValues
						if (this.endValues == null) {
							this.endValues = new float[returnValuesCount];
							for (int i = 0; i < returnValues.length && i < this.endValues.length; i++) {
								this.endValues[i] = returnValues[i];
							}
						}

						// initialize startValues
						if (this.startValues == null) {
							this.startValues = new float[returnValuesCount];
							for (int i = 0; i < returnValues.length && i < this.startValues.length; i++) {
								this.startValues[i] = returnValues[i];
							}
						}

						// initialize tempValues
						if (currentValues == null) {
							currentValues = new float[returnValuesCount];
						}
					}
					// The delay frame's delta is taken back out because the recursive update adds
					// it again, so this same frame also applies the first step of the main period.
					elapsed -= delta;
					inRepeatDelay = false;
					if (listener != null)
						listener.onStart(this);
					// update
					ret = update(delta);
				}
			}
			// not in repeatDelay phase
			else if (!this.inRepeatDelay) {

				// check if time is up
				this.overflow = this.elapsed - this.delay;
				// overflow is time past the delay; e.g. delay 0.5, duration 1 and elapsed 1.7 give
				// 1.2, which ends the period with progress 1.
				if (this.overflow >= this.duration) {

					progress = 1;
					updateValues(duration - overflow);

					if (listener != null)
						listener.onPeriodEnd(this);

					// repeatCount 0 finishes after one period; any other value enters the repeat
					// phase. A negative count moves further from zero on each decrement, so the
					// zero check after a repeat never ends it.
					if (this.repeatCount != 0) {

						// switch to repeat delay mode
						if (repeatDuration == 0)
							repeatDuration = duration;
						// When no repeat duration was set, each repeat lasts as long as the main
						// period.
						this.inRepeatDelay = true;
						this.repeatElapsed = this.duration - this.overflow;

						// check if yoyo
						if (this.yoyo) {
							reversed = !reversed ? true : false;
						}

						// call repeat event
						if (listener != null)
							listener.onRepeatStart(this, repeatCount);
					} else {
						finished = true;
						if (listener != null)
							listener.onComplete(this);
						ret = finished ? false : true;
					}
				} else {
					progress = this.overflow / duration;
					updateValues(0);
				}
			}
			// handle repeat delay
			else {
				this.repeatElapsed += delta;
				if (this.repeatElapsed >= this.repeatDelay)
				{
					// check if repeat duration is over
					overflow = this.repeatElapsed - this.repeatDelay;
					if (overflow >= this.repeatDuration) {

						progress = 1;
						this.repeatElapsed = this.repeatDuration - this.overflow;
						updateValues(repeatElapsed);

						if (this.yoyo)
							this.reversed = !this.reversed;

						// broadcast period end
						if (this.listener != null)
							this.listener.onRepeatEnd(this, repeatCount);
						// handle last repeat
						if (--this.repeatCount == 0) {
							// Reached when the decremented count hits zero; e.g. repeat(2) gives
							// two repeat periods after the main one.
							finished = true;
							if (listener != null)
								listener.onComplete(this);
							ret = finished ? false : true;
						}
						// next repeat
						else if (this.listener != null)
							this.listener.onRepeatStart(this, repeatCount);
					}
					// continue
					else {
						progress = this.overflow / this.repeatDuration;
						updateValues(0);
					}
				}
			}
		}
		return ret;
	}

	public Tween from(float startValue) {
		return target(new float[] { startValue });
	}

	public Tween from(float startValue1, float startValue2) {
		return from(new float[] { startValue1, startValue2 });
	}

	public Tween from(float startValue1, float startValue2, float startValue3, float startValue4) {
		return from(new float[] { startValue1, startValue2, startValue3, startValue4 });
	}

	/**
	 * Mirrors target(float[]) for the start: the accessor's current values fill every slot, then
	 * the given ones replace the leading slots.
	 */
	public Tween from(float[] startValues) {
		// create buffers
		if (startValues.length > maxValues) {
			maxValues = startValues.length;
		}
		float[] buffer = new float[maxValues];
		int returnValuesCount = accessor.getValues(target, tweenType, buffer);
		if (returnValuesCount < 1)
			returnValuesCount = 1;

		// initialize startValues
		this.startValues = new float[returnValuesCount];
		for (int i = 0; i < buffer.length && i < this.startValues.length; i++) {
			this.startValues[i] = buffer[i];
		}
		for (int i = 0; i < startValues.length && i < this.startValues.length; i++) {
			this.startValues[i] = startValues[i];
		}

		// initialize tempValues
		currentValues = new float[returnValuesCount];

		return this;
	}

	public void cancel() {
		// Only marks the tween finished; a manager drops it on its next update, which then returns
		// false.
		this.finished = true;
		if (listener != null)
			listener.onCancel(this);
	}

	public Tween from2(float startValue) {
		return from(new float[] { startValue });
	}

	public void pause() {
		// While paused, update adds no time, so the tween picks up where it stopped.
		this.paused = true;
		if (listener != null)
			listener.onPause(this);
	}

	public void resume() {
		this.paused = false;
		if (listener != null)
			listener.onResume(this);
	}

	public Tween setDuration(float duration) {
		this.duration = duration;
		return this;
	}

	public float getDuration() {
		return duration;
	}

	public Tween setDelay(float delay) {
		this.delay = delay;
		return this;
	}

	public Tween setRepeatDelay(float repeatDelay) {
		this.repeatDelay = repeatDelay;
		return this;
	}

	public boolean isStarted() {
		return started;
	}

	public Tween setRepeatDuration(float repeatDuration) {
		this.repeatDuration = repeatDuration;
		return this;
	}

	public Tween setEasing(Interpolation easing) {
		this.easing = easing;
		return this;
	}

	public Tween setUserData(Object userData) {
		this.userData = userData;
		return this;
	}

	public Tween setYoyo(boolean yoyo) {
		this.yoyo = yoyo;
		return this;
	}

	public boolean isFinished() {
		return finished;
	}

	public Object getTarget() {
		return target;
	}

	public Object getUserData() {
		return userData;
	}
}
