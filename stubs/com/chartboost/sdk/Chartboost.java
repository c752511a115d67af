// Stand-in for Chartboost's SDK: no ad server, so every interstitial request fails and nothing is ever cached or shown.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Chartboost sInstance;
	private ChartboostDelegate mDelegate;

	private Chartboost() {
	}

	public static synchronized Chartboost sharedChartboost() {
		if (sInstance == null)
			sInstance = new Chartboost();
		return sInstance;
	}

	public void onCreate(final Activity pActivity, final String pAppId, final String pAppSignature, final ChartboostDelegate pDelegate) {
		mDelegate = pDelegate;
	}

	public void onStart(final Activity pActivity) {
	}

	public void onStop(final Activity pActivity) {
	}

	public void onDestroy(final Activity pActivity) {
	}

	public boolean onBackPressed() {
		return false;
	}

	public void startSession() {
		Log.i(TAG, "session started (no server)");
	}

	public void cacheInterstitial(final String pLocation) {
		if (mDelegate == null || mDelegate.shouldRequestInterstitial(pLocation))
			fail(pLocation);
	}

	/**
	 * Always false in this stub; the real SDK reports whether the location has a cached
	 * interstitial.
	 */
	public boolean hasCachedInterstitial(final String pLocation) {
		return false;
	}

	public void showInterstitial(final String pLocation) {
		fail(pLocation);
	}

	private void fail(final String pLocation) {
		Log.i(TAG, "interstitial '" + pLocation + "': no ad server");
		if (mDelegate != null)
			mDelegate.didFailToLoadInterstitial(pLocation);
	}
}
