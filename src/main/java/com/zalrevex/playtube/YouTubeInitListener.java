/*
 * Finishes player setup for PlaybackController. On success it stores the player, switches it to
 * the chromeless style with no YouTube controls, attaches the controller's state and playback
 * listeners and sets the fullscreen control flags. On failure it does nothing, and
 * controller.player keeps its earlier value.
 */
package com.zalrevex.playtube;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    final PlaybackController controller;

    YouTubeInitListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        controller.player = youTubePlayer;
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        youTubePlayer.setPlayerStateChangeListener(controller.stateListener);
        youTubePlayer.setPlaybackEventListener(controller.eventListener);
        youTubePlayer.setFullscreenControlFlags(2);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
