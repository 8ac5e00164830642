/*
 * Handler for the back button. It moves currentIndex back one, loads that track and rebuilds the
 * queue adapter's list and playing marker. On the first track (index 0) it does nothing.
 */
package com.zalrevex.playtube;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final PlaybackController controller;

    PreviousClickListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.currentIndex > 0) {
            controller.currentIndex--;
            controller.loadTrack(controller.tracks.get(controller.currentIndex));
            controller.queueAdapter.clear();
            controller.queueAdapter.addTracks(controller.tracks);
            controller.queueAdapter.setPlayingIndex(controller.currentIndex);
            controller.queueAdapter.notifyDataSetChanged();
        }
    }
}
