/* Stand-in for Unity's game activity (not served), the class that R.string.g_class_name names: it runs no game. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
