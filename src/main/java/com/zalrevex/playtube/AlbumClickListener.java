/*
 * Opens an album's detail page when an album tile in the search results is tapped. The new
 * AlbumFragment receives the album's artist, name and extra-large cover URL as arguments. It
 * replaces the main container, and the previous screen stays on the back stack.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import de.umass.lastfm.ImageSize;

class AlbumClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  AlbumClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            Bundle args = new Bundle();
            // The tapped view's id is the album's index in searchFragment.albums, which showAlbums
            // sets when it builds the tile.
            args.putString(StringDecryptor.decrypt(""), searchFragment.albums.get(v.getId()).getArtist());
            args.putString(StringDecryptor.decrypt(""), searchFragment.albums.get(v.getId()).getName());
            args.putString(StringDecryptor.decrypt(""), searchFragment.albums.get(v.getId()).getImageURL(ImageSize.EXTRALARGE));

            Fragment fragment = new AlbumFragment();
            fragment.setArguments(args);

            ((AppCompatActivity) searchFragment.getActivity()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment).addToBackStack(null).commit();
        }
}
