/*
 * Reads SIM, carrier, network, meta-data and package facts from Android services for the payment
 * code. The carrier type comes from the IMSI, or from the SIM operator code when the IMSI cannot
 * be read. That id is matched against a prefix table whose row order sets the number returned.
 * Reads that need a phone permission answer null when the permission is missing.
 */
package com.solnebex.seh;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class TelephoneUtils {
	// IMSI/运营商前缀：移动、联通、电信
	private static final String[][] PREFIXES = {
			{ "46000", "46002", "46004", "46007", "46008", "46020" },
			{ "46001", "46006", "46009" },
			{ "46003", "46005", "46011" } };

	static TelephonyManager telephony(Context ctx) {
		return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** 1：移动 2：联通 3：电信 0：其他或无卡 */
	public static int getProvidersType(Context ctx) {
		String id = getIMSI(ctx);
		// The SIM operator code, MCC plus MNC, is used when the IMSI is unreadable or too short to
		// hold a five-digit prefix.
		if (id == null || id.length() < 5) {
			id = telephony(ctx).getSimOperator();
		}
		// Row i returns i+1, so an id starting with 46011 gives 3; a null id or one that matches
		// no prefix gives 0.
		for (int i = 0; id != null && i < PREFIXES.length; i++) {
			for (String prefix : PREFIXES[i]) {
				if (id.startsWith(prefix)) {
					return i + 1;
				}
			}
		}
		return 0;
	}

	/** 应用 meta-data 中该名称的值 */
	public static String getChannelID(Context ctx, String name) {
		try {
			// A missing key gives the text null, because String.valueOf turns the null Object into
			// it. A real null comes only from an exception, as when the app has no meta-data.
			return String.valueOf(ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(name));
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean getSimUsable(Context ctx) {
		// Only READY counts, so an absent, locked or unknown SIM gives false.
		return telephony(ctx).getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	public static boolean isOnline(Context ctx) {
		NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives false.
		return info != null && info.isConnected();
	}

	public static String getIMSI(Context ctx) {
		try {
			// Without the phone permission this answers null, and getProvidersType then falls back
			// to the SIM operator code.
			return telephony(ctx).getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getIMEI(Context ctx) {
		try {
			return telephony(ctx).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static int getVersionCode(Context ctx) {
		try {
			// Flag 0 asks for no extra package info; 0 is returned when the lookup fails.
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** "1"：显示活动按钮（meta-data huodong） */
	public static String showHuoDong(Context ctx) {
		// Never null: a failed or missing lookup becomes the text null.
		return String.valueOf(getChannelID(ctx, "huodong"));
	}
}
