/*
 * Binds albums through AlbumAdapter on behalf of AlbumsFragment and overrides the onAllItemsBound
 * hook with an empty body.
 */
package com.zalrevex.playtube;

import android.content.Context;

class AlbumsAdapter extends AlbumAdapter{

    final AlbumsFragment fragment;

    AlbumsAdapter(AlbumsFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onAllItemsBound() {

    }
}
