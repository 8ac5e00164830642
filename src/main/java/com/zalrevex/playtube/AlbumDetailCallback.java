/*
 * Handles an album-detail fetch for an AlbumFragment. An album with tracks has its tracks added to
 * the fragment's adapter, and the list, background and cover art are shown. A null result shows
 * the connection-error view, and an album with no tracks shows the unavailable view. The progress
 * bar is hidden on every path.
 */
package com.zalrevex.playtube;

import android.view.View;

import com.squareup.picasso.Picasso;

import de.umass.lastfm.Album;
import de.umass.lastfm.ImageSize;
import de.umass.lastfm.Track;

class AlbumDetailCallback implements FetchCallback {
    final AlbumFragment host;

    AlbumDetailCallback(AlbumFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result, int page) {
        if (result != null) {
            if (((Album)result).getTracks().size() > 0) {
                for (Track track : ((Album) result).getTracks()) {
                    // Copies the album's LARGE cover URL onto each track before the tracks reach
                    // the adapter.
                    track.setImageURL(ImageSize.LARGE, ((Album) result).getImageURL(ImageSize.LARGE));
                }
                host.trackAdapter.addTracks(((Album) result).getTracks());
                host.trackAdapter.notifyDataSetChanged();
                host.recyclerView.setVisibility(View.VISIBLE);
                host.backgroundContainer.setVisibility(View.VISIBLE);
                host.connectionErrorContainer.setVisibility(View.INVISIBLE);
                // The MEGA-size image fills the header cover view, with no placeholder shown while
                // it loads.
                Picasso.with(host.getActivity()).load(((Album) result).getImageURL(ImageSize.MEGA))
                        .noPlaceholder().into(host.coverArt);
            } else {
                host.unavailableContainer.setVisibility(View.VISIBLE);
            }
        } else {
            host.connectionErrorContainer.setVisibility(View.VISIBLE);
        }
        host.progressBar.setVisibility(View.GONE);
    }
}
