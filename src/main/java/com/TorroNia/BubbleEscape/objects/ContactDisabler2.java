/*
 * Collision filter that lets every pair through but disables the Box2D contact in both hooks. The
 * bodies are reported as colliding yet get no collision response.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.CollisionBody;
import com.TorroNia.BubbleEscape.CollisionFilter;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class ContactDisabler2 implements CollisionFilter
	{
	final AcidDropper scene;
	
	ContactDisabler2(AcidDropper scene) {
		this.scene = scene;
		}

	@Override
	public boolean shouldCollide(	CollisionBody a, CollisionBody b, Contact contact,SelectionController s)
		{	
		// In Box2D a disabled contact stays off only for the current step, so each call must
		// repeat this.
		contact.setEnabled(false);
		
		return true;
		}
	
	@Override
	public boolean shouldCollideManifold(	CollisionBody a, CollisionBody b, Contact contact,Manifold oldManifold,SelectionController s)
		{
		contact.setEnabled(false);
		
		return true;
		}
	}
