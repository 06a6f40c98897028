/*
 * Turns keyboard, wheel and touch input into edits on the owning LevelEditorScreen by reading and
 * writing its fields directly. state becomes 1 while Shift is held and is toggled between 2 and 0
 * by S for drag selection; scrollEnabled follows Space and resizeEnabled flips on R. Arrow and
 * digit keys edit one number through loadField, valueBuffer, valueNegative and applyField. Each
 * touch method calls the superclass dispatcher first, then lets pan mode or drag selection replace
 * its result.
 */
package com.TorroNia.BubbleEscape.gameplay;

import com.TorroNia.actor.HitTest;
import com.TorroNia.actor.TouchDispatcher;
import com.TorroNia.entity.GameObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import java.util.Iterator;

/**
 * Keyboard, scroll and touch handling for the level editor.
 */
class EditorInputProcessor extends TouchDispatcher {
   final LevelEditorScreen owner;

   EditorInputProcessor(LevelEditorScreen editor, OrthographicCamera camera) {
      super(camera);
      this.owner = editor;
   }

   @Override
   public boolean keyDown(int keycode) {
      // Keys not listed here go to the dispatcher and its result is returned; the listed keys
      // always report handled.
      boolean handled = true;
      switch(keycode) {
      case Keys.SHIFT_LEFT:
      case Keys.SHIFT_RIGHT:
         // Pressing Shift switches the select button to multi-select; releasing Shift in keyUp
         // undoes it.
         this.owner.state = 1;
         this.owner.selectOneButton.secondaryLabel.setText("Multi\nSelect");
         this.owner.selectOneButton.setTouchable(true);
         break;
      case Keys.SPACE:
         // Space turns on camera panning only while it is held; keyUp clears it.
         this.owner.scrollEnabled = true;
         this.owner.scrollButton.setTouchable(this.owner.scrollEnabled);
         break;
      default:
         handled = super.keyDown(keycode);
      }

      return handled;
   }

