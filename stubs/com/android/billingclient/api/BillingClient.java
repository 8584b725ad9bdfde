// Stand-in for the billing library: its real client talks only to Google Play's billing service,
// which no machine here has. It answers unpaid: it connects, lists each asked product at a stand-in
// price, holds no purchases, and a billing flow ends with USER_CANCELED. Only a test's own call to
// setTestAnswers sets another outcome.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    static final String STAND_IN_PRICE = "$0.99";

    private static int flowResponseCode = BillingResponseCode.USER_CANCELED;
    private static List<Purchase> flowPurchases;
    private static List<PurchaseHistoryRecord> purchaseHistory = new ArrayList<>();
    private static int acknowledgeResponseCode = BillingResponseCode.OK;

    /** For tests only: how the billing flow ends, the purchase history and the acknowledge answer. */
    public static void setTestAnswers(int flowResponseCode, List<Purchase> flowPurchases,
                                      List<PurchaseHistoryRecord> purchaseHistory, int acknowledgeResponseCode) {
        BillingClient.flowResponseCode = flowResponseCode;
        BillingClient.flowPurchases = flowPurchases;
        BillingClient.purchaseHistory = purchaseHistory;
        BillingClient.acknowledgeResponseCode = acknowledgeResponseCode;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> skuDetailsList = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            skuDetailsList.add(new SkuDetails(sku, STAND_IN_PRICE));
        }
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), skuDetailsList);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), purchaseHistory);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(flowResponseCode), flowPurchases);
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(new BillingResult(acknowledgeResponseCode));
    }
}
