/*
 * Closes the search results when the close button is tapped. It pops the activity's fragment back
 * stack, which undoes the most recent back-stack transaction.
 */
package com.zalrevex.playtube;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final SearchFragment searchFragment;
  CloseClickListener(SearchFragment searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onClick(View v) {
            ((AppCompatActivity) searchFragment.getActivity()).getSupportFragmentManager().popBackStack();
        }
}
