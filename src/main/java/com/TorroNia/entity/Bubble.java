package com.TorroNia.entity;

/**
 * Exposes a bubble's integer state, its two vertical offsets and the size of its bounds.
 */
public interface Bubble {
	/** Getters and setters */
	void setState(int state);
	int getState();
	float getOffsetY();
	float getBodyOffsetY();
	float getBoundsWidth();
	float getBoundsHeight();
}
