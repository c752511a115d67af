// Stand-in for Google Mobile Ads' AdView: an empty View; there is no ad server, so a request only gets logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(final Context pContext) {
		super(pContext);
	}

	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setAdListener(final AdListener pAdListener) {
	}

	/**
	 * Nothing loads, unlike the real banner.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdView", "banner requested: no ad server, nothing loads");
	}
}
