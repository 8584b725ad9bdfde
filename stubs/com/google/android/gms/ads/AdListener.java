// Stand-in for the ad network's ad listener (no ad network is reachable here); see InterstitialAd.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
