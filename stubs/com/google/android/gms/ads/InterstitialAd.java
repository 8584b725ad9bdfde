// Stand-in for the ad network's interstitial ad: no ad network is reachable here, so it serves no
// real ad. Showing it counts the showing, closes it at once and tells the listener so.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private static int shownCount;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        shownCount++;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    /** How many interstitials were shown so far, so that a test can tell whether one was. */
    public static int getShownCount() {
        return shownCount;
    }
}
