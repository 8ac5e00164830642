/*
 * Ad listener that keeps the banner's visibility and the activity's adsEnabled flag in step with
 * each load result.
 */
package com.zalrevex.playtube;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final MainActivity activity;

    AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adView.setVisibility(View.GONE);
        activity.adsEnabled = false;
    }

    @Override
    public void onAdLoaded() {
        // The banner is only made visible while the controller is hidden, but adsEnabled becomes
        // true either way.
        if(activity.controller.isHidden()) {
            activity.adView.setVisibility(View.VISIBLE);
        }
        activity.adsEnabled = true;
    }
}
