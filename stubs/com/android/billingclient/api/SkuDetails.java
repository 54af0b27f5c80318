package com.android.billingclient.api;

/** Stand-in for Play Billing 1.x (see BillingClient): a product that can be bought. */
public class SkuDetails {
    private final String mSku;

    SkuDetails(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
