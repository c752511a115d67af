// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad server, so it never loads and show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String mAdUnitId;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }
	public void setAdListener(final AdListener pAdListener) { }
	/**
	 * Never true, unlike a loaded ad.
	 */
	public boolean isLoaded() { return false; }

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("InterstitialAd", "interstitial " + mAdUnitId + " requested: no ad server, nothing loads");
	}

	public void show() {
		Log.i("InterstitialAd", "show(): no interstitial loaded");
	}
}
