/*
 * Stand-in for the YouTube Android Player API's fragment (see YouTubePlayer). It
 * shows a plain black view where the video would be, and initialize() reports
 * success with a player that renders nothing: it keeps the loaded video, whether
 * it plays, the position sought, fullscreen and style, and calls its listeners as
 * a player does when a video is loaded, played or paused.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private final Player player = new Player();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Ignores the key and reports success at once on every call, always with the same player,
        // whereas the real fragment connects to the YouTube service first and can fail.
        listener.onInitializationSuccess(this, player, false);
    }

    static class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int positionMillis;
        boolean fullscreen;
        int fullscreenControlFlags;
        PlayerStyle style;
        PlayerStateChangeListener stateListener;
        PlaybackEventListener eventListener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
                stateListener.onVideoStarted();
            }
            play();
        }

        @Override
        public void play() {
            playing = true;
            if (eventListener != null) {
                eventListener.onPlaying();
            }
        }

        @Override
        public void pause() {
            playing = false;
            if (eventListener != null) {
                eventListener.onPaused();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int millis) {
            positionMillis = millis;
            if (eventListener != null) {
                eventListener.onSeekTo(millis);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        @Override
        public int getDurationMillis() {
            // Always 0, whatever was loaded, whereas the real player returns the video's length.
            return 0;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            fullscreenControlFlags = flags;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            eventListener = listener;
        }
    }
}
