/*
 * When run, adds the big ad's close button with addCloseButton(1), the same call LauncherHandler
 * makes when it shows the big ad.
 */
package com.TorroNia.BubbleEscape;

class AdStateRunnable implements Runnable {
    final AdStateListener adStateListener;

    AdStateRunnable(AdStateListener adStateListener) {
        this.adStateListener = adStateListener;
    }

    @Override
    public void run() {
        this.adStateListener.launcher.addCloseButton(1);
    }
}
