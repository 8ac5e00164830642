/*
 * When an interstitial ad closes, this asks MainActivity to load the next interstitial. It then
 * posts a DelayedPlayRunnable to the video view so the paused video starts again.
 */
package com.zalrevex.playtube;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final PlayerStateListener stateListener;

    AdCloseListener(PlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onAdClosed() {
        ((MainActivity)stateListener.playbackController.context).loadInterstitial();
        stateListener.playbackController.videoView.post(new DelayedPlayRunnable(this));
    }
}
