/*
 * Opens an artist's page when an artist tile in the search results is tapped. The artist's name
 * goes to a new ArtistFragment, which replaces the main container and is added to the back stack.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

class ArtistClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  ArtistClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            Bundle args = new Bundle();
            // The tile's view id is the artist's index in searchFragment.artists, as set in
            // showArtists.
            args.putString(StringDecryptor.decrypt(""), searchFragment.artists.get(v.getId()).getName());

            Fragment fragment = new ArtistFragment();
            fragment.setArguments(args);

            ((AppCompatActivity) searchFragment.getActivity()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment).addToBackStack(null).commit();
        }
}
