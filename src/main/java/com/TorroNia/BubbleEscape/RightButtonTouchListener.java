/*
 * Press feedback and close handling for the big ad's close button. Release sends an Event of type
 * 8 with false, which LauncherHandler treats as hiding and pausing the big ad.
 */
package com.TorroNia.BubbleEscape;

import android.view.MotionEvent;
import android.view.View;

import com.TorroNia.entity.Event;

class RightButtonTouchListener implements View.OnTouchListener {
    final AndroidLauncher launcher;

    RightButtonTouchListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Down swaps in the hover image, and up and cancel put back the normal one.
            case 0:
                this.launcher.bigCloseButton.setImageBitmap(this.launcher.bigCloseHoverBitmap);
                break;
            case 1:
                // Only a completed tap (ACTION_UP) closes the ad; a cancel skips this line.
                this.launcher.handleEvent(new Event(8, Boolean.valueOf(false)));
                // falls through to restore the normal image
            case 3:
                this.launcher.bigCloseButton.setImageBitmap(this.launcher.bigCloseBitmap);
                break;
        }
        // Consuming every event keeps the up and cancel events coming to this view after the down.
        return true;
    }
}
