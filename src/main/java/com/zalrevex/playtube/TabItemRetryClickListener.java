/*
 * Retries a tag's tracks tab: shows the progress bar and re-requests the top tracks for the
 * fragment's query, with the reply going to its dataCallback.
 */
package com.zalrevex.playtube;

import android.view.View;

class TabItemRetryClickListener implements View.OnClickListener {

	final TabItemFragment fragment;

	TabItemRetryClickListener(final TabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		LastfmFetcher.fetchTagTopTracks(fragment.query, fragment.dataCallback);
	}

}
