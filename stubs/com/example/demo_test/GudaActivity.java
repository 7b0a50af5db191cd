/* Stand-in for the billing aggregator's SDK (not served): China Mobile/Migu, Egame, LC and third-party billing,
 * the remote switch server, statistics and exit screens. It logs each call under the tag "GudaActivity".
 * Billing answers unpaid and the switch server answers failure; only a test sets paid or switches. */
package com.example.demo_test;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;

public class GudaActivity {
	public interface Callback {
		void excute(int re);
	}

	public interface SetbuyinfoCallback {
		void excute(Message ms);
	}

	public interface GudaCallback {
		void onSuccess();

		void onFail();

		void onCannel();
	}

	public static boolean paid;
	public static String switches; // the switch server's JSON answer; null: the request fails
	public static boolean isThirdParty;
	public static boolean isThirdPartyExit;
	private static final GudaActivity instance = new GudaActivity();

	public static GudaActivity getInstance() {
		return instance;
	}

	private static void log(String call) {
		Log.i("GudaActivity", call);
	}

	/** The China Mobile SDK's start, made by the Application. */
	public static void MiguInit(Context ctx) {
		log("MiguInit");
	}

	public void init(Context ctx) {
		log("init");
	}

	public static void ThirdPartyInit(Context ctx) {
		log("ThirdPartyInit");
	}

	public static void ThirdPartyPay(String code, String name, String price, GudaCallback callback) {
		log("ThirdPartyPay " + code + " " + price);
		if (paid) {
			callback.onSuccess();
		} else {
			callback.onFail();
		}
	}

	/** Answers 1 when paid, 2 when not. */
	public void MiguPay(String code, Callback callback) {
		MiguPay(code, callback, false);
	}

	public void MiguPay(String code, Callback callback, boolean close) {
		log("MiguPay " + code + (close ? " close" : ""));
		callback.excute(paid ? 1 : 2);
	}

	/** Answers 0 when paid. */
	public void EgamePay(Integer price, Callback callback) {
		log("EgamePay " + price);
		callback.excute(paid ? 0 : 1);
	}

	/** Answers 0 when paid. */
	public void LcPay(String name, Integer price, String game, String company, Callback callback) {
		log("LcPay " + price);
		callback.excute(paid ? 0 : 1);
	}

	/** Message 0 with the switches' JSON, or -1 when the request fails. */
	public void setBuyInfo(SetbuyinfoCallback callback, int type) {
		log("setBuyInfo " + type);
		callback.excute(switches == null ? Message.obtain(null, -1) : Message.obtain(null, 0, switches));
	}

	public static void tongJi(int value) {
		log("tongJi " + value);
	}

	public static void ThirdPartyPause(Activity activity) {
		log("ThirdPartyPause");
	}

	public static void ThirdPartyResume(Activity activity) {
		log("ThirdPartyResume");
	}

	/** The aggregator's exit screen: the player chooses to quit at once. */
	public static void GudaC(View.OnClickListener quit) {
		quit.onClick(null);
	}

	public static void ThirdPartyExit(Activity activity) {
		log("ThirdPartyExit");
	}

	public static void GudaOnDestroy() {
		log("GudaOnDestroy");
	}

	public static void MiguExitGame() {
		log("MiguExitGame");
	}
}
