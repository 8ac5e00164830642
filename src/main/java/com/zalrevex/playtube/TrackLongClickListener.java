/*
 * Adds a long-pressed song to the play queue through the activity's controller. The track is found
 * by the row's view id.
 */
package com.zalrevex.playtube;

import android.view.View;

class TrackLongClickListener implements View.OnLongClickListener {
  final SearchFragment searchFragment;
  TrackLongClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public boolean onLongClick(View v) {
            ((MainActivity) searchFragment.getActivity()).getController().enqueue(searchFragment.tracks.get(v.getId()));
            // Returning true consumes the long press, so Android does not also deliver a click.
            return true;
        }
}
