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
        // no more than ten pages are requested
        if (fragment.currentPage + 1 <= 10)
            LastfmFetcher.fetchTopTracks(fragment.currentPage + 1, fragment.loadCallback);
    }
}
