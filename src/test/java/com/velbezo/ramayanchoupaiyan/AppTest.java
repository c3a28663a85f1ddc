/*
 * Checks, for each TrackerName, that the application object from the manifest caches its tracker,
 * and that a hit sent through it is logged under GAv4 with the tracking id from that tracker's
 * config.
 */
package com.velbezo.ramayanchoupaiyan;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.HitBuilders;
import com.velbezo.ramayanchoupaiyan.AnalyticsSampleApp.TrackerName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void manifestApplicationCachesOneTrackerPerNameFromItsConfig() {
		AnalyticsSampleApp app = (AnalyticsSampleApp) RuntimeEnvironment.getApplication();
		String[] ids = { "YOUR_APP_TRACKING_ID", "YOUR_GA_PROPERTY_ID",
				"YOUR_ECOMMERCE_TRACKING_ID" };
		for (TrackerName name : TrackerName.values()) {
			assertSame(app.getTracker(name), app.getTracker(name));
			app.getTracker(name).send(new HitBuilders.AppViewBuilder().build());
			// Reading entry ordinal() works because each pass logs exactly one hit, so the nth
			// GAv4 entry is the nth name's hit.
			String hit = ShadowLog.getLogsForTag("GAv4").get(name.ordinal()).msg;
			assertTrue(hit, hit.contains("&tid=" + ids[name.ordinal()]));
		}
	}
}
