/*
 * Shows a fixed layout, sends an analytics screen view, and makes a text view open a chooser for
 * sending an email to a fixed address. Each tap also sends an analytics event, using the same
 * tracker that the click listener captures.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MissingPersonActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how);

		// Get the shared instance of the GoogleAnalytics object.
		final Tracker t = ((AnalyticsSampleApp) this.getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		// Send a screen view.
		t.setScreenName("MissingPersonActivity");
		// Unlike GodNameActivity, this does not start a new session, so the view counts in the
		// current one.
		t.send(new HitBuilders.AppViewBuilder().build());

		TextView mailText = (TextView) findViewById(R.id.textView_mail);

		mailText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The chooser lists every app that handles ACTION_SEND with type text/html.
				Intent i = new Intent(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_EMAIL,
						new String[] { "contact@mail.example" });
				i.setType("text/html");
				startActivity(Intent.createChooser(i, "Send mail"));

				// Sent as soon as the chooser opens, whether or not mail is actually sent; the
				// label is empty.
				t.send(new HitBuilders.EventBuilder().setCategory("Action")
						.setAction("Send Missing Mail").setLabel("").build());

			}
		});

	}

}
