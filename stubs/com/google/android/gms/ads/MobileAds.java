package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the old Mobile Ads SDK, which no registry here serves: it loads and shows no ad.
 * Only the members that the app calls.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
