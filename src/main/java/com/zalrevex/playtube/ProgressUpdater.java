/*
 * Task that reposts itself to set the seek bar to the player's position in seconds every 500 ms.
 * It stops when no player exists, when the player throws, or when onPaused removes it.
 */
package com.zalrevex.playtube;

class ProgressUpdater implements Runnable {

    final PlaybackController controller;

    ProgressUpdater(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.player != null) {
            try {
                controller.seekBar.setProgress(controller.player.getCurrentTimeMillis() / 1000);
                controller.seekBar.postDelayed(this, 500);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }
}
