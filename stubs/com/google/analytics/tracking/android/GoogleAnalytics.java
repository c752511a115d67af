// Stand-in for Google Analytics v3's GoogleAnalytics: the dry-run flag and logger; no hit leaves the device.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private boolean mDryRun;
	private Logger.LogLevel mLogLevel = Logger.LogLevel.WARNING;
	private final Logger mLogger = pLogLevel -> mLogLevel = pLogLevel;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(final Context pContext) {
		if (sInstance == null)
			sInstance = new GoogleAnalytics();
		return sInstance;
	}

	public void setDryRun(final boolean pDryRun) { mDryRun = pDryRun; }
	public Logger getLogger() { return mLogger; }
}
