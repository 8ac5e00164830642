/*
 * Switches the controller's YouTube player to fullscreen on click and records this in
 * controller.fullscreen; it does nothing while the player is still null.
 */
package com.zalrevex.playtube;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final PlaybackController controller;

    FullscreenClickListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.player != null) {
            // If setFullscreen throws IllegalStateException, the flag is left as it was.
            try {
                controller.player.setFullscreen(true);
                controller.fullscreen = true;
            } catch (IllegalStateException ignored) {}
        }
    }
}
