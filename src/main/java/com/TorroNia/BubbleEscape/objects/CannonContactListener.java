/*
 * Contact callbacks for a cannon's trigger fixture: overlapping bodies pass through it, and the
 * cannon's triggered flag rises when a contact begins and clears when one ends.
 */
package com.TorroNia.BubbleEscape.objects;

import com.TorroNia.BubbleEscape.ContactHandler;
import com.TorroNia.BubbleEscape.gameplay.SelectionController;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class CannonContactListener
  implements ContactHandler
{
  final Cannon cannon;
  
  CannonContactListener(Cannon cannon)
  {
    this.cannon = cannon;
  }
  
  @Override
  public void onContactBegin(Contact contact, SelectionController controller)
  {
    contact.setEnabled(false);
    cannon.triggered = true;
  }
  
  @Override
  public void onContactPreSolve(Contact contact, Manifold manifold, SelectionController controller)
  {
    // Box2D re-enables contacts every step, so disabling is repeated here.
    contact.setEnabled(false);
  }
  
  @Override
  public void onContactEnd(Contact contact, SelectionController controller)
  {
    cannon.triggered = false;
  }
}
