/*
 * Runs the whole start by hand for an IMSI and pay code taken from system properties. It launches
 * the launcher activity, then the game activity it names, then calls init, makes one payment, and
 * logs the switch values. Log output goes to standard output so the run can be read in the
 * console.
 */
package com.solnebex.seh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android starts the app under Robolectric and this does the Unity game scripts' part (Unity is not here).
 * Not a test; run it with: mvn -q test -Dtest=StartExample -Dimsi=460001234567890 -Dpaycode=3
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void run() throws ClassNotFoundException {
		ShadowLog.stream = System.out;
		StartActivity start = Game.launch(System.getProperty("imsi", "460001234567890"));
		Intent next = shadowOf(start).getNextStartedActivity();
		// The class comes from the intent StartActivity started; asSubclass fails at once if that
		// class is not an Activity.
		Activity game = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

		PayConfig.init(game);
		PayConfig.DoJavaPay(game, System.getProperty("paycode", "3"));
		Log.i("game", "ShowTip=" + PayConfig.ShowTip() + " ShowClose=" + PayConfig.ShowClose() + " BuyOrGet="
				+ PayConfig.BuyOrGet() + " DropA=" + PayConfig.DropA() + " NewGiftPrice=" + PayConfig.NewGiftPrice()
				+ " IsShouChong=" + PayConfig.IsShouChong() + " TouShuShow=" + PayConfig.TouShuShow());
		PayConfig.AboutInfo(game); // logs itself under EDLOG
	}
}
