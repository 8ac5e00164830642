package com.zalrevex.playtube;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

class PlayPauseClickListener implements View.OnClickListener {
    final PlaybackController activity;

    PlayPauseClickListener(PlaybackController activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        YouTubePlayer player = activity.player;
        try {
            if (player != null) {
                if (activity.player.isPlaying()) {
                    activity.player.pause();
                    activity.playButton.setBackgroundResource(R.drawable.play_button);
                    activity.isPlaying = false;
                } else {
                    activity.player.play();
                    activity.playButton.setBackgroundResource(R.drawable.pause_button);
                    activity.isPlaying = true;
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
