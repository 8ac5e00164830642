/*
 * Album grid adapter for an artist's albums page; it keeps its fragment, and its last-item hook is
 * empty, so binding the final album triggers nothing.
 */
package com.zalrevex.playtube;

import android.content.Context;

class ArtistAlbumsAdapter extends AlbumAdapter {

    final ArtistAlbumsFragment fragment;

    ArtistAlbumsAdapter(ArtistAlbumsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onAllItemsBound() {
        // do nothing
    }
}
