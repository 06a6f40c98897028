// Stand-in for ru.lenovo.banner_2 (outside code, not part of this project). lenovo(Activity) does
// nothing.
package ru.lenovo;

import android.app.Activity;

public class banner_2 {
	public static void lenovo (Activity activity) {
	}
}
