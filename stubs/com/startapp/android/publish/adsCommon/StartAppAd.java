// Stand-in for the StartApp SDK (not served here). There is no ad network, so an ad is never
// ready, unless a test's own call sets MobileAds.testFill; a shown ad is a Toast.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

public class StartAppAd {
    public enum AdMode {
        FULLPAGE
    }

    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
    }

    public void loadAd(AdMode mode) {
        ready = MobileAds.testFill;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd() {
        if (!ready) {
            return false;
        }
        ready = false;
        Toast.makeText(context, "StartApp ad", Toast.LENGTH_SHORT).show();
        return true;
    }
}
