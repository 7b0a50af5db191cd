/*
 * Launcher entry that records whether Migu billing applies, opens the game activity named in
 * resources, and finishes itself.
 */
package com.solnebex.seh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixdelin.Game.R;

public class StartActivity extends Activity {
	public static boolean isMigu = false; // 移动卡且移动SDK已初始化

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Application's onCreate runs before any activity, so cmInit already holds the SDK
		// start result here.
		isMigu = MainApplication.cmInit && TelephoneUtils.getProvidersType(this) == 1;
		startActivity(new Intent().setClassName(this, getString(R.string.g_class_name)));
		finish();
	}
}
