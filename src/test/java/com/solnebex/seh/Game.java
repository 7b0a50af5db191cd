/*
 * Test helpers that reset the static payment state, build the game or launcher activity under
 * Robolectric, change the shadowed SIM, network and main looper, and read back what was logged.
 * Tests call start or launch first because the flags in GudaActivity, Utils, PayConfig and
 * ParamTool are static and would otherwise carry over. Assertions go through log and lastUnity
 * because the code under test reports through Android log tags.
 */
package com.solnebex.seh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.example.demo_test.GudaActivity;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The game's side in tests: starts its activity with a SIM and the switch server's answer, as its scripts do. */
final class Game {
	static Activity start(String imsi, String switches) {
		GudaActivity.paid = false;
		GudaActivity.isThirdParty = false;
		GudaActivity.switches = switches;
		Utils.paid = false;
		PayConfig.isIDM = false;
		PayConfig.isPlayVideo = false;
		// Resets the key map so every switch reads its own name until an answer carries an x map.
		ParamTool.setValue("{}");
		// Set before the activity is built and init runs, so both see this carrier.
		shadowOf(telephony()).setSubscriberId(imsi);
		Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// Called by hand, as the game's scripts would call it once the activity is up.
		PayConfig.init(game);
		return game;
	}

	/** Android's start from the launcher with a SIM: StartActivity, which then starts the game activity. */
	static StartActivity launch(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(telephony()).setSubscriberId(imsi);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
	}

	/** TLS for a server that stands for the named host, with a new key made by the JDK's keytool; it trusts only that key. */
	static SSLContext tls(String host) throws Exception {
		File keys = new File("target/" + host + ".p12");
		// keytool refuses an alias that already exists in the store, so the file from an earlier
		// run is removed first.
		keys.delete();
		char[] pass = "changeit".toCharArray();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
				"-alias", host, "-dname", "CN=" + host, "-ext", "SAN=dns:" + host, "-keystore", keys.getPath(),
				"-storepass", new String(pass)).inheritIO().start();
		if (keytool.waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			store.load(in, pass);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(store, pass);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The same store also supplies trust, so the context accepts only the certificate just
		// made.
		trustManagers.init(store);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return tls;
	}

	static TelephonyManager telephony() {
		return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Start does not undo this, so later payments in the same test stay offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs what a dialog's button posted to the main thread. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What was logged under the tag: "Unity" is what the game's scripts are sent. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static String lastUnity() {
		List<String> unity = log("Unity");
		// Null when nothing has been sent; a test checks this after ShadowLog.clear.
		return unity.isEmpty() ? null : unity.get(unity.size() - 1);
	}
}
