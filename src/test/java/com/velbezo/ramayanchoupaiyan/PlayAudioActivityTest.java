/*
 * Exercises the audio player under Robolectric: the track chosen by the Position extra, play and
 * pause, wrap-around previous and next, advance at track end, the per-second time, seek bar and
 * tint updates, call pausing, teardown on back or destroy, the settings hand-off and the ad
 * rotation. Each test gets 10-second tracks from the provider set in @Before, and the @After
 * resets MobileAds.testFill so fill does not leak between tests.
 */
package com.velbezo.ramayanchoupaiyan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayAudioActivityTest {

	@Before
	public void tracksLastTenSeconds() {
		// A 10000 ms length with no preparation delay is what the 0:10 label, the 30 percent
		// progress after 3 s and the 10.5 s waits below are computed from.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	@After
	public void noAdFill() {
		MobileAds.testFill = false;
	}

	private PlayAudioActivity open(int position) {
		Context app = RuntimeEnvironment.getApplication();
		PlayAudioActivity activity = Robolectric.buildActivity(PlayAudioActivity.class,
				new Intent(app, PlayAudioActivity.class).putExtra("Position", position))
				.setup().get();
		// Idling once lets the ad stubs' posted answers arrive before the caller checks anything.
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	private void idle(int millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int icon(View view) {
		// Robolectric records the resource id a drawable was created from, which tells which icon
		// a button or image currently shows.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensThePositionPlayingAndTheButtonTogglesPause() {
		PlayAudioActivity player = open(2);
		assertEquals("Bhir Padi Jab", player.titleText.getText().toString());
		assertEquals(R.drawable.r3, icon(player.imageView));
		assertEquals("0:10", player.txt_duration.getText().toString());
		assertTrue(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, icon(player.playButton));

		player.playButton.performClick();
		assertFalse(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, icon(player.playButton));
		player.playButton.performClick();
		assertTrue(player.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, icon(player.playButton));
	}

	@Test
	public void previousAndNextWrapAroundAndEnableTheOtherEdge() {
		// From track 0 previous wraps to 11 and keeps playing; from 11 next wraps to 0, and each
		// jump re-enables the opposite button.
		PlayAudioActivity player = open(0);
		assertFalse(player.prevButton.isEnabled());
		player.prevButton.performClick();
		assertEquals(11, player.pos);
		assertEquals("Le Kar Ke Yaha Dhanush Chadayo", player.titleText.getText().toString());
		assertTrue(player.nextButton.isEnabled());
		assertTrue(player.mediaPlayer.isPlaying());

		player = open(11);
		assertFalse(player.nextButton.isEnabled());
		player.nextButton.performClick();
		assertEquals(0, player.pos);
		assertEquals("Mangal Bhawan", player.titleText.getText().toString());
		assertTrue(player.prevButton.isEnabled());
	}

	@Test
	public void endOfATrackPlaysTheNextAndTheLastOneStops() {
		PlayAudioActivity player = open(10);
		// 10.5 s passes the end of 10-second track 10, so track 11 has begun; another 10.5 s ends
		// track 11, the last, which stops instead of wrapping.
		idle(10500);
		assertEquals(11, player.pos);
		assertEquals("Le Kar Ke Yaha Dhanush Chadayo", player.titleText.getText().toString());
		assertTrue(player.mediaPlayer.isPlaying());

		idle(10500);
		assertEquals(11, player.pos);
		assertFalse(player.mediaPlayer.isPlaying());
		assertFalse(player.nextButton.isEnabled());
		assertEquals(R.drawable.play, icon(player.playButton));
	}

	@Test
	public void eachSecondMovesTimeBarAndTintAndATouchSeeksOnlyWhilePlaying() {
		PlayAudioActivity player = open(0);
		SeekBar bar = player.findViewById(R.id.seekbar_bar);
		idle(3000);
		assertEquals("0:03", player.txt_current.getText().toString());
		// Progress is the played percentage: 3000 of 10000 ms gives 30.
		assertEquals(30, bar.getProgress());
		assertNotNull(player.wallpaperDrawable.getColorFilter());

		// Progress 50 plus a touch must seek to 50 percent of 10000 ms, 5000; once paused, the
		// same touch must not move the position.
		bar.setProgress(50);
		touch(bar);
		assertEquals(5000, player.mediaPlayer.getCurrentPosition());
		player.playButton.performClick();
		int paused = player.mediaPlayer.getCurrentPosition();
		bar.setProgress(80);
		touch(bar);
		assertEquals(paused, player.mediaPlayer.getCurrentPosition());
	}

	private void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void aCallPausesAndIdleResumesOnlyWhatTheCallPaused() {
		PlayAudioActivity player = open(0);
		TelephonyManager tm = player.getSystemService(TelephonyManager.class);
		int[] calls = { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK };
		// Ringing and off-hook both pause and idle resumes; the lines after the loop show idle
		// does not resume a track the user paused.
		for (int call : calls) {
			shadowOf(tm).setCallState(call);
			assertFalse(player.mediaPlayer.isPlaying());
			shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
			assertTrue(player.mediaPlayer.isPlaying());
		}

		player.playButton.performClick();
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(player.mediaPlayer.isPlaying());
	}

	@Test
	public void backReleasesThePlayerAndStopsTheTicks() {
		PlayAudioActivity player = open(0);
		player.onBackPressed();
		assertNull(player.mediaPlayer);
		assertTrue(player.isFinishing());
		// Duration.ZERO here means the looper has no task queued, so the per-second tick is gone.
		assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void destroyWithoutBackDropsTheCallListenerThePlayerAndTheTicks() {
		ActivityController<PlayAudioActivity> screen =
				Robolectric.buildActivity(PlayAudioActivity.class).setup();
		shadowOf(getMainLooper()).idle();
		TelephonyManager tm = screen.get().getSystemService(TelephonyManager.class);
		MediaPlayer playing = screen.get().mediaPlayer;
		screen.destroy();
		// Without back, destroy itself must stop listening for call state and release the player,
		// which leaves its shadow in END.
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(tm).getEventFlags());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		idle(1000);
		assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void settingsIconOpensSettingsWithTheTrackAfterALoadedInterstitial() {
		PlayAudioActivity player = open(4);
		// Without fill the settings tap opens SettingActivity at once for track 4; with fill, next
		// first moves to track 5, and the intent must carry track 5's values after the
		// interstitial closes.
		player.findViewById(R.id.imageView_setting).performClick();
		assertSettingsOf(player, 4);

		MobileAds.testFill = true;
		player = open(4);
		player.nextButton.performClick();
		player.findViewById(R.id.imageView_setting).performClick();
		assertSettingsOf(player, 5);
	}

	private void assertSettingsOf(PlayAudioActivity player, int position) {
		Intent it = shadowOf(player).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(player.resultList[position], it.getStringExtra("ringtone"));
		assertEquals(player.ringtoneArray[position], it.getIntExtra("filename", 0));
		assertEquals(player.godArray[position], it.getIntExtra("wallpaperId", 0));
	}

	@Test
	public void adMobBannerGivesWayToStartAppAndEveryFifthPlayShowsStartApp() {
		open(0);
		// Without fill the AdMob banner is hidden and a StartApp Banner becomes the second child;
		// with fill the banner shows and no child is added.
		assertEquals(View.GONE, PlayAudioActivity.mAdView.getVisibility());
		assertTrue(PlayAudioActivity.adview_rel.getChildAt(1) instanceof Banner);

		MobileAds.testFill = true;
		PlayAudioActivity player = open(0);
		assertEquals(View.VISIBLE, PlayAudioActivity.mAdView.getVisibility());
		assertEquals(1, PlayAudioActivity.adview_rel.getChildCount());
		// Opening counts as play 1 and these taps make plays 2 to 4, none showing the StartApp
		// toast; the next tap, play 5, must.
		for (int play = 2; play <= 4; play++) {
			player.nextButton.performClick();
		}
		assertFalse(ShadowToast.showedToast("StartApp ad"));
		player.nextButton.performClick();
		assertTrue(ShadowToast.showedToast("StartApp ad"));
	}

	@Test
	public void timerTextForMinutesAndHours() {
		Utilities util = new Utilities();
		// 245670 ms is 245 s, 4 min 5 s; 3725000 ms is 3725 s, over an hour, so it prints as 1 h,
		// 2 min, 5 s.
		assertEquals("4:05", util.milliSecondsToTimer(245670));
		assertEquals("1:02:05", util.milliSecondsToTimer(3725000));
	}
}
