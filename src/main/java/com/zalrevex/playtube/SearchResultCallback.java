package com.zalrevex.playtube;

import com.google.api.services.youtube.model.SearchResult;

import java.util.List;

class SearchResultCallback implements ResultCallback {
    final PlaybackController activity;

    SearchResultCallback(PlaybackController activity) {
        this.activity = activity;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onResult(Object o) {
        if (o == null) {
            return;
        }
        activity.videoIds.clear();
        for (int i = 0; i < ((List) o).size(); i++) {
            if (((List) o).get(i) != null && ((SearchResult) ((List) o).get(i)).getId().getKind().equals(StringDecryptor.decrypt(""))) {
                if (((SearchResult) ((List) o).get(i)).getId().getVideoId() != null) {
                    activity.videoIds.add(((SearchResult) ((List) o).get(i)).getId().getVideoId());
                }
            }
        }

        if (activity.videoIds.size() > 0) {
            try {
                activity.player.loadVideo(activity.videoIds.get(0));
                activity.logoView.setOnClickListener(new OpenVideoClickListener(this));
            } catch (IllegalStateException e) {
                activity.initPlayer();
            }
        }
    }
}
