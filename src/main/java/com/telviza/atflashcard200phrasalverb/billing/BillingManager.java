/*
 * Connects a billing client at construction. Once setup reports OK, it tells the listener and
 * loads the owned in-app purchases. Purchase results from the client and from queryPurchases both
 * pass through onPurchasesUpdated, which adds them to mPurchases and rewrites the stored
 * BILLING_PREMIUM flag from the whole list. A successful consume removes the matching purchase and
 * rewrites the flag again. The static helpers read only stored preferences, so they need no
 * connected client.
 */
package com.telviza.atflashcard200phrasalverb.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.telviza.atflashcard200phrasalverb.ConstantUtil;
import com.telviza.atflashcard200phrasalverb.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the billing client: reports setup, product details, purchases and consumption to its
 * listener, and records whether the "premium" purchase is owned.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Held in mBillingClientResponseCode before setup finishes and again after the service
     * disconnects.
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mListener;
    private final BillingClient mBillingClient;
    /**
     * Purchases gathered since the last queryPurchases, which is the only place the list is
     * cleared.
     */
    private final List<Purchase> mPurchases = new ArrayList<>();
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        mActivity = activity;
        mListener = listener;
        // setListener(this) sends the results of launched purchase flows to onPurchasesUpdated
        // below.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                Log.d(ConstantUtil.TAG_IN_APP_BILLING, "setup finished, code: " + responseCode);
                mBillingClientResponseCode = responseCode;
                // On any other code the code is still stored, but the listener is not told and no
                // purchases are loaded.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    mListener.onBillingClientSetupFinished();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing here reconnects; the code only returns to the not-initialized value.
                mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A non-OK code or a null list leaves both the list and the stored flag as they were.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            mPurchases.addAll(purchases);
            // The flag is computed from the whole list, not only from the purchases just added.
            SharedPreferencesUtils.setBooleanPref(mActivity, ConstantUtil.BILLING_PREMIUM, ownsPremium());
            mListener.onPurchasesUpdated(mPurchases);
        } else {
            Log.d(ConstantUtil.TAG_IN_APP_BILLING, "no purchase, code: " + responseCode);
        }
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
        mBillingClient.querySkuDetailsAsync(params, listener);
    }

    public void initiatePurchaseFlow(String skuId, ArrayList<String> oldSkus, String billingType) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(skuId).setType(billingType).build();
        mBillingClient.launchBillingFlow(mActivity, params);
    }

    public void consumeAsync(String purchaseToken) {
        mBillingClient.consumeAsync(purchaseToken, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    // Iterates over a copy, because removing from the list being iterated would
                    // throw ConcurrentModificationException.
                    for (Purchase purchase : new ArrayList<>(mPurchases)) {
                        if (purchase.getPurchaseToken().equals(purchaseToken)) {
                            mPurchases.remove(purchase);
                        }
                    }
                    SharedPreferencesUtils.setBooleanPref(mActivity, ConstantUtil.BILLING_PREMIUM, ownsPremium());
                }
                // The listener hears every consume result, including failures, with the client's
                // response code.
                mListener.onConsumeFinished(purchaseToken, responseCode);
            }
        });
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Asks the client for the owned purchases; the stored premium state follows its answer.
     */
    public void queryPurchases() {
        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        // On a failed query the earlier list and stored flag stay in place.
        if (result.getResponseCode() != BillingClient.BillingResponse.OK) {
            return;
        }
        // The list is cleared before the results are re-added, so a reload replaces the owned
        // purchases instead of duplicating them.
        mPurchases.clear();
        onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
    }

    /** The stored premium state always follows this. */
    private boolean ownsPremium() {
        for (Purchase purchase : mPurchases) {
            if (ConstantUtil.BILLING_PREMIUM.equals(purchase.getSku())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for a bought premium that the billing client reported, or for the free premium.
     */
    public static boolean isPremium(Context context) {
        // Either stored flag is enough; both default to false when unset.
        return SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.BILLING_PREMIUM, false)
                || SharedPreferencesUtils.getBooleanPref(context, ConstantUtil.PREF_KEY_FREE_PREMIUM, false);
    }

    public static void checkUnlocked(Activity activity, CustomCheckBillingListener listener) {
        if (isPremium(activity)) {
            listener.actionUnlocked();
        } else {
            listener.actionUnlockByPay();
        }
    }

    /**
     * Charging applies once TIME_START_APPLY_AD_OR_CHARGE days have passed since the install,
     * whose time is stored at the first check.
     */
    public static boolean isApplyCharged(Context context) {
        long now = System.currentTimeMillis();
        // 0 means no install time has been stored yet, so the first call records now and returns
        // false unless the threshold is 0.
        long installed = SharedPreferencesUtils.getLongPref(context, ConstantUtil.PREF_KEY_DATE_INSTALLED_TIME_STAMP, 0);
        if (installed == 0) {
            installed = now;
            SharedPreferencesUtils.setLongPref(context, ConstantUtil.PREF_KEY_DATE_INSTALLED_TIME_STAMP, now);
        }
        // Integer division counts whole days only. For example, 2.9 days since install counts as
        // 2, so a threshold of 3 is met only after three full days.
        return (now - installed) / DAY_MILLIS >= ConstantUtil.TIME_START_APPLY_AD_OR_CHARGE;
    }
}
