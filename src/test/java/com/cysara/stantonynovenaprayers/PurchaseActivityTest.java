/*
 * Robolectric tests of PurchaseActivity against the stub BillingClient. The stub's static test
 * answers decide how the billing flow, the purchase history and the acknowledgement come out. Each
 * test opens the screen through the home menu item, taps buy and idles the main looper. It then
 * reads the outcome from the button text, the latest toast or dialog, and the purchased flag in
 * shared preferences. The acknowledged case also checks that the home screen then opens rows
 * without an ad.
 */
package com.cysara.stantonynovenaprayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.cysara.stantonynovenaprayers.utils.Funcs;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PurchaseActivityTest {

    @Before
    public void unpaid() {
        // The stub's answers are static and outlive a test, so each test starts unpaid: flow
        // cancelled, no flow purchases, empty history, acknowledge OK.
        BillingClient.setTestAnswers(BillingResponseCode.USER_CANCELED, null, new ArrayList<>(), BillingResponseCode.OK);
    }

    /** Opens the purchase screen the way the home screen's menu item does. */
    private static PurchaseActivity openFromMenu() {
        MainActivity home = MainActivityTest.start(MainActivity.class, null);
        RoboMenu menu = new RoboMenu(home);
        // Calling onCreateOptionsMenu on a RoboMenu checks the item's title and intent without a
        // real toolbar.
        home.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Remove Ads", item.getTitle().toString());
        // Starting the screen with the item's own intent makes a wrong target class fail here.
        return MainActivityTest.start(PurchaseActivity.class, item.getIntent());
    }

    private static Button buyButton(Activity activity) {
        return activity.findViewById(R.id.btnBuyAddon1);
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of a framework-styled AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static PurchaseActivity buyWith(int flowResponseCode, int purchaseState, int acknowledgeResponseCode) {
        // Set before the screen opens, because its purchase history is read while it starts; the
        // flow and acknowledge answers are used at the click.
        BillingClient.setTestAnswers(flowResponseCode,
                Collections.singletonList(new Purchase("token", purchaseState)),
                new ArrayList<>(), acknowledgeResponseCode);
        PurchaseActivity purchase = openFromMenu();
        // The stub's launchBillingFlow calls the purchases listener straight away with the flow
        // answer set above.
        buyButton(purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return purchase;
    }

    @Test
    public void unpaidUserSeesPriceAndCancelledPurchase() {
        PurchaseActivity purchase = openFromMenu();
        // $0.99 is the stub's fixed price, so this checks that the price is put into the button
        // text.
        assertEquals("Buy Now $0.99", buyButton(purchase).getText().toString());
        // Tapping the card also starts the flow; the default USER_CANCELED answer gives the toast.
        purchase.findViewById(R.id.cardPurchase).performClick();
        assertEquals("Purchase cancelled!", ShadowToast.getTextOfLatestToast());
        assertFalse(Funcs.getSPrefIsInappPurchased(purchase));

        // Leaving by Up navigation after nothing was bought finishes with RESULT_CANCELED.
        purchase.onSupportNavigateUp();
        assertTrue(purchase.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(purchase).getResultCode());
    }

    @Test
    public void acknowledgedPurchaseRemovesAds() {
        // Flow OK, state PURCHASED and acknowledge OK: the only path in these tests that sets the
        // flag from a flow.
        buyWith(BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED, BillingResponseCode.OK);
        assertTrue(latestDialogMessage().startsWith("Congratulations!"));

        int adsBefore = InterstitialAd.getShownCount();
        // tapHomeRow starts a new home screen that reads the stored flag; an unchanged ad count
        // shows the novena opened without an ad.
        Intent intent = MainActivityTest.tapHomeRow(0);
        assertEquals(adsBefore, InterstitialAd.getShownCount());
        assertEquals(NovenaActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void ownedItemDisablesTheButton() {
        // A history record for SKU_ADDON1 alone marks the user as paid when the screen opens, with
        // no billing flow at all.
        BillingClient.setTestAnswers(BillingResponseCode.USER_CANCELED, null,
                Collections.singletonList(new PurchaseHistoryRecord(PurchaseActivity.SKU_ADDON1, 0L)),
                BillingResponseCode.OK);
        Button button = buyButton(openFromMenu());
        assertEquals("Cool! You have already purchased!", button.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(Funcs.getSPrefIsInappPurchased(RuntimeEnvironment.getApplication()));

        // Here the flow itself answers ITEM_ALREADY_OWNED, which gives different button text from
        // the history case above.
        button = buyButton(buyWith(BillingResponseCode.ITEM_ALREADY_OWNED, Purchase.PurchaseState.PURCHASED,
                BillingResponseCode.OK));
        assertEquals("You already purchased!", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void unfinishedPurchasesLeaveAdsOn() {
        // A pending payment leaves the flag unset.
        buyWith(BillingResponseCode.OK, Purchase.PurchaseState.PENDING, BillingResponseCode.OK);
        assertEquals("Sorry! Payment pending!", latestDialogMessage());
        assertFalse(Funcs.getSPrefIsInappPurchased(RuntimeEnvironment.getApplication()));

        // A purchase whose acknowledgement fails leaves the flag unset too, so only an
        // acknowledged purchase removes ads.
        buyWith(BillingResponseCode.OK, Purchase.PurchaseState.PURCHASED, BillingResponseCode.ERROR);
        assertEquals("Sorry! Unable to purchase!", latestDialogMessage());
        assertFalse(Funcs.getSPrefIsInappPurchased(RuntimeEnvironment.getApplication()));
    }
}
