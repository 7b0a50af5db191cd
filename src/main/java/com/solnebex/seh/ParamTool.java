/*
 * Holds a static key map sent by the server so that switches can be read under other names. It
 * also calls back a static method registered by name, and derives a six-digit device code.
 */
package com.solnebex.seh;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamTool {
	private static String className;
	private static String methodName;
	/**
	 * Starts empty, so every name maps to itself until setValue succeeds.
	 */
	private static JSONObject keys = new JSONObject(); // 开关名 -> 服务器下发的键名

	/** 登记按名称回调的静态方法 */
	public static void setCallBack(String cls, String method) {
		className = cls;
		methodName = method;
	}

	/** 回调 setCallBack() 登记的方法 */
	public static void callBack(Context ctx) {
		try {
			// Only a static method with no parameters is found. Without an earlier setCallBack the
			// lookup throws, and only an error is logged.
			Method method = Class.forName(className).getDeclaredMethod(methodName);
			method.setAccessible(true);
			method.invoke(null);
		} catch (Exception e) {
			Log.e("ysj", "callBack error:" + e);
		}
	}

	/** 服务器下发的键名表 x */
	public static void setValue(String x) {
		try {
			// Invalid JSON leaves the previous map in place.
			keys = new JSONObject(x);
		} catch (JSONException e) {
			Log.e("ysj", "x error:" + e);
		}
	}

	/** 开关实际读取的键名，未映射时为原名 */
	public static String getValue(String name) {
		return keys.optString(name, name);
	}

	/** 本机的六位识别码（由IMEI与包名得出） */
	public static String numFormat(Context ctx) {
		// Masking the sign bit keeps the hash non-negative, and a null IMEI joins as the text
		// null. A hash of 1234567 gives 234567, and a hash of 42 gives 000042.
		int hash = (TelephoneUtils.getIMEI(ctx) + ctx.getPackageName()).hashCode() & 0x7fffffff;
		return String.format(Locale.US, "%06d", hash % 1000000);
	}
}
