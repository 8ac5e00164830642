/*
 * Restarts the player from the UI queue. If play() throws IllegalStateException, the fragment is
 * initialized again through initPlayer instead.
 */
package com.zalrevex.playtube;

class RetryPlayRunnable implements Runnable {

    final PlaybackController controller;

    RetryPlayRunnable(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            controller.player.play();
        } catch (IllegalStateException ex) {
            controller.initPlayer();
        }
    }
}
