/*
 * Opens the full album list for the current search when the albums "more" button is tapped. A new
 * SearchMoreFragment replaces the main container and is added to the back stack.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

class AlbumsMoreClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  AlbumsMoreClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            Bundle args = new Bundle();
            // The matching listeners for artists and songs pass 1 and 3. This listener passes 2,
            // read under a key from IntentStrings.
            args.putInt(IntentStrings.decrypt(""), 2);

            Fragment fragment = new SearchMoreFragment();
            fragment.setArguments(args);

            ((AppCompatActivity) searchFragment.getActivity()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment).addToBackStack(null).commit();
        }
}
