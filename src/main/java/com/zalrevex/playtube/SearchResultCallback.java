/*
 * Receives a YouTube search result list and keeps the video ids of results whose kind equals the
 * string from StringDecryptor. It loads the first id into the controller's player and points the
 * logo's click at OpenVideoClickListener for that video.
 */
package com.zalrevex.playtube;

import com.google.api.services.youtube.model.SearchResult;

import java.util.List;

class SearchResultCallback implements ResultCallback {
    final PlaybackController controller;

    SearchResultCallback(PlaybackController controller) {
        this.controller = controller;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onResult(Object o) {
        if (o == null) {
            return;
        }
        // Old ids are cleared even when no new result qualifies, so a list with no matches leaves
        // videoIds empty and the player untouched.
        controller.videoIds.clear();
        for (int i = 0; i < ((List) o).size(); i++) {
            if (((List) o).get(i) != null && ((SearchResult) ((List) o).get(i)).getId().getKind().equals(StringDecryptor.decrypt(""))) {
                if (((SearchResult) ((List) o).get(i)).getId().getVideoId() != null) {
                    controller.videoIds.add(((SearchResult) ((List) o).get(i)).getId().getVideoId());
                }
            }
        }

        if (controller.videoIds.size() > 0) {
            try {
                controller.player.loadVideo(controller.videoIds.get(0));
                controller.logoView.setOnClickListener(new OpenVideoClickListener(this));
            } catch (IllegalStateException e) {
                controller.initPlayer();
            }
        }
    }
}
