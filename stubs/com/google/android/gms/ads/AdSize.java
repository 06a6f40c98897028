// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, old API before version
// 20): outside code. Sizes are in dp; SMART_BANNER is the full screen width and a height of 32,
// 50 or 90 dp by screen height, as the SDK documents it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
	public static final int FULL_WIDTH = -1;
	public static final int AUTO_HEIGHT = -2;
	public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

	private final int width;
	private final int height;

	public AdSize (int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidthInPixels (Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		if (width == FULL_WIDTH) return metrics.widthPixels;
		return Math.round(width * metrics.density);
	}

	public int getHeightInPixels (Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int heightDp = height;
		if (height == AUTO_HEIGHT) {
			float screenDp = metrics.heightPixels / metrics.density;
			heightDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
		}
		return Math.round(heightDp * metrics.density);
	}
}
