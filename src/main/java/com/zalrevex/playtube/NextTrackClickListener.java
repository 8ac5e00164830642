/*
 * On click, moves the controller's queue on by one track, loads that track, and rebuilds the queue
 * adapter so its playing marker moves; at the last track it does nothing.
 */
package com.zalrevex.playtube;

import android.view.View;

class NextTrackClickListener implements View.OnClickListener {
    final PlaybackController controller;

    NextTrackClickListener(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Example: with 5 tracks and currentIndex 4, the check is 5 > 5, which fails, so nothing
        // advances.
        if (controller.tracks.size() > controller.currentIndex + 1) {
            controller.currentIndex++;
            controller.loadTrack(controller.tracks.get(controller.currentIndex));

            controller.queueAdapter.clear();
            controller.queueAdapter.addTracks(controller.tracks);
            controller.queueAdapter.setPlayingIndex(controller.currentIndex);
            controller.queueAdapter.notifyDataSetChanged();
        }
    }
}
