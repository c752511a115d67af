// Stand-in for Google Analytics v3's EasyTracker: hits and activity starts/stops are only logged (android.util.Log).
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EasyTracker {
	private static final String TAG = "GAV3";
	private static EasyTracker sInstance;
	private final Map<String, String> mParams = new HashMap<>();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(final Context pContext) {
		if (sInstance == null)
			sInstance = new EasyTracker();
		return sInstance;
	}

	public synchronized void set(final String pKey, final String pValue) {
		mParams.put(pKey, pValue);
	}

	/**
	 * Only logs the merged hit, unlike the real EasyTracker, which dispatches it to Google
	 * Analytics.
	 */
	public synchronized void send(final Map<String, String> pParams) {
		final Map<String, String> hit = new LinkedHashMap<>(mParams);
		hit.putAll(pParams);
		Log.d(TAG, "hit (not sent): " + hit);
	}

	public void activityStart(final Activity pActivity) {
		Log.i(TAG, "activityStart " + pActivity.getClass().getSimpleName());
	}

	public void activityStop(final Activity pActivity) {
		Log.i(TAG, "activityStop " + pActivity.getClass().getSimpleName());
	}
}
