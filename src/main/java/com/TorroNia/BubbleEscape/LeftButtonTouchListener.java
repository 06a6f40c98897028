/*
 * Shows the hover image while the bottom ad's close button is pressed. On release it asks the
 * launcher to hide the bottom ad with an Event of type 7 and false.
 */
package com.TorroNia.BubbleEscape;

import android.view.MotionEvent;
import android.view.View;

import com.TorroNia.entity.Event;

class LeftButtonTouchListener implements View.OnTouchListener {
    final AndroidLauncher launcher;

    LeftButtonTouchListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; a cancelled gesture
            // restores the image without closing the ad.
            case 0:
                this.launcher.bottomCloseButton.setImageBitmap(this.launcher.bottomCloseHoverBitmap);
                break;
            case 1:
                this.launcher.handleEvent(new Event(7, Boolean.valueOf(false)));
                // falls through to restore the normal image
            case 3:
                this.launcher.bottomCloseButton.setImageBitmap(this.launcher.bottomCloseBitmap);
                break;
        }
        // Returning true consumes the down event, so the view goes on to receive the matching up
        // or cancel.
        return true;
    }
}
