package com.velbezo.ramayanchoupaiyan;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The player's interstitial listener. PlayAudioActivity.loadInterstitial replaces it with its
 * own listener right after loadAd, so it only has to exist.
 */
public class FullAdListener extends AdListener {

	public FullAdListener(Context context) {
	}
}
