/*
 * Plays a fixed list of bundled audio tracks, each paired by index with a picture and a title, and
 * offers play/pause, previous/next and a seek bar. The shared index pos picks the entry in
 * godArray, ringtoneArray and resultList together. Each change of track releases the old
 * MediaPlayer and calls play, which builds and starts a new one and restarts the once-a-second
 * tick that moves the seek bar, updates the time label and re-tints the picture. A phone-state
 * listener pauses playback when a call rings or is answered and resumes it when the call ends.
 * Interstitial ads are shown at start-up, on every fifth play and before the settings screen
 * opens.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class PlayAudioActivity  extends Activity implements View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {
	MediaPlayer mediaPlayer;
	protected boolean _active = true;
	protected int _splashTime = 1000;
	private SeekBar songProgressBar;
	Utilities util;
	private final Handler handler = new Handler();
	TextView titleText;
	String[] resultList;

	Button playButton;
	Button prevButton;
	Button nextButton;
	ImageView imageView;
	public static RelativeLayout adview_rel;
	Drawable wallpaperDrawable;
	AdRequest adRequest;
	TextView txt_current, txt_duration;
	/**
	 * Duration in milliseconds of the current track, set in play; used to convert between the seek
	 * bar's 0–100 scale and a player position.
	 */
	private int lengthOfAudio;
	int oldPosition = 0;
	/**
	 * Index shared by godArray, ringtoneArray and resultList, so all three are read in step; the
	 * god_array string resource needs at least as many entries as ringtoneArray has tracks.
	 */
	int pos = 0;
	/**
	 * Set only when the call listener itself paused playback, so the end of a call resumes only
	 * audio that the call interrupted, not audio the user paused.
	 */
	Boolean isCall = false;
	PhoneStateChangeListener phoneStateListener;
	/**
	 * Counts calls to play, including the first one from onCreate; on the 5th, 10th and later
	 * multiples an extra StartApp interstitial is attempted.
	 */
	int adshow=0;
	static AdView mAdView;
	int[] godArray = { R.drawable.r1, R.drawable.r2,
			R.drawable.r3, R.drawable.r4, R.drawable.r5,
			R.drawable.r6, R.drawable.r7,
			R.drawable.r8, R.drawable.r9, R.drawable.r10,
			R.drawable.r11, R.drawable.r12 };

	int[] ringtoneArray = { R.raw.mangal_bhawan1, R.raw.hari_anant_hari2,
			R.raw.bhir_padi_jab3, R.raw.visvamitra_munishwar_aaye4,
			R.raw.van_meein_jaye_tarka_mayi5,
			R.raw.janak_puri_raghu_nandan_aye6,
			R.raw.raghu_nandan_ne_dhanush_chadaye7,
			R.raw.pashuraam_krodhit_ho_aaye8, R.raw.bole_lakhan_suno9,
			R.raw.laxaman_vachan10, R.raw.uri_urmila_lakhan_ki_naari11,
			R.raw.le_kar_ke_yaha_dhanush_chadayo12 
			};
	private InterstitialAd interstitialAd;

	
	/**
	 * Colours for the MULTIPLY filter that updateSeekProgress lays over the picture, one picked at
	 * random on each tick.
	 */
	int[] mColors = new int[] { Color.GREEN, Color.RED, Color.LTGRAY,
			Color.MAGENTA, Color.CYAN, Color.YELLOW, Color.WHITE };
	Boolean flag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		adview_rel = (RelativeLayout) findViewById(R.id.lay_rel);

		AnalyticsSampleApp application = (AnalyticsSampleApp) getApplication();
		Tracker mTracker = application
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		mTracker.setScreenName("PlayAudioActivity");
		mTracker.send(new HitBuilders.AppViewBuilder().build());
		// Full Ad
		loadInterstitial();
		// Kept in a static field on Config; the call right after creation shows the ad if it is
		// ready and otherwise starts a full-page load.
		Config.startAppAdInner = new StartAppAd(
				PlayAudioActivity.this);
		showStartAppInterstitial();

		mAdView = (AdView) findViewById(R.id.adview);
		mAdView.setAdListener(new BannerAdListener(PlayAudioActivity.this));
		mAdView.loadAd(
				new AdRequest.Builder()
						.build());
		// Static Data Assign
		resultList = getResources().getStringArray(R.array.god_array);
		// Setting Call Listener
		phoneStateListener = new PhoneStateChangeListener();
		// Registered here and unregistered with LISTEN_NONE in onDestroy.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		
 	ImageView setting=(ImageView) findViewById(R.id.imageView_setting);
	setting.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// When an interstitial is ready, the settings screen is opened from that ad's
			// onAdClosed listener, not here. loadInterstitial only builds a new ad while the field
			// is null, so the shown ad is let go first.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				interstitialAd = null;
				loadInterstitial();
			}else{
			Intent it = new Intent(PlayAudioActivity.this,
					SettingActivity.class);
			// Same three extras as the settings intent built in loadInterstitial's onAdClosed, all
			// taken at the current pos.
			it.putExtra("ringtone", resultList[pos]);
			it.putExtra("filename", ringtoneArray[pos]);
			it.putExtra("wallpaperId", godArray[pos]);
			startActivityForResult(it, 1);
		}}
	});
	
		util = new Utilities();
		txt_current = (TextView) findViewById(R.id.textView_current);
		txt_duration = (TextView) findViewById(R.id.TextView_length);
		titleText = (TextView) findViewById(R.id.textView1);
		playButton = (Button) findViewById(R.id.button1);
		prevButton = (Button) findViewById(R.id.button3);
		nextButton = (Button) findViewById(R.id.button4);
		
		songProgressBar = (SeekBar) findViewById(R.id.seekbar_bar);

		// Listeners
		songProgressBar.setOnTouchListener(this);

		pos = 0;
		Intent intent = getIntent();
		// The caller's "Position" extra picks the first track, defaulting to 0; it has to lie
		// within the arrays, as it indexes them straight away.
		pos = intent.getIntExtra("Position", 0);
		// The end buttons start disabled, but the handlers below wrap around and each step
		// re-enables the opposite button.
		if (pos == 0) {
			prevButton.setEnabled(false);
		}
		if (pos == ringtoneArray.length - 1) {
			nextButton.setEnabled(false);
		}

		wallpaperDrawable = getResources().getDrawable(godArray[pos]);
		imageView = (ImageView) findViewById(R.id.imageView);
		imageView.setDrawingCacheEnabled(true);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				godArray[pos]));
		titleText.setText(resultList[pos]);
		
		// Playback starts at once, so the button shows the pause icon from the start.
		play(ringtoneArray[pos]);
		playButton.setBackgroundResource(R.drawable.pause);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no player yet, a fresh one is built for the current track; otherwise the
				// button toggles pause and resume on the existing player.
				if (mediaPlayer == null) {
					play(ringtoneArray[pos]);
					playButton.setBackgroundResource(R.drawable.pause);
				} else if (mediaPlayer.isPlaying()) {
					playButton.setBackgroundResource(R.drawable.play);
					mediaPlayer.pause();
				} else {
					playButton.setBackgroundResource(R.drawable.pause);
					mediaPlayer.start();
				}
			}
		});

		prevButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Wraps around: stepping back from 0 goes to the last index, 11 for twelve tracks.
				pos--;
				if (pos < 0) {
					pos = ringtoneArray.length - 1;
				}

				if (pos >= 0) {
					// The old player is released before play because play overwrites the field
					// with a new player without freeing the old one.
					if (mediaPlayer != null) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						mediaPlayer.release();
						play(ringtoneArray[pos]);
						playButton.setBackgroundResource(R.drawable.pause);
						nextButton.setEnabled(true);
						titleText.setText(resultList[pos]);
						wallpaperDrawable = getResources().getDrawable(
								godArray[pos]);
						imageView.setBackgroundDrawable(getResources()
								.getDrawable(godArray[pos]));

					}

				}
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Wraps around: stepping on from index 11 goes back to 0.
				pos++;
				if (pos == ringtoneArray.length) {
					pos = 0;
				}

				if (pos < ringtoneArray.length) {
					if (mediaPlayer != null) {
						if (mediaPlayer.isPlaying()) {
							mediaPlayer.stop();
						}
						mediaPlayer.release();
						play(ringtoneArray[pos]);
						playButton.setBackgroundResource(R.drawable.pause);
						prevButton.setEnabled(true);
						titleText.setText(resultList[pos]);
						wallpaperDrawable = getResources().getDrawable(
								godArray[pos]);
						imageView.setBackgroundDrawable(getResources()
								.getDrawable(godArray[pos]));
				}
			}}
		});
	}

	private class PhoneStateChangeListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String ignored) {
			// Ringing and off-hook both pause only a playing track and mark it with isCall; idle
			// resumes it only when isCall is set.
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
					isCall = true;
					mediaPlayer.pause();
				}

			} else if (state == TelephonyManager.CALL_STATE_IDLE) {
				if ((mediaPlayer != null) && !mediaPlayer.isPlaying() && isCall) {

					mediaPlayer.start();
					isCall = false;
				}
			} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
				if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
					isCall = true;
					mediaPlayer.pause();
				}

			}
		}
	}

	public void onBackPressed() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			handler.removeCallbacks(progressRunnable);
		}
		super.onBackPressed();
		Config.isBack = true;
	}

	/**
	 * Unregisters the call listener, and releases the player and its tick when the screen goes
	 * without a back press, such as on rotation.
	 */
	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_NONE);
		handler.removeCallbacks(progressRunnable);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	public void play(int resId) {
		AnalyticsSampleApp application = (AnalyticsSampleApp) getApplication();
		Tracker mTracker = application
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		mTracker.send(new HitBuilders.EventBuilder().setCategory("Action")
				.setAction("PlaySong").setLabel(resId + "").build());
		adshow++;
		
		// A resource id of 0 falls back to the first track.
		if (resId == 0) {
			resId = R.raw.mangal_bhawan1;
		}
		// Each updateSeekProgress posts itself again, so the pending tick is cleared first to keep
		// a single tick chain running.
		handler.removeCallbacks(progressRunnable);
		flag=false;
		// create returns a prepared player, so start can follow at once.
		mediaPlayer = MediaPlayer.create(this, resId);
		mediaPlayer.start();
		lengthOfAudio = mediaPlayer.getDuration();
		txt_duration.setText(util.milliSecondsToTimer(lengthOfAudio));
		updateSeekProgress();

		// Listeners
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Auto-advance: when track 3 ends, pos becomes 4 and track 4 plays. When the last
				// track (index 11) ends, pos becomes 12, the first branch is skipped, and the
				// second sets it back to 11, disables next and shows the play icon.
				pos++;
				if (pos < ringtoneArray.length) {
					mediaPlayer.stop();
					mediaPlayer.release();
					play(ringtoneArray[pos]);
					playButton.setBackgroundResource(R.drawable.pause);
					prevButton.setEnabled(true);
					titleText.setText(resultList[pos]);
					wallpaperDrawable = getResources().getDrawable(
							godArray[pos]);
					imageView.setBackgroundDrawable(getResources()
							.getDrawable(godArray[pos]));
				}
				if (pos == ringtoneArray.length) {
					pos--;
					nextButton.setEnabled(false);
					playButton.setBackgroundResource(R.drawable.play);
				}

			}
		});
		songProgressBar.setProgress(0);
		songProgressBar.setMax(100);
