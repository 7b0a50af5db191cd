/* Stand-in for the scrolling announcement over the game (not served): it logs the text it would show. */
package com.ed;

import android.util.Log;

public class ScollText {
	public static void showAnmt(String text) {
		Log.i("ScollText", text);
	}
}
