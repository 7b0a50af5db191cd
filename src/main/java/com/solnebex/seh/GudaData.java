/*
 * Builds a JSON object from alternating key and value arguments and logs it under the GudaData
 * tag.
 */
package com.solnebex.seh;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GudaData {
	/** 记录一条统计事件，参数为键值对 */
	public static void GuddAgent(String... pairs) {
		JSONObject event = new JSONObject();
		try {
			// Pairs are read only while a value follows, so a trailing odd key is dropped; a
			// repeated key keeps its last value.
			for (int i = 0; i + 1 < pairs.length; i += 2) {
				event.put(pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			Log.e("ysj", "GuddAgent error:" + e);
		}
		Log.i("GudaData", event.toString());
	}
}
