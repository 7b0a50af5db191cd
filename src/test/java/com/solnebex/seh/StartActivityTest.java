/*
 * Checks that Robolectric runs MainApplication, whose SDK start succeeds. It also checks that the
 * launcher entry forwards to the game activity named by g_class_name, finishes, and sets isMigu
 * from the SIM's carrier.
 */
package com.solnebex.seh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixdelin.Game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Test
	public void launcherStartsTheGameActivityAndMiguFollowsTheSim() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		assertTrue(MainApplication.cmInit);

		StartActivity start = Game.launch("460001234567890");
		Intent game = shadowOf(start).getNextStartedActivity();
		assertEquals(start.getString(R.string.g_class_name), game.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertTrue(StartActivity.isMigu);

		// A Unicom SIM gives carrier 2, so isMigu becomes false even though cmInit is true.
		Game.launch("460011234567890");
		assertFalse(StartActivity.isMigu);
	}
}
