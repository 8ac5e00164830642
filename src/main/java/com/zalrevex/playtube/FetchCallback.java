/*
 * Receives a fetch task's result when it completes, together with the page the result was
 * requested for.
 */
package com.zalrevex.playtube;

public interface FetchCallback {
    void onResult(Object result, int page);
}
