package com.solnebex.seh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixdelin.Game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	private StartActivity launch(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Game.telephony()).setSubscriberId(imsi);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
	}

	@Test
	public void launcherStartsTheGameActivityAndMiguFollowsTheSim() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		assertTrue(MainApplication.cmInit);

		StartActivity start = launch("460001234567890");
		Intent game = shadowOf(start).getNextStartedActivity();
		assertEquals(start.getString(R.string.g_class_name), game.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertTrue(StartActivity.isMigu);

		launch("460011234567890");
		assertFalse(StartActivity.isMigu);
	}
}
