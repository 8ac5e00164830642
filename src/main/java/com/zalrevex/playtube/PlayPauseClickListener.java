/*
 * Toggles the controller's player between play and pause on click, swaps the button image to
 * match, and mirrors the new state in controller.isPlaying.
 */
package com.zalrevex.playtube;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlaybackController controller;

    PlayPauseClickListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        try {
            if (controller.player != null) {
                // The player's own isPlaying picks the branch, not controller.isPlaying, so each
                // click resyncs the flag from the player. An IllegalStateException from the player
                // leaves the button and the flag untouched.
                if (controller.player.isPlaying()) {
                    controller.player.pause();
                    controller.playButton.setBackgroundResource(R.drawable.play_button);
                    controller.isPlaying = false;
                } else {
                    controller.player.play();
                    controller.playButton.setBackgroundResource(R.drawable.pause_button);
                    controller.isPlaying = true;
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
