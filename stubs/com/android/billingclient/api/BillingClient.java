package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing 1.x, which no registry here serves: setup succeeds, every product asked
 * for is listed, no purchase is owned and a purchase flow ends without payment. Answers come on the
 * main thread, as the real client's do. Only the members that the app calls.
 */
public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /** Purchases owned on this device; the stand-in itself never adds one. */
    static final List<Purchase> sOwned = new ArrayList<>();

    private final PurchasesUpdatedListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * The context is ignored here, whereas the library's builder keeps it to bind to the Play
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    public void startConnection(final BillingClientStateListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(sOwned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(BillingResponse.OK, details);
            }
        });
    }

    /**
     * No purchase screen opens here: every flow reports USER_CANCELED with a null list, unlike the
     * library, which shows Google Play's purchase screen and reports what the user did.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.OK;
    }

    public void consumeAsync(final String purchaseToken, final ConsumeResponseListener listener) {
        int code = BillingResponse.ITEM_NOT_OWNED;
        for (Purchase purchase : sOwned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                sOwned.remove(purchase);
                code = BillingResponse.OK;
                break;
            }
        }
        final int responseCode = code;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(responseCode, purchaseToken);
            }
        });
    }
}
