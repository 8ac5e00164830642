/*
 * Receives a page of album search results for a SearchFragment, adds the albums to the fragment's
 * list and asks it to show them. Once the fragment flags artists, albums and songs as all loaded,
 * it hides the progress bar and shows the nothing-found view.
 */
package com.zalrevex.playtube;

import android.view.View;

import de.umass.lastfm.Album;

import java.util.Collection;

class AlbumsLoadCallback implements FetchCallback {
    final SearchFragment host;

    AlbumsLoadCallback(SearchFragment host) {
        this.host = host;
    }

    @Override
    public void onResult(Object result, int page) {
        // Results are ignored unless this object is still the fragment's current albums callback,
        // so a replaced search cannot add to the list.
        if (this == host.albumsCallback) {
            if (result != null) {
                host.connectionErrorContainer.setVisibility(View.GONE);
                for (Album album : (Collection<Album>)result) {
                    if (!album.getName().equals(StringDecryptor.decrypt(""))) {
                        host.albums.add(album);
                    }
                }
                host.showAlbums();
            }
            if (host.artistsLoaded && host.albumsLoaded && host.songsLoaded) {
                host.progressBar.setVisibility(View.GONE);
                host.nothingFoundContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
