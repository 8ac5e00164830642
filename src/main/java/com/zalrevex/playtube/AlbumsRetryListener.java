/*
 * Retry handler for the albums tab. It shows the fragment's progress bar, then asks LastfmFetcher
 * again for the artist's top albums and reports back through the fragment's existing callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class AlbumsRetryListener implements View.OnClickListener {

    final ArtistAlbumsFragment fragment;

    AlbumsRetryListener(ArtistAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        LastfmFetcher.fetchArtistTopAlbums(fragment.artistName, fragment.callback);
    }
}
