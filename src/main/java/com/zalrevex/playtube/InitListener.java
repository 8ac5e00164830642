/*
 * Receives the result of the YouTubePlayerFragment.initialize call made by
 * PlaybackController.initPlayer. On success it stores the player in the controller, removes its
 * controls and attaches the controller's state and event listeners. If candidate video ids exist,
 * it loads the first one and gives the logo an InitOpenUrlClickListener. Failures are ignored.
 */
package com.zalrevex.playtube;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class InitListener implements YouTubePlayer.OnInitializedListener {

    final PlaybackController controller;

    InitListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer youTubePlayer, boolean wasRestored) {
        controller.player = youTubePlayer;
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        youTubePlayer.setPlayerStateChangeListener(controller.stateListener);
        youTubePlayer.setPlaybackEventListener(controller.eventListener);
        if (controller.videoIds.size() > 0) {
            controller.player.loadVideo(controller.videoIds.get(0));
            controller.logoView.setOnClickListener(new InitOpenUrlClickListener(this));
        }
    }
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult youTubeInitializationResult) {
    }
}
