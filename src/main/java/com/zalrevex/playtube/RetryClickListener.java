package com.zalrevex.playtube;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  RetryClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            searchFragment.progressBar.setVisibility(View.VISIBLE);

            LastfmFetcher.fetchByName(searchFragment.lastQuery, searchFragment.artistsCallback);
            LastfmFetcher.fetchByTag(searchFragment.lastQuery, searchFragment.albumsCallback);
            LastfmFetcher.fetchByArtist(searchFragment.lastQuery, searchFragment.songsCallback);
        }
}
