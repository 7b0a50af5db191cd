/* Stand-in for China Unicom's billing SDK (not served): it answers unpaid (2) unless a test sets paid. */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag2, String error);
	}

	public static boolean paid;
	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context ctx, String code, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + code);
		listener.PayResult(code, paid ? 1 : 2, 0, paid ? "" : "unpaid");
	}
}
