/*
 * Retries the songs page: shows its progress bar and requests the first page of top tracks again,
 * with the reply going to loadCallback.
 */
package com.zalrevex.playtube;

import android.view.View;

class SongsRetryClickListener implements View.OnClickListener{

    final SongsFragment fragment;

    SongsRetryClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);

        LastfmFetcher.fetchTopTracks(1, fragment.loadCallback);
    }
}
