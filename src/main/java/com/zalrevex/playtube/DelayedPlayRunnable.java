/*
 * Starts the YouTube player again once an interstitial has closed. If play() throws
 * IllegalStateException, the stack trace is printed and nothing else happens.
 */
package com.zalrevex.playtube;

class DelayedPlayRunnable implements Runnable {

    final AdCloseListener adCloseListener;
    DelayedPlayRunnable(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    @Override
    public void run() {
        try {
            adCloseListener.stateListener.playbackController.player.play();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }
}
