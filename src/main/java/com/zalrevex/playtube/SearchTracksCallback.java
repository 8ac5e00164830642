/*
 * Receives the song results of a search. It adds the accepted tracks to SearchFragment's track
 * list and redraws the songs section. When the artist, album and song flags are all true, it swaps
 * the spinner for the nothing-found panel.
 */
package com.zalrevex.playtube;

import android.view.View;

import de.umass.lastfm.Track;

import java.util.Collection;

class SearchTracksCallback implements FetchCallback {
  final SearchFragment searchFragment;
  SearchTracksCallback(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onResult(Object result, int page) {
        // An instance that is no longer the fragment's songsCallback ignores its results.
        if (this == searchFragment.songsCallback) {
            // A null result skips the list update but still reaches the nothing-found check below.
            if (result != null) {
                searchFragment.connectionErrorContainer.setVisibility(View.GONE);
                for (Track track : (Collection<Track>) result) {
                    // Tracks whose name equals the decrypted string are skipped. getName() must
                    // not return null here.
                    if (!track.getName().equals(StringDecryptor.decrypt(""))) {
                        searchFragment.tracks.add(track);
                    }
                }

                searchFragment.showSongs();
            }

            // All three flags are true only when every section came back empty.
            if (searchFragment.artistsLoaded && searchFragment.albumsLoaded && searchFragment.songsLoaded) {
                searchFragment.progressBar.setVisibility(View.GONE);
                searchFragment.nothingFoundContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
