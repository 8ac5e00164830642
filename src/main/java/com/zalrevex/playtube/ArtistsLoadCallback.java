/*
 * Receives artist search results for a SearchFragment. A non-null result is appended to the
 * fragment's artist list and shown, and a null result shows the connection-error view. When all
 * three result kinds are flagged loaded, the progress bar gives way to the nothing-found view.
 */
package com.zalrevex.playtube;

import android.view.View;

import de.umass.lastfm.Artist;

import java.util.Collection;

class ArtistsLoadCallback implements FetchCallback {
    final SearchFragment host;

    ArtistsLoadCallback(SearchFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result, int page) {
        // Only the fragment's current artists callback may touch its state; results reaching an
        // older instance are dropped.
        if (this == host.artistsCallback) {
            if (result != null) {
                host.connectionErrorContainer.setVisibility(View.GONE);
                for (Artist artist : (Collection<Artist>)result) {
                    if (!artist.getName().equals(StringDecryptor.decrypt(""))) {
                        host.artists.add(artist);
                    }
                }
                host.showArtists();
            } else {
                // Unlike the albums callback, a failed artist fetch also hides the progress bar
                // here.
                host.progressBar.setVisibility(View.GONE);
                host.connectionErrorContainer.setVisibility(View.VISIBLE);
            }
            if (host.artistsLoaded && host.albumsLoaded && host.songsLoaded) {
                host.progressBar.setVisibility(View.GONE);
                host.nothingFoundContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
