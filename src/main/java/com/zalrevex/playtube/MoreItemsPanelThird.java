package com.zalrevex.playtube;

import android.content.Context;

class MoreItemsPanelThird extends TrackAdapter {
  final SearchMoreFragment searchMoreFragment;
  MoreItemsPanelThird(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void loadMore() {
  }
}
