/*
 * Receives each page of top tracks and updates SongsFragment's adapter, page counter and status
 * views.
 */
package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class SongsLoadCallback implements FetchCallback{
    final SongsFragment fragment;

    SongsLoadCallback(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result, int page) {
        // a page that is already in the list (it was asked for again) is not added twice
        if (page > 1 && page <= fragment.currentPage) {
            return;
        }
        if (result != null) {
            if (((Collection)result).size() > 0) {
                // Page 1 replaces the list, so a reload starts fresh.
                if (page == 1)
                    fragment.adapter.clear();

                fragment.adapter.addTracks((Collection)result);
                fragment.adapter.notifyDataSetChanged();
                fragment.currentPage = page;
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.connectionErrorContainer.setVisibility(View.INVISIBLE);
            } else if (page == 1) {
                fragment.unavailableContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // A null result means no data came back. Only a missing first page shows the error
            // view with its retry button.
            if (page == 1) {
                fragment.connectionErrorContainer.setVisibility(View.VISIBLE);
            }
        }

        // The spinner is hidden for every page that passes the duplicate check, whatever the
        // outcome.
        fragment.progressBar.setVisibility(View.GONE);
    }
}
