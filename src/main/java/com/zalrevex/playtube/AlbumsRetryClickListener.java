/*
 * Retry button handler for AlbumsFragment: shows the progress bar again and reissues the tag
 * top-albums fetch with the fragment's stored query and callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class AlbumsRetryClickListener implements View.OnClickListener {

    final AlbumsFragment fragment;

    AlbumsRetryClickListener(AlbumsFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);

        LastfmFetcher.fetchTagTopAlbums(fragment.query, fragment.resultCallback);
    }
}
