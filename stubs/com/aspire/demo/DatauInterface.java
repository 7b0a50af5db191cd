/* Stand-in for the data-reporting SDK (not served): it logs what it is started with. */
package com.aspire.demo;

import android.content.Context;
import android.util.Log;

public class DatauInterface {
	public static void init(Context ctx, String imsi, String imei, String datau) {
		Log.i("DatauInterface", "init " + imsi + " " + imei + " " + datau);
	}
}
