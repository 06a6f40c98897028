package com.TorroNia.entity;

/**
 * Exposes a bubble's integer state and the centre and size of its bounds.
 */
public interface Bubble {
	/** Getters and setters */
	void setState(int state);
	int getState();
	float getCenterX();
	float getCenterY();
	float getBoundsWidth();
	float getBoundsHeight();
}
