/*
 * Stand-in for the YouTube Android Player API, which no registry serves: the real
 * one plays video through a device's YouTube app. This holds only the members the
 * app calls; YouTubePlayerFragment hands out a player that keeps what it is told.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int flags);

    void setPlayerStyle(PlayerStyle style);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    /**
     * Lacks DEFAULT, which the real PlayerStyle also has.
     */
    enum PlayerStyle {
        MINIMAL, CHROMELESS
    }

    /**
     * Only two of the real ErrorReason's constants.
     */
    enum ErrorReason {
        NOT_PLAYABLE, USER_DECLINED_RESTRICTED_CONTENT
    }
}
