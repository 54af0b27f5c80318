package com.google.android.gms.ads;

/** Stand-in for the old Mobile Ads SDK (see MobileAds): a request that loads nothing. */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
