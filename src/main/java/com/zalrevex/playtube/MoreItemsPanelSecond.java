package com.zalrevex.playtube;

import android.content.Context;

class MoreItemsPanelSecond extends AlbumAdapter {
  final SearchMoreFragment searchMoreFragment;
  MoreItemsPanelSecond(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onAllItemsBound() {
  }
}
