/*
 * Holds shared strings: the preferences file name, the purchase key read as "Y" or "N", and the
 * interstitial ad unit id.
 */
package com.utils;

public class Constant{
    public static final String MediaPrefs = "PerfectPainter";
    public static final String MediaPrefs_Purchase = "Purchase";
    public static final String AddMObFull = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    public static String PLEASE_WAIT = "Please wait...";
}
