/*
 * Returns the lowercase hex MD5 of the app's first signing certificate, or an empty string when
 * any step throws.
 */
package com.solnebex.seh;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class MD5 {
	/** 应用签名证书的MD5，取不到时为空串 */
	public static String getSign(Context ctx) {
		try {
			byte[] cert = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
			StringBuilder sign = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(cert)) {
				// %02x prints a byte as its unsigned value, so -1 gives ff; the 16 digest bytes
				// make 32 characters.
				sign.append(String.format("%02x", b));
			}
			return sign.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