   @Override
   public boolean keyUp(int keycode) {
      // Shift moves by 10, Ctrl by 100.
      int step = 1;
      // Shift wins over Ctrl: with both held the step is 10.
      if(!Gdx.input.isKeyPressed(Keys.SHIFT_LEFT) && !Gdx.input.isKeyPressed(Keys.SHIFT_RIGHT)) {
         if(Gdx.input.isKeyPressed(Keys.CONTROL_LEFT) || Gdx.input.isKeyPressed(Keys.CONTROL_RIGHT)) {
            step = 100;
         }
      } else {
         step = 10;
      }

      byte horizontalField = 2;
      int field;
      // Without resize mode the arrows edit field 0 horizontally and field 1 vertically; with it,
      // fields 2 and 3.
      if(this.owner.resizeEnabled) {
         field = 3;
      } else {
         field = 1;
      }

      // Arrow keys and Forward Delete continue past this switch to the digit check and the
      // dispatcher; every other listed key returns early.
      switch(keycode) {
      // valueBuffer is handled as a magnitude with the sign kept in valueNegative (digits append
      // to it and Minus only sets the flag), so Up adds the step when positive and subtracts it
      // when negative; with Shift held the change is 10.
      case Keys.UP:
         this.owner.loadField(field);
         if(this.owner.valueNegative) {
            this.owner.valueBuffer -= step;
         } else {
            this.owner.valueBuffer += step;
         }

         this.owner.applyField(field);
         break;
      // Down mirrors Up with the opposite change.
      case Keys.DOWN:
         if(!this.owner.resizeEnabled) {
            field = 1;
         }

         this.owner.loadField(field);
         if(this.owner.valueNegative) {
            this.owner.valueBuffer += step;
         } else {
            this.owner.valueBuffer -= step;
         }

         this.owner.applyField(field);
         break;
      // Left and Right pick the horizontal field and change it in opposite directions, again
      // reversed when valueNegative is set.
      case Keys.LEFT:
         if(!this.owner.resizeEnabled) {
            field = 0;
         } else {
            field = 2;
         }

         this.owner.loadField(field);
         if(this.owner.valueNegative) {
            this.owner.valueBuffer += step;
         } else {
            this.owner.valueBuffer -= step;
         }

         this.owner.applyField(field);
         break;
      case Keys.RIGHT:
         if(!this.owner.resizeEnabled) {
            field = 0;
         } else {
            field = horizontalField;
         }

         this.owner.loadField(field);
         if(this.owner.valueNegative) {
            this.owner.valueBuffer -= step;
         } else {
            this.owner.valueBuffer += step;
         }

         this.owner.applyField(field);
         break;
      case Keys.B:
         // Runs the button's touch listener as if it were touched with action 3; the point passed
         // is null.
         this.owner.bordersButton.getListener().onTouch(this.owner.bordersButton, (Vector3)null, (short)3);
         return true;
      case Keys.O:
         this.owner.selectOButton.getListener().onTouch(this.owner.selectOButton, (Vector3)null, (short)3);
         return true;
      case Keys.R:
         this.owner.resizeEnabled = !this.owner.resizeEnabled;
         this.owner.resizeButton.setTouchable(this.owner.resizeEnabled);
         return true;
      case Keys.S:
         if(Gdx.input.isKeyPressed(Keys.CONTROL_LEFT) || Gdx.input.isKeyPressed(Keys.CONTROL_RIGHT)) {
            // Ctrl+S runs the save button's filter; plain S toggles drag selection between state 2
            // and 0.
            this.owner.saveButton.getFilter().matches(this.owner.saveButton);
            return true;
         }

         if(this.owner.state != 2) {
            this.owner.state = 2;
            this.owner.selectOneButton.secondaryLabel.setText("Drag\nSelect");
            this.owner.selectOneButton.setTouchable(true);
            return true;
         }

         this.owner.state = 0;
         this.owner.selectOneButton.setTouchable(false);
         return true;
      case Keys.SHIFT_LEFT:
      case Keys.SHIFT_RIGHT:
         this.owner.state = 0;
         this.owner.selectOneButton.setTouchable(false);
         return true;
      case Keys.SPACE:
         this.owner.scrollEnabled = false;
         this.owner.scrollButton.setTouchable(this.owner.scrollEnabled);
         return true;
      case Keys.FORWARD_DEL:
         this.owner.deleteSelected();
      }

      // Digit entry only while a property panel is shown.
      if(this.owner.leftPanel.isVisible() || this.owner.rightPanel.isVisible()) {
         switch(keycode) {
         case Keys.NUM_0:
         case Keys.NUMPAD_0:
            // Digits append to the magnitude: a buffer of 12 followed by key 3 gives 123.
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 0;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_1:
         case Keys.NUMPAD_1:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 1;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_2:
         case Keys.NUMPAD_2:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 2;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_3:
         case Keys.NUMPAD_3:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 3;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_4:
         case Keys.NUMPAD_4:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 4;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_5:
         case Keys.NUMPAD_5:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 5;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_6:
         case Keys.NUMPAD_6:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 6;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_7:
         case Keys.NUMPAD_7:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 7;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_8:
         case Keys.NUMPAD_8:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 8;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.NUM_9:
         case Keys.NUMPAD_9:
            this.owner.valueBuffer = this.owner.valueBuffer * 10 + 9;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.DEL:
            // Integer division drops the last digit: 123 becomes 12, and 5 becomes 0.
            this.owner.valueBuffer /= 10;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.MINUS:
            // Minus and Plus only set the sign; the magnitude stays as it is.
            this.owner.valueNegative = true;
            this.owner.applyField(this.owner.fieldIndex);
            break;
         case Keys.PLUS:
            this.owner.valueNegative = false;
            this.owner.applyField(this.owner.fieldIndex);
         }
      }

      // Every key release that reaches this point is also passed to the dispatcher.
      return super.keyUp(keycode);
   }

   @Override
   public boolean scrolled(float amountX, float amountY) {
      // Each wheel step changes zoom by a tenth: amountY 1 raises zoom from 1.0 to 1.1.
      this.owner.camera.zoom += amountY / 10.0F;
      this.owner.camera.update();
      // The debug camera copies the zoom, and the batch takes the new matrix so drawing uses it.
      this.owner.debugCamera.zoom = this.owner.camera.zoom;
      this.owner.debugCamera.update();
      ((PlayScreen) this.owner).batch.setProjectionMatrix(this.owner.camera.combined);
      return super.scrolled(amountX, amountY);
   }

