/* Stand-in for the video ad SDK (not served): it shows no video; playing one turns the game's sound off, then on. */
package com.guda.v;

import android.content.Context;
import android.util.Log;

public class GudaVMethod {
	private final SoundControl sound;
	private boolean loaded;

	public GudaVMethod(Context ctx, SoundControl sound) {
		this.sound = sound;
	}

	public void startPlay() {
		loaded = true;
		Log.i("GudaVMethod", "loaded");
	}

	public void realStartPlayVideo() {
		if (loaded) {
			sound.soundOff();
			sound.soundOn();
		}
	}
}
