/*
 * Retry handler for the top-tracks tab. It shows the progress bar, then calls fetchArtistTopTracks
 * again with the fragment's artist name and existing callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class TopTracksRetryListener implements View.OnClickListener {

    final TopTracksFragment fragment;

    TopTracksRetryListener(TopTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        LastfmFetcher.fetchArtistTopTracks(fragment.artistName, fragment.callback);
    }
}
