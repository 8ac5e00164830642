/*
 * Reacts to play, pause and buffering events from the YouTube player. When playing starts it runs
 * the seek-bar progress updater, hides the loading bar and shows the pause icon. Pausing stops the
 * updater, and buffering shows or hides the loading bar.
 */
package com.zalrevex.playtube;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

class PlaybackEventHandler implements YouTubePlayer.PlaybackEventListener {

    final PlaybackController controller;

    PlaybackEventHandler(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPlaying() {
        controller.seekBar.post(controller.progressUpdater);
        controller.loadingBar.setVisibility(View.GONE);
        controller.playButton.setBackgroundResource(R.drawable.pause_button);
        controller.isPlaying = true;
    }

    @Override
    public void onPaused() {
        // removeCallbacks cancels the pending repost, which ends ProgressUpdater's 500 ms loop.
        controller.seekBar.removeCallbacks(controller.progressUpdater);
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean isBuffering) {
        controller.loadingBar.setVisibility(isBuffering ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSeekTo(int i) {

    }
}
