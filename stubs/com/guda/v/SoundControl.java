/* Stand-in for the video ad SDK's sound callbacks (not served). */
package com.guda.v;

public interface SoundControl {
	void soundOn();

	void soundOff();
}
