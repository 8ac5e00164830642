/*
 * Runs YouTubeSearcher.searchVideos on a background thread and passes the resulting list to the
 * callback on the main thread in onPostExecute.
 */
package com.zalrevex.playtube;

import android.os.AsyncTask;

import com.google.api.services.youtube.model.SearchResult;

import java.util.List;

/**
 * Asynchronous YouTube search task
 */
class SearchTask extends AsyncTask<Void, Void, List<SearchResult>> {

    private String query;
    private ResultCallback listener;

    SearchTask(String query, ResultCallback listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    protected List<SearchResult> doInBackground(Void... params) {
        return YouTubeSearcher.searchVideos(query);
    }

    @Override
    protected void onPostExecute(List<SearchResult> searchResults) {
        // The list is passed unchanged as an Object, so the callback has to cast it back to
        // List<SearchResult>.
        listener.onResult(searchResults);
    }
}
