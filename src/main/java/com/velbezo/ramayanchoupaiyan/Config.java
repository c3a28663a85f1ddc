/*
 * Static flags and a StartApp ad shared across the app; GodNameActivity writes isShow and isBack.
 */
package com.velbezo.ramayanchoupaiyan;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Config {
    public static Boolean isSubmit = false;
    public static Boolean isBack = false;
    public static Boolean isShow = false;
    public static Boolean isAdMobFailed = false;
    public static StartAppAd startAppAdInner;
}
