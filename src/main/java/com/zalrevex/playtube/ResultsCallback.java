/*
 * Updates a TabFragment's views from a fetch result. A null result shows the connection error, a
 * non-empty collection is added to the adapter and shown, and an empty one shows the unavailable
 * view. The progress bar is hidden in every case.
 */
package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class ResultsCallback implements FetchCallback {
    final TabFragment fragment;

    ResultsCallback(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result, int page) {
        if (result == null) {
            this.fragment.connectionErrorContainer.setVisibility(View.VISIBLE);
        } else if (((Collection) result).size() > 0) {
            this.fragment.adapter.addTags((Collection) result);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            this.fragment.connectionErrorContainer.setVisibility(View.INVISIBLE);
        } else {
            this.fragment.unavailableContainer.setVisibility(View.VISIBLE);
        }
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
