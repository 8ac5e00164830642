/*
 * Plays a tapped song on its own through the activity's controller. The track is found by the
 * row's view id, which is its index in the fragment's track list.
 */
package com.zalrevex.playtube;

import android.view.View;

class TrackClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  TrackClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            ((MainActivity) searchFragment.getActivity()).getController().playSingle(searchFragment.tracks.get(v.getId()));
        }
}
