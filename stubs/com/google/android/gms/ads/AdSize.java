/*
 * Stand-in for AdMob's ad sizes: the stand-in banner takes the size of its text.
 */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
