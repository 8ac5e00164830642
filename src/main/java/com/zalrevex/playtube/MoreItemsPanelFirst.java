package com.zalrevex.playtube;

import android.content.Context;

class MoreItemsPanelFirst extends ArtistAdapter {
  final SearchMoreFragment searchMoreFragment;
  MoreItemsPanelFirst(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onLastItemBound() {
  }
}
