/*
 * Loads Google Mobile Ads banners and interstitials, and decides from billing state read through
 * BillingManager whether the banner appears. isShowAd returns true only when charging applies and
 * the user is not premium. When it is false, iniBannerAd hides the banner and loads nothing.
 * Otherwise it initializes the SDK with the given app ID, loads a fresh request and makes the view
 * visible.
 */
package com.telviza.atflashcard200phrasalverb.utils;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telviza.atflashcard200phrasalverb.billing.BillingManager;

public class AdUtils {

    private static final boolean showAd = true;
    public static void iniBannerAd(String idAdmob, Context context, AdView adView){
        if(!isShowAd(context)){
            adView.setVisibility(View.GONE);
            return;
        }
        // Any exception from SDK initialization or loading is printed and swallowed, and the view
        // keeps whatever visibility it had before.
        try {
            MobileAds.initialize(context, idAdmob);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds, configures and starts loading an interstitial without any billing check. The
     * returned ad may still be loading, and the listener receives its load events.
     */
    public static InterstitialAd iniInterstitialAd(Context context, String id, AdListener adListener){
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build());
        return interstitialAd;
    }

    public static boolean isShowAd(Context context){
        if(!BillingManager.isApplyCharged(context)){
            return false;
        }
        return !BillingManager.isPremium(context);
    }
}
