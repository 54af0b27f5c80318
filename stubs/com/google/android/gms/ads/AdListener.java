package com.google.android.gms.ads;

/** Stand-in for the old Mobile Ads SDK (see MobileAds). */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
