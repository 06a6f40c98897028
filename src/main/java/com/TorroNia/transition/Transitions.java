package com.TorroNia.transition;

/**
 * The default screen transition: Transitions.create(duration, direction, slideOut, interpolation)
 * is SlideTransition's.
 */
public class Transitions extends SlideTransition {
}
