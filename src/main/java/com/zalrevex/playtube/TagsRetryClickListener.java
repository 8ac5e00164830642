/*
 * Retries the tags tab: shows its progress bar and requests the top tags again, with the result
 * going to the fragment's listener.
 */
package com.zalrevex.playtube;

import android.view.View;

class TagsRetryClickListener implements View.OnClickListener {
    final TabFragment fragment;

    TagsRetryClickListener(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        LastfmFetcher.fetchTopTags(this.fragment.listener);
    }
}
