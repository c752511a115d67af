// Stand-in for Google Analytics v3's GoogleAnalytics: no hit leaves the device, so the dry-run flag and log level are not kept.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics sInstance;
	private final Logger mLogger = pLogLevel -> { };

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(final Context pContext) {
		if (sInstance == null)
			sInstance = new GoogleAnalytics();
		return sInstance;
	}

	/**
	 * Ignored; real one blocks dispatch.
	 */
	public void setDryRun(final boolean pDryRun) { }
	public Logger getLogger() { return mLogger; }
}
