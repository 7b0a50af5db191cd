/*
 * Starts the Migu SDK when the app process starts and records in cmInit whether that succeeded.
 */
package com.solnebex.seh;

import android.app.Application;
import android.util.Log;

import com.example.demo_test.GudaActivity;

public class MainApplication extends Application {
	public static boolean cmInit = false; // 移动SDK是否已初始化

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			GudaActivity.MiguInit(this);
			cmInit = true;
		} catch (Throwable e) {
			Log.i("ysj", "cm-init-error:" + e);
		}
	}
}
