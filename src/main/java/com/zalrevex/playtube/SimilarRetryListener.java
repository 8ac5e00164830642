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
        LastfmFetcher.fetchByTrack(fragment.artistName, fragment.callback);
    }
}
