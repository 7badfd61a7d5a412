/*
 * Static configuration: the publish time split into six int fields, plus ad placement, banner and
 * app identifiers and an interstitial switch and id. Main passes AppSid when it registers the ad
 * view. The time and switch fields are not final, so other code may change them at runtime.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

public class Constants {

    public static int APP_PUBLISH_YEAR = 2016;
    public static int APP_PUBLISH_MON = 8;
    public static int APP_PUBLISH_DAY = 3;
    public static int APP_PUBLISH_HOU = 18;
    public static int APP_PUBLISH_MIN = 0;
    public static int APP_PUBLISH_SEC = 0;

    public static final String BannerId = "YOUR_BANNER_ID";
    public static final String AdPlaceId = "YOUR_AD_PLACE_ID";
    public static final String AppSid = "YOUR_APP_SID";
    public static final String AdDATA = "20160920180000";

    public static final String chuwangid = "YOUR_CHUWANG_ID"; //初网ID
    public static boolean ENABLE_CHUWANG_AD = false; //初网广告开关
    public static String XIAOSHENDENG_CHAPIN_ID = "YOUR_CHAPIN_ID"; //插屏广告ID

}
