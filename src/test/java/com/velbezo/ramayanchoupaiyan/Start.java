/*
 * Launches the app through the package's launch intent, prints the first screen's titles, taps the
 * first one and prints the player's title, current time and length; it asserts nothing and only
 * shows the screens as text.
 */
package com.velbezo.ramayanchoupaiyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as Android would, with Robolectric as the host: `mvn -B test -Dtest=Start`.
 * The host's media player is given a length of 4:05 for every bundled track.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The 0 is the preparation delay, so each track is ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(245670, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.velbezo.ramayanchoupaiyan");
		// The class comes from the launch intent's component, so this follows whatever activity
		// the manifest marks as launcher.
		Activity list = Robolectric.buildActivity(Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("== " + list.getClass().getSimpleName());
		ListView titles = list.findViewById(R.id.list);
		for (int i = 0; i < titles.getCount(); i++) {
			TextView row = (TextView) titles.getAdapter().getView(i, null, titles);
			System.out.println((i + 1) + ". " + row.getText());
		}

		titles.performItemClick(null, 0, 0);
		// Robolectric only records started activities, so the tap's intent is built into a
		// PlayAudioActivity here.
		Intent open = shadowOf(list).getNextStartedActivity();
		Activity player = Robolectric.buildActivity(PlayAudioActivity.class, open).setup().get();
		// Three seconds of looper time let posted work run before the labels are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("== " + player.getClass().getSimpleName() + ": "
				+ ((TextView) player.findViewById(R.id.textView1)).getText() + " "
				+ ((TextView) player.findViewById(R.id.textView_current)).getText() + " / "
				+ ((TextView) player.findViewById(R.id.TextView_length)).getText());
	}
}
