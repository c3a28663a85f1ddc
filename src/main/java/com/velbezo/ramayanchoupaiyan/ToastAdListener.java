package com.velbezo.ramayanchoupaiyan;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

/**
 * BannerAdListener for GodNameActivity's static banner views, which also tells a failed load in
 * a Toast.
 */
public class ToastAdListener extends BannerAdListener {
	public ToastAdListener(Context context) {
		super(context);
	}

	@Override
	AdView adView() {
		return GodNameActivity.mAdView;
	}

	@Override
	RelativeLayout adLayout() {
		return GodNameActivity.adview_rel;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Toast.makeText(mContext, "Ad failed to load: " + errorCode,
				Toast.LENGTH_SHORT).show();
	}
}
