/*
 * Runnable posted when a banner loads; it asks the launcher to add the banner's close button.
 */
package com.TorroNia.BubbleEscape;

class BannerResumeTask implements Runnable {
	final BannerAdListener listener;
	
	BannerResumeTask (BannerAdListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run () {
		listener.launcher.addCloseButton(0);
	}

}
