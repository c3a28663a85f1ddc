/*
 * Creates Google Analytics trackers when they are first asked for and keeps one per TrackerName,
 * and installs MultiDex when the base context is attached. Activities cast getApplication() to
 * this class to get their tracker.
 */
package com.velbezo.ramayanchoupaiyan;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsSampleApp extends Application {
   // Google Analytics property ID
   private static final String PROPERTY_ID = "YOUR_GA_PROPERTY_ID";

   public static int GENERAL_TRACKER = 0;

   public enum TrackerName {
       APP_TRACKER,    // Tracker used only in this app.
       GLOBAL_TRACKER, // Tracker used by all the apps from a company.
       ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a
                          // company.
   }

   HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

   /**
    * Synchronized, so callers on different threads get one shared tracker per id. The first call
    * builds and stores the tracker, and later calls return it. Any id other than APP_TRACKER or
    * GLOBAL_TRACKER, null included, gets the ecommerce configuration.
    */
   public synchronized Tracker getTracker(TrackerName trackerId) {
       if (!mTrackers.containsKey(trackerId)) {

           GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
           Tracker t = null;
           if (trackerId == TrackerName.APP_TRACKER) {
               t = analytics.newTracker(R.xml.app_tracker);
           } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                   t = analytics.newTracker(PROPERTY_ID);
               } else {
                   t = analytics.newTracker(R.xml.ecommerce_tracker);
               }
           mTrackers.put(trackerId, t);

       }
       return mTrackers.get(trackerId);
   }

   @Override
   protected void attachBaseContext(Context base) {
       super.attachBaseContext(base);
       // Runs after super so that classes in secondary dex files can be loaded from here on.
       MultiDex.install(this);
   }
}
