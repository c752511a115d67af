// Stand-in for Google Mobile Ads' AdListener: ad callbacks, never called since no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
