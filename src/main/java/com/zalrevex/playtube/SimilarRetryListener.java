/*
 * Retry handler for the similar-artists tab. It shows the progress bar, then calls
 * fetchSimilarArtists again with the fragment's artist name and existing callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class SimilarRetryListener implements View.OnClickListener {

    final SimilarArtistsFragment fragment;

    SimilarRetryListener(SimilarArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        LastfmFetcher.fetchSimilarArtists(fragment.artistName, fragment.callback);
    }
}
