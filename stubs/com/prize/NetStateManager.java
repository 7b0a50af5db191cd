/* Replacement for the network-state helper (not served): the app's own TelephoneUtils answers. */
package com.prize;

import android.content.Context;

import com.solnebex.seh.TelephoneUtils;

public class NetStateManager {
	public static boolean isOnline(Context ctx) {
		return TelephoneUtils.isOnline(ctx);
	}
}
