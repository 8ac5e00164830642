/*
 * Retries a search: shows the search page's progress bar and reissues its last query as three
 * separate requests (artists, albums and tracks), each reporting to its own callback on the search
 * fragment.
 */
package com.zalrevex.playtube;

import android.view.View;

class SearchRetryClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  SearchRetryClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            searchFragment.progressBar.setVisibility(View.VISIBLE);

            LastfmFetcher.searchArtists(searchFragment.lastQuery, searchFragment.artistsCallback);
            LastfmFetcher.searchAlbums(searchFragment.lastQuery, searchFragment.albumsCallback);
            LastfmFetcher.searchTracks(searchFragment.lastQuery, searchFragment.songsCallback);
        }
}
