package com.zalrevex.playtube;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final PlaybackController activity;

    FullscreenClickListener(PlaybackController context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        if (activity.player != null) {
            try {
                activity.player.setFullscreen(true);
                activity.fullscreen = true;
            } catch (IllegalStateException ignored) {}
        }
    }
}
