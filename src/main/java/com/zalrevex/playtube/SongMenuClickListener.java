/*
 * Opens a song row's popup menu. It records which track the row holds and then shows song_menu
 * next to the tapped icon, sending choices to the fragment's shared songMenuListener.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class SongMenuClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  SongMenuClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            // The icon's parent is the row view, whose id showSongs set to the track's index.
            searchFragment.songMenuTrackIndex = ((View) v.getParent()).getId();

            PopupMenu popupMenu = new PopupMenu(searchFragment.getActivity(), v);
            popupMenu.setOnMenuItemClickListener(searchFragment.songMenuListener);
            popupMenu.inflate(R.menu.song_menu);
            popupMenu.show();
        }
}
