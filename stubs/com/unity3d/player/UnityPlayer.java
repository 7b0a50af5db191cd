/* Stand-in for Unity's player (not served): the game's scripts are not here, so what they are sent is logged under the tag "Unity". */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Unity itself would call the named method on that game object's scripts; here nothing is
		// delivered.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
