package com.zalrevex.playtube;

/**
 * Callback interface for YouTube search
 */
public interface ResultCallback {

    /**
     * Called when results are available
     *
     * @param result the search results
     */
    void onResult(Object result);
}
