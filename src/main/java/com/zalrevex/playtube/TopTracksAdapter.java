/*
 * Track adapter for the top-tracks tab. loadMore is empty, so the list keeps only the first batch
 * that was fetched.
 */
package com.zalrevex.playtube;

import android.content.Context;

class TopTracksAdapter extends TrackAdapter {

    final TopTracksFragment fragment;

    TopTracksAdapter(TopTracksFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void loadMore() {
        // do nothing
    }
}
