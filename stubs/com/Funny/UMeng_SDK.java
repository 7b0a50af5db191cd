/* Stand-in for the game's statistics SDK (not served): only the player's level that the game sets. */
package com.Funny;

public class UMeng_SDK {
	public static int gudaLevel;
}