// Example: the play from onCreate makes adshow 1, and the fifth play overall makes it 5 and tries
// the StartApp ad.
if(adshow%5 == 0){
	showStartAppInterstitial();
}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCompletion(MediaPlayer player) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				SeekBar sb = (SeekBar) v;
				// Seeks only while playing. The integer division comes first: for a 245000 ms
				// track with the bar at 40, 2450 × 40 gives 98000 ms.
				int playPositionInMilliseconds = (lengthOfAudio / 100)
						* sb.getProgress();
				mediaPlayer.seekTo(playPositionInMilliseconds);

			}
		}
		// Returning false leaves the event unconsumed, so the SeekBar still handles it and moves
		// its thumb.
		return false;
	}

	private void updateSeekProgress() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				// The float cast avoids integer division: at 98000 ms of 245000 ms this gives 0.4
				// × 100 = 40.
				int progress = (int) ((float) mediaPlayer
						.getCurrentPosition() / lengthOfAudio * 100);
				songProgressBar.setProgress(progress);
				oldPosition = mediaPlayer.getCurrentPosition();
				txt_current.setText(util.milliSecondsToTimer(oldPosition));
				// tint the wallpaper with a random colour on each tick
				double rnd = Math.random();
				int idx = (int) Math.floor(rnd * mColors.length);
				this.wallpaperDrawable.setColorFilter(mColors[idx],
						PorterDuff.Mode.MULTIPLY);
				imageView.setBackgroundDrawable(wallpaperDrawable);
				imageView.invalidate();
			}

		}
		// Reposts itself every second even while paused, so the tick keeps running until play,
		// onBackPressed or onDestroy removes it.
		handler.postDelayed(progressRunnable, 1000);
	}

	private final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

		songProgressBar.setSecondaryProgress(percent);

	}

	public void loadInterstitial() {
		// The ad is built only while the field is null. The second setAdListener replaces
		// FullAdListener, so closing the ad opens the settings screen with the same extras as the
		// settings button.
		if (interstitialAd == null) {
			 interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.AD_UNIT_ID));
			interstitialAd.setAdListener(new FullAdListener(
					PlayAudioActivity.this));
			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder()
			.build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);
