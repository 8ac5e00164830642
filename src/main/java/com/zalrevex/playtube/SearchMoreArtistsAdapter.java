/*
 * ArtistAdapter tied to a SearchMoreFragment whose onLastItemBound hook is empty, so reaching the
 * last row does nothing.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SearchMoreArtistsAdapter extends ArtistAdapter {
  final SearchMoreFragment searchMoreFragment;
  SearchMoreArtistsAdapter(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onLastItemBound() {
  }
}
