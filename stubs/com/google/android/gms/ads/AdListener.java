/*
 * Stand-in for the ad SDK (an ad service, not rebuilt here): the events an ad
 * reports to the app. The stand-in ads fetch nothing and show a blank ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
