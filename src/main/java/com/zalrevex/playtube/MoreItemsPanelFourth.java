package com.zalrevex.playtube;

import android.content.Context;

class MoreItemsPanelFourth extends ArtistAdapter {
  final SearchMoreFragment searchMoreFragment;
  MoreItemsPanelFourth(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void onLastItemBound() {
  }
}
