/*
 * Album grid adapter tied to a SearchMoreFragment; its last-item hook is empty, so binding the
 * final album starts nothing.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SearchMoreAlbumsAdapter extends AlbumAdapter {
  final SearchMoreFragment searchMoreFragment;
  SearchMoreAlbumsAdapter(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onAllItemsBound() {
  }
}