interstitialAd.setAdListener(new AdListener() {
	@Override
	public void onAdClosed() {
		Intent it = new Intent(PlayAudioActivity.this,
				SettingActivity.class);
		it.putExtra("ringtone", resultList[pos]);
		it.putExtra("filename", ringtoneArray[pos]);
		it.putExtra("wallpaperId", godArray[pos]);
		startActivityForResult(it, 1);
	};
	
});

		}
	}


	/**
	 * Prefers the loaded Google interstitial and clears the field so that loadInterstitial can
	 * build a new one; otherwise shows the StartApp ad if it is ready.
	 */
	public void showInterstitial() {
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				interstitialAd = null;
			} else {
				if (Config.startAppAdInner != null) {
					if (Config.startAppAdInner.isReady()) {
						Config.startAppAdInner.showAd();
					}
				}
			}
		} else {
			if (Config.startAppAdInner != null) {
				if (Config.startAppAdInner.isReady()) {
					Config.startAppAdInner.showAd();
				}
			}
		}
	}
	/**
	 * Whether or not an ad was shown, a new full-page load is requested, so a later call has one
	 * to show.
	 */
	public void showStartAppInterstitial(){
		if (Config.startAppAdInner != null) {
			if (Config.startAppAdInner.isReady()){
				Config.startAppAdInner.showAd();
				Config.startAppAdInner.loadAd(StartAppAd.AdMode.FULLPAGE);
			}else{
				Config.startAppAdInner.loadAd(StartAppAd.AdMode.FULLPAGE);
			}

		}
	}
}
