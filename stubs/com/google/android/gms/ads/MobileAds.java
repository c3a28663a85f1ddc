// Stand-in for Google Mobile Ads (not served here). There is no ad network, so every load fails
// with no fill, unless a test's own call sets testFill: then ads load (and StartApp's too).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean testFill = false;

    public static void initialize(Context context, String appId) {
    }
}
