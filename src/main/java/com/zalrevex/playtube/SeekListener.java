/*
 * Turns the user's drags of the seek bar into seeks in the player.
 */
package com.zalrevex.playtube;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {

    final PlaybackController controller;

    SeekListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates made in code by ProgressUpdater and onLoaded arrive with fromUser false and are
        // ignored, so they cause no seek.
        if (fromUser) {
            if (controller.player != null) {
                // Progress is in seconds, so 90 becomes seekToMillis(90000).
                controller.player.seekToMillis(progress * 1000);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
