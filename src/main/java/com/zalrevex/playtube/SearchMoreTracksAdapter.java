/*
 * TrackAdapter tied to a SearchMoreFragment whose loadMore hook is empty, so no further results
 * are requested.
 */
package com.zalrevex.playtube;

import android.content.Context;

class SearchMoreTracksAdapter extends TrackAdapter {
  final SearchMoreFragment searchMoreFragment;
  SearchMoreTracksAdapter(SearchMoreFragment searchMoreFragment, Context context) {
    super(context);
    this.searchMoreFragment = searchMoreFragment;
  }

  @Override
  protected void loadMore() {
  }
}
