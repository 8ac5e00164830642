/*
 * Binds artists through ArtistAdapter on behalf of ArtistsFragment and overrides the
 * onLastItemBound hook with an empty body.
 */
package com.zalrevex.playtube;

import android.content.Context;

class ArtistsAdapter extends ArtistAdapter{

    final ArtistsFragment fragment;

    ArtistsAdapter(ArtistsFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onLastItemBound() {

    }
}
