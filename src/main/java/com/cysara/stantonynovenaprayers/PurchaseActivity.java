/*
 * Sells one in-app product that removes ads through the Play Billing library, and records
 * ownership in a shared-preference flag through Funcs.setSPrefIsInappPurchased. onCreate wires the
 * button and the card to the same purchase call, then startIAB connects the BillingClient. Only
 * after a successful connection does queryPurChaseStatus fetch the product's details and then the
 * purchase history. A purchase started from buyAddOn1 comes back through onPurchasesUpdated, which
 * passes each purchase to acknowledgePurchase; only a successful acknowledgement sets the flag to
 * true. The client, the product details and the button are fields shared across these asynchronous
 * callbacks.
 */
package com.cysara.stantonynovenaprayers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cysara.stantonynovenaprayers.utils.Funcs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    private BillingClient mBillingClient;
    /**
     * Product id sent in the details query and compared with every detail and history entry; it
     * has to match the in-app product id set up in the store, or no price is shown and no earlier
     * purchase is found.
     */
    static final String SKU_ADDON1 = "st_anthony_remove_ads";
    Button btnBuyAddon1;
    /**
     * Assigned only in the SKU-details callback when that callback returns this product; buyAddOn1
     * passes it to the billing flow, so buying relies on that query having completed.
     */
    private SkuDetails mSkuDetail1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        getSupportActionBar().setTitle("Upgrade to remove Ads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        btnBuyAddon1 = findViewById(R.id.btnBuyAddon1);
        btnBuyAddon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyAddOn1();
            }
        });
        // Tapping the card does exactly what tapping the button does.
        CardView cardPurchase = findViewById(R.id.cardPurchase);
        cardPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyAddOn1();
            }
        });
        // The client is built and connected here, so mBillingClient exists before either click
        // handler can reach buyAddOn1.
        startIAB();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // this take the user a step back in the stack
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // A caller that started this screen for a result receives RESULT_CANCELED when the user
        // leaves by back or by the up arrow; the outcome of a purchase is kept only in the
        // preference flag.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void buyAddOn1() {
        BillingFlowParams mBillFlow = BillingFlowParams.newBuilder()
                .setSkuDetails(mSkuDetail1)
                .build();
        // This result only tells whether the Play purchase screen launched; the outcome of the
        // purchase arrives later in onPurchasesUpdated.
        BillingResult responseCode = mBillingClient.launchBillingFlow(this, mBillFlow);
        Log.d("=======", "========buyAddOn1=====responseCode" + responseCode.getResponseCode()
                + responseCode.getDebugMessage());
    }

    private void startIAB() {
        // Registering this activity as the listener routes every purchase result to
        // onPurchasesUpdated; enablePendingPurchases lets purchases that are paid later arrive in
        // the PENDING state, which acknowledgePurchase handles.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Details and history are queried only when setup succeeds; after a failed setup
                // or a disconnection the button keeps the text from the layout.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("=====", "=========onBillingSetupFinished");
                    queryPurChaseStatus();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("=====", "=========onBillingServiceDisconnected");
            }
        });

    }


    private void queryPurChaseStatus() {
        Log.d("===queryPurChaseStatus", "=====queryPurChaseStatus");

        //Query purchases details from Google Play Store

        List<String> skuList = new ArrayList<> ();
        skuList.add(SKU_ADDON1); //pass the in app purchase id you configured in Google Console
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // INAPP marks a one-time product rather than a subscription, and the history query below
        // uses the same type.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // A non-OK result or a null list leaves mSkuDetail1 unset and also skips
                        // the history query.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null) {
                            Log.d("======>>", "=====billingResult.getResponseCode(): "
                                    + billingResult.getResponseCode() + skuDetailsList.size());
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                Log.d("=====", "======sku:" + sku + "==price:" + price);
                                if (sku.equals(SKU_ADDON1)) {
                                    mSkuDetail1 = skuDetails;
                                    // The price is the store's formatted string; for example, a
                                    // returned price of "$1.99" gives the label "Buy Now $1.99".
                                    btnBuyAddon1.setText("Buy Now " + price);
                                }
                            }

                            //Query Purchase history----
                            mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                                    new PurchaseHistoryResponseListener() {
                                        @Override
                                        public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                                    && list != null) {
                                                for (PurchaseHistoryRecord purchase : list) {
                                                    Log.d("=====>>", "=====purchased item:" + purchase.getSku());
                                                    Log.d("=====>>", "=====getPurchaseTime:"
                                                            + getDate(purchase.getPurchaseTime(), "dd/MM/yyyy hh:mm"));
                                                    // A history record for this product counts as
                                                    // ownership: the price label is replaced, the button
                                                    // is disabled and the flag is set to true. Records
                                                    // for other products are only logged.
                                                    if (purchase.getSku().equals(SKU_ADDON1)) {
                                                        btnBuyAddon1.setText("Cool! You have already purchased!");
                                                        btnBuyAddon1.setEnabled(false);
                                                        Funcs.setSPrefIsInappPurchased(PurchaseActivity.this, true);
                                                    }
                                                }
                                            }
                                        }
                                    });
                        }
                    }

                })
        ;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone using a SimpleDateFormat
     * pattern. In "dd/MM/yyyy hh:mm", hh is a 12-hour field and there is no AM/PM marker, so a
     * time of 14:05 prints its time part as "02:05".
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // OK with a list means the user completed the flow. Each purchase is acknowledged, and the
        // flag is set only once that acknowledgement succeeds.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && list != null) {
            for (Purchase purchase : list) {
                acknowledgePurchase(purchase);
                Log.d("===onPurchasesUpdated", "=====purchased");
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled flow sets the flag to false, even if an earlier purchase had set it to
            // true.
            Funcs.setSPrefIsInappPurchased(this, false);
            Log.d("===onPurchasesUpdated", "=====purchase user canceled");
            Toast.makeText(this, "Purchase cancelled!", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            //disable the button
            Log.d("===onPurchasesUpdated", "=====ITEM_ALREADY_OWNED>");
            // Play reports the product as already owned, so the flag is set and the button is
            // disabled without acknowledging anything here.
            Funcs.setSPrefIsInappPurchased(this, true);
            btnBuyAddon1.setText("You already purchased!");
            btnBuyAddon1.setEnabled(false);
        } else {
            // Handle any other error codes.
            Funcs.setSPrefIsInappPurchased(this, false);
            Log.d("===onPurchasesUpdated", "=====Error" + billingResult.getResponseCode());
        }
    }

    private void acknowledgePurchase(Purchase mPurchase) {
        // Only a purchase in the PURCHASED state is acknowledged, and the developer payload is
        // copied from the purchase itself.
        if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(mPurchase.getPurchaseToken())
                            .setDeveloperPayload(mPurchase.getDeveloperPayload())
                            .build();

            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    new AcknowledgePurchaseResponseListener() {

                        @Override
                        public void onAcknowledgePurchaseResponse(
                                BillingResult billingResult) {
                            // The acknowledgement decides the final state: OK sets the flag and
                            // shows the premium dialog, and any other code clears the flag and
                            // shows a failure message.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                Funcs.setSPrefIsInappPurchased(PurchaseActivity.this, true);
                                Funcs.showUserPurchasedDialog(PurchaseActivity.this,
                                        "Congratulations! You are a premium member! You won't see any ads!");
                            } else {
                                Log.d("===onAcknowledge", "=====Error" + billingResult.getResponseCode());
                                Funcs.setSPrefIsInappPurchased(PurchaseActivity.this, false);
                                Funcs.showMessageDialog(PurchaseActivity.this, "Sorry! Unable to purchase!");
                            }
                        }
                    });
        } else if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            // A pending payment is not acknowledged here, and the flag is set to false.
            Funcs.showMessageDialog(this, "Sorry! Payment pending!");
            Funcs.setSPrefIsInappPurchased(this, false);
        } else {
            Funcs.setSPrefIsInappPurchased(this, false);
            Funcs.showMessageDialog(this, "Sorry! Unable to purchase!");
        }

    }
}
