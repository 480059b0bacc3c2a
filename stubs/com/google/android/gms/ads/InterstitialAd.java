package com.google.android.gms.ads;

/** Ad stand-in: only records each ad shown. */
public class InterstitialAd {
	public int shown;

	/**
	 * Only counts the call; the Play services class shows a loaded full-screen ad.
	 */
	public void show() { shown++; }
}
