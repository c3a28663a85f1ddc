/*
 * Drives the title list screen under Robolectric: its twelve rows and launch hit, a background
 * colour that keeps changing until back or destroy, the tap that opens the player with or without
 * an interstitial, and the banner fallback. MobileAds.testFill chooses whether the ad stubs fill,
 * and the @After reset keeps that choice from leaking into the next test.
 */
package com.velbezo.ramayanchoupaiyan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GodNameActivityTest {

	@After
	public void noAdFill() {
		MobileAds.testFill = false;
	}

	private GodNameActivity start() {
		GodNameActivity activity = Robolectric.buildActivity(GodNameActivity.class).setup().get();
		// One second of looper time lets the ad stubs' posted load answers arrive before any
		// assertion.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity;
	}

	private int colour(GodNameActivity activity) {
		return ((ColorDrawable) activity.background.getBackground()).getColor();
	}

	@Test
	public void listsTheTwelveTitlesOnABackgroundThatChangesUntilBackOrDestroy() {
		GodNameActivity activity = start();
		assertEquals(12, activity.list.getCount());
		TextView last = (TextView) activity.list.getAdapter().getView(11, null, activity.list);
		assertEquals("Le Kar Ke Yaha Dhanush Chadayo", last.getText().toString());
		// Entry 0 must be a screen-view for GodNameActivity marked as a new session.
		String hit = ShadowLog.getLogsForTag("GAv4").get(0).msg;
		assertTrue(hit, hit.contains("&cd=GodNameActivity") && hit.contains("&sc=start"));

		int before = colour(activity);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotEquals(before, colour(activity));

		// After back, and below after destroy, three seconds must leave the colour as it was, so
		// no change may stay scheduled.
		activity.onBackPressed();
		before = colour(activity);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(before, colour(activity));

		activity = Robolectric.buildActivity(GodNameActivity.class).setup().destroy().get();
		before = colour(activity);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(before, colour(activity));
	}

	@Test
	public void tapOpensTheTitleAtOnceOrWhenTheLoadedInterstitialCloses() {
		GodNameActivity activity = start();
		activity.list.performItemClick(null, 3, 3);
		assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("Position", -1));

		MobileAds.testFill = true;
		activity = start();
		// Here the interstitial loaded during start(), and the stub's show() opens and closes it
		// at once, so the player intent must still be started with position 5.
		activity.list.performItemClick(null, 5, 5);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayAudioActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("Position", -1));
	}

	@Test
	public void failedBannerGivesWayToStartAppBannerUntilOneLoads() {
		start();
		// The stub fails the first banner load with no-fill code 3; the view must then be hidden,
		// a StartApp Banner added as the layout's second child and the code toasted.
		assertEquals(View.GONE, GodNameActivity.mAdView.getVisibility());
		View fallback = GodNameActivity.adview_rel.getChildAt(1);
		assertTrue(fallback instanceof Banner);
		assertEquals(View.VISIBLE, fallback.getVisibility());
		assertEquals("Ad failed to load: 3", ShadowToast.getTextOfLatestToast());

		MobileAds.testFill = true;
		GodNameActivity.mAdView.loadAd(new AdRequest.Builder().build());
		shadowOf(getMainLooper()).idle();
		assertEquals(View.VISIBLE, GodNameActivity.mAdView.getVisibility());
		assertEquals(View.GONE, fallback.getVisibility());
	}
}
