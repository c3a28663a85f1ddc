/*
 * Lists names from a string array over a background that changes to a random colour every second,
 * and loads a banner and an interstitial ad. Tapping a row records its position. If an
 * interstitial is ready, it is shown and the next one starts loading, and closing it opens
 * PlayAudioActivity at that position; otherwise the player opens at once. The colour loop is
 * handler and progressRunnable reposting each other until a back press or onDestroy removes the
 * callback.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class GodNameActivity extends Activity {
	String[] resultList;
	ListView list;
	ListAdapter adapter;
	Context ctx;
	RelativeLayout background;
	/**
	 * Reassigned on each onCreate, so they always point at the latest instance's banner and its
	 * container.
	 */
	public static AdView mAdView;
	public static RelativeLayout adview_rel;
	/**
	 * Last tapped row, read by the interstitial's close listener, so it is set before show() is
	 * called.
	 */
	int selectedPos = 0;
	SharedPreferences prefs;
	private InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		try {
			// Drops the pending colour repost so the loop ends with the screen; any exception here
			// is ignored.
			handler.removeCallbacks(progressRunnable);
		} catch (Exception ex) {

		}

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Also stops the colour loop when the screen goes without a back press, such as on rotation.
		handler.removeCallbacks(progressRunnable);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume, so a value written to the preferences while this screen was
		// paused takes effect.
		Config.isShow = prefs.getBoolean("Adshow", false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.god_list);

		// Preference file "AdsSetting"; a missing "Adshow" key reads as false.
		prefs = getSharedPreferences("AdsSetting", Context.MODE_PRIVATE);
		Config.isShow = prefs.getBoolean("Adshow", false);

		// Get the shared instance of the GoogleAnalytics object.
		Tracker t = ((AnalyticsSampleApp) this
				.getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		// Send a screen view.
		t.setScreenName("GodNameActivity");
		// setNewSession starts a new analytics session with this screen view.
		t.send(new HitBuilders.AppViewBuilder().setNewSession().build());

		MobileAds.initialize(GodNameActivity.this,
				getString(R.string.ADMOB_ID));

		StartAppSDK.init(GodNameActivity.this, "YOUR_STARTAPP_APP_ID", false);
		StartAppAd.disableSplash();
		StartAppSDK.enableReturnAds(false);

		// Runs before the click listener is set, so interstitialAd is non-null by the time a row
		// can be tapped.
		loadInterstitial();

		adview_rel = (RelativeLayout) findViewById(R.id.lay_rel);

		mAdView = (AdView) findViewById(R.id.adview);

		// The listener is attached before loadAd, so load results reach it.
		mAdView.setAdListener(new ToastAdListener(GodNameActivity.this));

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		ctx = this;

		list = (ListView) findViewById(R.id.list);
		background = (RelativeLayout) findViewById(R.id.container2);

		resultList = getResources().getStringArray(R.array.god_array);
		adapter = new ListAdapter(GodNameActivity.this, resultList);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				selectedPos = position;
				// Example: tapping row 3 with an ad ready sets selectedPos to 3, shows the ad and
				// loads a fresh one into the field. Closing the shown ad then calls
				// openPlayAudio(3). With no ad ready, openPlayAudio(3) runs at once.
				if (interstitialAd.isLoaded()) {

					// Closing the ad opens the selected item
					interstitialAd.show();
					loadInterstitial();

				} else {
					openPlayAudio(position);
				}

			}
		});

		updateBackgroundProgress();

	}

	void openPlayAudio(int position) {
		Intent mainIntent = new Intent(GodNameActivity.this,
				PlayAudioActivity.class);
		mainIntent.putExtra("Position", position);
		startActivity(mainIntent);
		// Cleared each time the player is opened.
		Config.isBack = false;
	}

	/**
	 * Each call paints one colour and schedules progressRunnable 1000 ms later, which calls this
	 * again. nextInt(255) gives each channel a value from 0 to 254.
	 */
	private void updateBackgroundProgress() {
		runOnUiThread(new Runnable() {
			public void run() {
				Random random = new Random();
				int r = random.nextInt(255);
				int g = random.nextInt(255);
				int b = random.nextInt(255);
				background.setBackgroundColor(Color.rgb(r, g, b));
			}
		});

		handler.postDelayed(progressRunnable, 1000);
	}

	/**
	 * Created with the activity on the main thread, so it posts to the main looper.
	 */
	private final Handler handler = new Handler();

	private final Runnable progressRunnable = new Runnable() {
		public void run() {
			updateBackgroundProgress();
		}
	};

	public void loadInterstitial() {
		// Each call replaces the field. A previously shown ad keeps its own listener, which still
		// opens the player when that ad is closed.
		interstitialAd = null;
		interstitialAd = new InterstitialAd(GodNameActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.AD_UNIT_ID));

		interstitialAd.loadAd(new AdRequest.Builder().build());

		/*
		 * Register AdMob InterstitialAd Listener if interstitialAd will be
		 * closed than your need to start new activity
		 */

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Uses selectedPos as it is when the ad closes, not when the ad was loaded.
				openPlayAudio(selectedPos);
			}
		});

	}

	public void showInterstitial() {
		// Show the ad if it's ready
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

}
