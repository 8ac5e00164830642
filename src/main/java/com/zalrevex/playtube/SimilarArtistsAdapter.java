/*
 * Artist adapter for the similar-artists tab. Its end-of-list hook is empty, so the grid shows
 * only what one fetch returns and never asks for more pages.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SimilarArtistsAdapter extends ArtistAdapter {

    final SimilarArtistsFragment fragment;

    SimilarArtistsAdapter(SimilarArtistsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onLastItemBound() {
        // do nothing
    }
}
