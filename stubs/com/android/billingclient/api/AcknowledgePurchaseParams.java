// Stand-in for the billing library (no Google Play billing service here); see BillingClient.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    // The stand-in acknowledges as the test answers say, whatever purchase it is for.
    public static class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
