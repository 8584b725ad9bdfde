package com.cysara.stantonynovenaprayers.utils;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdUtils {

    // Opens the screen after an interstitial ad, or at once for a user who bought "remove ads".
    public static void openActivityWithAd(final Context context, final Intent intent) {
        if (Funcs.getSPrefIsInappPurchased(context)) {
            context.startActivity(intent);
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                context.startActivity(intent);
            }
        });
        interstitialAd.show();
    }
}
