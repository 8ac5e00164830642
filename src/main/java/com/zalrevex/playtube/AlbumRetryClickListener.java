/*
 * Retries an album page: shows the owner's progress bar and requests the album info again with the
 * owner's artist and album names, with the reply going to albumCallback.
 */
package com.zalrevex.playtube;

import android.view.View;

class AlbumRetryClickListener implements View.OnClickListener{

    final AlbumFragment owner;

    AlbumRetryClickListener(AlbumFragment owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.progressBar.setVisibility(View.VISIBLE);
        LastfmFetcher.fetchAlbumInfo(owner.artistName, owner.albumName, owner.albumCallback);
    }
}
