/* Stand-in for the aggregator's game statistics (not served): it logs what it is told under the tag "cmgame". */
package com.example.demo_test;

import android.content.Context;
import android.util.Log;

public class cmgame {
	public static void userAct(int a1) {
		Log.i("cmgame", "userAct " + a1);
	}

	public static void shared_in(Context ctx, int v1, int g1, int d1, int d2, int a1) {
		Log.i("cmgame", "shared_in " + v1 + "," + g1 + "," + d1 + "," + d2 + "," + a1);
	}

	public static void shared_out(Context ctx) {
		Log.i("cmgame", "shared_out");
	}
}
