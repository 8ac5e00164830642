/*
 * Requests the next page of top tracks when TrackAdapter calls loadMore. When currentPage is 10,
 * the next page would be 11, which exceeds maxPages, so no request is made.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SongsPagingAdapter extends TrackAdapter {
    final SongsFragment fragment;

    SongsPagingAdapter(SongsFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    @Override
    protected void loadMore() {
        if (fragment.currentPage + 1 <= fragment.maxPages)
            LastfmFetcher.fetchTopTracks(fragment.currentPage + 1, fragment.loadCallback);
    }
}
