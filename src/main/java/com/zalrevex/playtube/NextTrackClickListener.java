package com.zalrevex.playtube;

import android.view.View;

class NextTrackClickListener implements View.OnClickListener {
    final PlaybackController activity;

    NextTrackClickListener(PlaybackController activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tracks.size() > activity.currentIndex + 1) {
            activity.currentIndex++;
            activity.loadTrack(activity.tracks.get(activity.currentIndex));

            activity.queueAdapter.clear();
            activity.queueAdapter.addTracks(activity.tracks);
            activity.queueAdapter.setPlayingIndex(activity.currentIndex);
            activity.queueAdapter.notifyDataSetChanged();
        }
    }
}
