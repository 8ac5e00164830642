/*
 * Acts on a choice from a song's popup menu, using the track at songMenuTrackIndex. The track can
 * be played next, added to the queue, added to a playlist through a dialog, or used to open its
 * artist's page. Handled items return true; any other item id returns false, so the menu is not
 * marked as handled.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import java.util.Objects;

class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final SearchFragment searchFragment;
  SongMenuItemClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
            Fragment fragment;
            Bundle args;

            // The index is read when the item is clicked, not when the menu opened. It must still
            // point at the same entry in tracks.
            switch (item.getItemId()) {
                case R.id.song_menu_play_next:
                    ((MainActivity) searchFragment.getActivity()).getController().queueNext(searchFragment.tracks.get(searchFragment.songMenuTrackIndex));
                    return true;
                case R.id.song_menu_add_to_queue:
                    ((MainActivity) searchFragment.getActivity()).getController().enqueue(searchFragment.tracks.get(searchFragment.songMenuTrackIndex));
                    return true;
                case R.id.song_menu_add_to_playlist: {
                    // requireNonNull throws NullPointerException at this point if the fragment has
                    // no activity.
                    AddToPlaylistDialog dialog = new AddToPlaylistDialog((MainActivity) Objects.requireNonNull(searchFragment.getActivity()), searchFragment.tracks.get(searchFragment.songMenuTrackIndex));
                    dialog.show(((MainActivity) searchFragment.getActivity()).getSupportFragmentManager(), null);
                    return true;
                }
                case R.id.song_menu_go_to_artist:
                    args = new Bundle();
                    // The artist's name is stored under a key from IntentStrings. The
                    // ArtistFragment is pushed onto the back stack, so Back returns to the
                    // results.
                    args.putString(IntentStrings.decrypt(""), searchFragment.tracks.get(searchFragment.songMenuTrackIndex).getArtist());

                    fragment = new ArtistFragment();
                    fragment.setArguments(args);

                    AppCompatActivity activity = (AppCompatActivity) searchFragment.getActivity();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
                    return true;
                default:
                    return false;
            }
        }
}
