/*
 * Predicate that decides, through matches, whether a given scene actor qualifies.
 */
package com.TorroNia.actor;

public interface ActorFilter {
	public boolean matches(SceneActor shapeControl);
}
