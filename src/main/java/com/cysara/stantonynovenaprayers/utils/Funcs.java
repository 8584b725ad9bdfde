/*
 * Static helpers shared by the screens. The remove-ads flag lives in the default shared
 * preferences under a single key: PurchaseActivity writes it and the ad code reads it. The rest
 * are alert dialogs and a link that opens the Google Play store's listing.
 */
package com.cysara.stantonynovenaprayers.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

public class Funcs {
    /**
     * Changing this key would make earlier buyers read as unpaid, since a missing key reads as
     * false.
     */
    private static final String SPREF_IS_INAPP_PURCHASED = "isInappPurchased";
    private static final String OUR_APPS_QUERY = "search?q=pub:Cysara";

    // Set by PurchaseActivity from the billing answers; unpaid until then.
    public static void setSPrefIsInappPurchased(Context context, boolean isPurchased) {
        // apply() writes to disk in the background but updates the in-memory value at once, so a
        // read right after this call already sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(SPREF_IS_INAPP_PURCHASED, isPurchased).apply();
    }

    public static boolean getSPrefIsInappPurchased(Context context) {
        // false when the key was never written, so a fresh install shows ads.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SPREF_IS_INAPP_PURCHASED, false);
    }

    // Thanks the user for the purchase; OK closes the purchase screen.
    public static void showUserPurchasedDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Thank you!")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // context must be an Activity, since this handler casts it to one when OK is
                    // tapped.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    public static void showMessageDialog(Context context, String message) {
        // A null listener makes OK just dismiss the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    // Opens the store's listing of our apps, in the browser where no store app takes it.
    public static void showOurApps(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + OUR_APPS_QUERY)));
        } catch (ActivityNotFoundException e) {
            // The same query on the store's website, for devices with no store app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/" + OUR_APPS_QUERY)));
        }
    }
}
