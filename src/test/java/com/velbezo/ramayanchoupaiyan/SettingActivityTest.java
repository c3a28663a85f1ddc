/*
 * Opens SettingActivity with track 0's title, raw audio id and image id, taps one row and checks
 * its effect: the ringtone behind the write-settings grant, the wallpaper, the privacy page and
 * its spinner, and the contact screen's mail chooser and event.
 */
package com.velbezo.ramayanchoupaiyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private SettingActivity tapRow(int row) {
		// Each call builds a new activity with the same extras; row is the position onItemClick
		// switches on: 0 ringtone, 1 wallpaper, 2 privacy policy, 3 contact.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
				new Intent(app, SettingActivity.class).putExtra("ringtone", "Mangal Bhawan")
						.putExtra("filename", R.raw.mangal_bhawan1)
						.putExtra("wallpaperId", R.drawable.r1)).setup().get();
		ListView list = settings.findViewById(R.id.list);
		list.performItemClick(null, row, row);
		return settings;
	}

	private Uri ringtone() {
		return RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
	}

	private void writeSettings(int mode) {
		// The test relies on this WRITE_SETTINGS app-op for the app's uid to decide
		// Settings.System.canWrite, denied with MODE_ERRORED and granted with MODE_ALLOWED.
		shadowOf(app.getSystemService(AppOpsManager.class)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
	}

	@Test
	public void setsTheTrackAsRingtoneOnceWritingSettingsIsGranted() {
		writeSettings(AppOpsManager.MODE_ERRORED);
		// Denied, the tap must only open the write-settings screen for this package, leaving no
		// default ringtone.
		Intent grant = shadowOf(tapRow(0)).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
		assertEquals("package:com.velbezo.ramayanchoupaiyan", grant.getDataString());
		assertNull(ringtone());

		writeSettings(AppOpsManager.MODE_ALLOWED);
		tapRow(0);
		// Granted, the ringtone becomes the android.resource URI of the package and raw id, and
		// the toast names the title.
		assertEquals(Uri.parse("android.resource://com.velbezo.ramayanchoupaiyan/"
				+ R.raw.mangal_bhawan1), ringtone());
		assertEquals("Mangal Bhawan is set as ringtone", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setsTheTrackImageAsWallpaper() {
		tapRow(1);
		assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.r1));
		assertEquals("Wallpaper is set", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void privacyPolicyLoadsItsUrlWithTheSpinnerWhileAPageLoads() {
		// The intent row 2 started is replayed into a real PrivacyPolicyActivity, which must load
		// the privacy_url string.
		Intent open = shadowOf(tapRow(2)).getNextStartedActivity();
		PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
				open).setup().get();
		WebView web = privacy.findViewById(R.id.webView1);
		String url = app.getString(R.string.privacy_url);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());

		// Driving the registered client by hand shows the spinner on each page start and hides it
		// on finish.
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, url, null);
		assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());
		client.onPageFinished(web, url);
		assertEquals(View.GONE, privacy.progressBar.getVisibility());
		client.onPageStarted(web, url, null);
		assertEquals(View.VISIBLE, privacy.progressBar.getVisibility());
	}

	@Test
	public void contactTapOpensAMailChooserToTheAddressAndSendsAnEvent() {
		Intent open = shadowOf(tapRow(3)).getNextStartedActivity();
		MissingPersonActivity contact = Robolectric.buildActivity(MissingPersonActivity.class,
				open).setup().get();
		contact.findViewById(R.id.textView_mail).performClick();

		Intent chooser = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The event is expected as the second GAv4 entry of this test, after one earlier hit.
		String hit = ShadowLog.getLogsForTag("GAv4").get(1).msg;
		assertTrue(hit, hit.contains("&ea=Send Missing Mail"));
	}
}
