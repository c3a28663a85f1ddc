package com.velbezo.ramayanchoupaiyan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Works on PlayAudioActivity's static banner views, so that activity must set mAdView and
 * adview_rel before any callback arrives. ToastAdListener points adView and adLayout at
 * GodNameActivity's.
 */
public class BannerAdListener extends AdListener {
	Context mContext;

	public BannerAdListener(Context context) {
		this.mContext = context;
	}

	AdView adView() {
		return PlayAudioActivity.mAdView;
	}

	RelativeLayout adLayout() {
		return PlayAudioActivity.adview_rel;
	}

	@Override
	public void onAdLoaded() {
		adView().setVisibility(View.VISIBLE);
		// A second child exists only after a failed load appended the fallback banner. It is
		// hidden once the AdMob banner is visible again.
		if (adLayout().getChildCount() == 2) {
			adLayout().getChildAt(1).setVisibility(View.GONE);
		}
	}

	/*
	 * Callback method of AdMob AdListener This method will called when AdMob
	 * failed to receive Ads
	 */
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Every error code takes the same path.
		switch (errorCode) {
		default:
			// Initiate startapp banner
			/*
			 * Check if mAdView is not visible than startapp banner will
			 * initiate otherwise visible ad-mob banner
			 */
			adView().setVisibility(View.GONE);
			if (adLayout().getChildCount() == 2) {
				// An earlier failure's fallback banner is shown again, not appended twice.
				adLayout().getChildAt(1).setVisibility(View.VISIBLE);
			} else if (adView().getVisibility() == View.GONE) {
				// Initiate startapp banner
				LayoutInflater inflater = LayoutInflater.from(mContext);
				// Inflated without a parent so it can be appended to adview_rel below.
				View strapp_view = inflater.inflate(R.layout.startapp_banner,
						null, false);
				// Add startapp Banner to the layout
				adLayout().addView(strapp_view);
			}
		}
	}

	/**
	 * Called just before it closes and returns the control to your application.
	 */
	@Override
	public void onAdClosed() {

	}

	/**
	 * Called when the banner is touched. This will consider as a banner click.
	 */
	@Override
	public void onAdOpened() {
		adView().setVisibility(View.VISIBLE);
		if (adLayout().getChildCount() == 2) {
			adLayout().getChildAt(1).setVisibility(View.GONE);
		}
	}

	/*
	 * Called when a click on the ad leaves the application.
	 */
	@Override
	public void onAdLeftApplication() {

	}
}
