package com.zalrevex.playtube;

import android.content.Context;

class AlbumsAdapter2 extends AlbumAdapter {

    final AlbumsFragment2 fragment;

    AlbumsAdapter2(AlbumsFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onAllItemsBound() {
        // do nothing
    }
}
