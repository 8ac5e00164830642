/*
 * Retry button handler for ArtistsFragment: shows the progress bar again and reissues the tag
 * top-artists fetch with the fragment's stored query and callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class ArtistsRetryClickListener implements View.OnClickListener {

    final ArtistsFragment fragment;

    ArtistsRetryClickListener(ArtistsFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        fragment.progressBar.setVisibility(View.VISIBLE);

        LastfmFetcher.fetchTagTopArtists(fragment.query, fragment.resultCallback);
    }
}
