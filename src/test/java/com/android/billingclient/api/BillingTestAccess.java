package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only: makes the billing stand-in report a product as bought. */
public class BillingTestAccess {

    public static void own(String sku) throws JSONException {
        BillingClient.sOwned.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}", ""));
    }

    public static void reset() {
        BillingClient.sOwned.clear();
    }
}
