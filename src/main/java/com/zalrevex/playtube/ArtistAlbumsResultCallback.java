/*
 * Routes the artist-top-albums reply to ArtistAlbumsFragment's views, ignoring the page number,
 * and always hides the progress bar at the end.
 */
package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class ArtistAlbumsResultCallback implements FetchCallback {

    final ArtistAlbumsFragment fragment;

    ArtistAlbumsResultCallback(ArtistAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result, int page) {
        // A null result means the request failed and shows the error panel; an empty collection
        // shows the unavailable panel; otherwise the albums are appended and the grid is shown.
        if (result != null) {
            if (((Collection) result).size() > 0) {
                fragment.adapter.addAlbums((Collection) result);
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.errorContainer.setVisibility(View.INVISIBLE);
            } else {
                fragment.unavailableContainer.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.errorContainer.setVisibility(View.VISIBLE);
        }

        fragment.progressBar.setVisibility(View.GONE);
    }
}
