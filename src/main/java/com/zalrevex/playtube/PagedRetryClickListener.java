/*
 * Retry button handler for the paged artist grid: it shows the spinner again and asks for page 1
 * anew, using the fragment's shared callback.
 */
package com.zalrevex.playtube;

import android.view.View;

class PagedRetryClickListener implements View.OnClickListener {

	final PagedTabItemFragment fragment;

	PagedRetryClickListener(final PagedTabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		LastfmFetcher.fetchTopArtists(1, fragment.callback);
	}

}