   @Override
   public boolean touchDown(int screenX, int screenY, int pointer, int button) {
      // The dispatcher sees every press, but its result counts only when neither panning nor drag
      // selection is active.
      boolean superHandled = super.touchDown(screenX, screenY, pointer, button);
      boolean handled;
      if(this.owner.scrollEnabled) {
         Vector3 point = new Vector3((float)screenX, (float)screenY, 0.0F);
         // The pan start is unprojected through the game camera, the same camera touchDragged
         // uses, so the stored offsets and later points share one space.
         this.owner.game.camera.unproject(point);
         this.owner.dragOffsetX = point.x;
         this.owner.dragOffsetY = point.y;
         handled = true;
      } else if(this.owner.state == 2) {
         // Drag selection starts anew: the old selection is dropped, and the press point,
         // unprojected through the editor camera, is kept in touchPoint as the drag start.
         this.owner.selection = null;
         this.owner.touchPoint.set((float)screenX, (float)screenY, 0.0F);
         this.owner.camera.unproject(this.owner.touchPoint);
         handled = true;
      } else {
         handled = superHandled;
      }

      return handled;
   }

   @Override
   public boolean touchDragged(int screenX, int screenY, int pointer) {
      boolean handled = super.touchDragged(screenX, screenY, pointer);
      Iterator iterator;
      if(this.owner.scrollEnabled) {
         Vector3 point = new Vector3((float)screenX, (float)screenY, 0.0F);
         this.owner.game.camera.unproject(point);
         // The camera moves against the finger, scaled by zoom: offset 100, new x 90 and zoom 2
         // give a move of +20 in x.
         float deltaX = (this.owner.dragOffsetX - point.x) * this.owner.camera.zoom;
         float deltaY = (this.owner.dragOffsetY - point.y) * this.owner.camera.zoom;
         this.owner.camera.position.set(deltaX + this.owner.camera.position.x, deltaY + this.owner.camera.position.y, this.owner.camera.position.z);
         this.owner.camera.update();
         ((PlayScreen) this.owner).batch.setProjectionMatrix(this.owner.camera.combined);
         this.owner.dragOffsetX = point.x;
         this.owner.dragOffsetY = point.y;
         // The debug camera follows at one hundredth of the main camera's position.
         this.owner.debugCamera.position.set(this.owner.camera.position.x * 0.01F, this.owner.camera.position.y * 0.01F, this.owner.debugCamera.position.z);
         this.owner.debugCamera.update();
         handled = true;
      } else if(this.owner.state == 2) {
         Vector3 point = new Vector3((float)screenX, (float)screenY, 0.0F);
         this.owner.camera.unproject(point);
         // Each entity not yet selected and with a type other than 3 is tested against the drag
         // start and the current point; hits are only added during the drag, never removed.
         iterator = this.owner.entities.iterator();

         while(iterator.hasNext()) {
            GameObject entity = (GameObject)iterator.next();
            if((this.owner.selection == null || !this.owner.selection.actors.contains(entity)) && entity.type != 3 && HitTest.containsPointUnsorted(this.owner.touchPoint.x, this.owner.touchPoint.y, point.x, point.y, entity.getX(), entity.getY())) {
               // The selection group is created on the first hit.
               if(this.owner.selection == null) {
                  this.owner.selection = new ActorGroup(this.owner, entity);
               } else {
                  this.owner.selection.addActor(entity);
               }
            }
         }

         handled = true;
      }

      return handled;
   }

   @Override
   public boolean touchUp(int screenX, int screenY, int pointer, int button) {
      boolean handled = true;
      boolean superHandled = super.touchUp(screenX, screenY, pointer, button);
      // In pan mode the release always counts as handled.
      if(!this.owner.scrollEnabled) {
         // Releasing a drag selection that the dispatcher did not take ends state 2, then records
         // the selection's position, cut to int, for undo before the camera bounds are updated.
         if(!superHandled && this.owner.state == 2) {
            this.owner.state = 0;
            this.owner.selectOneButton.setTouchable(false);
            if(this.owner.selection != null) {
               this.owner.recordUndo(this.owner.selection, (int)this.owner.selection.getX(), (int)this.owner.selection.getY());
               this.owner.updateCameraBounds();
            }
         } else {
            handled = superHandled;
         }
      }

      return handled;
   }
}
