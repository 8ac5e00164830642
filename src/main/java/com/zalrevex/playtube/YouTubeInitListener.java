package com.zalrevex.playtube;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class YouTubeInitListener implements YouTubePlayer.OnInitializedListener {
    final PlaybackController activity;

    YouTubeInitListener(PlaybackController activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        activity.player = youTubePlayer;
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        youTubePlayer.setPlayerStateChangeListener(activity.stateListener);
        youTubePlayer.setPlaybackEventListener(activity.eventListener);
        youTubePlayer.setFullscreenControlFlags(2);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }
}
