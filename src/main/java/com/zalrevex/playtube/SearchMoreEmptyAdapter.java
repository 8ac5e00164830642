/*
 * Also an ArtistAdapter tied to a SearchMoreFragment, with an empty onLastItemBound hook, so
 * binding the last row does nothing.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SearchMoreEmptyAdapter extends ArtistAdapter {
  final SearchMoreFragment searchMoreFragment;
  SearchMoreEmptyAdapter(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onLastItemBound() {
  }
}
