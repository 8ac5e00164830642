package com.zalrevex.playtube;

import android.content.Context;

class PagedTabItemAdapter extends ArtistAdapter {

	final PagedTabItemFragment fragment;

	PagedTabItemAdapter(final PagedTabItemFragment fragment,
			final Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void onLastItemBound() {
		// at most 10 pages are requested
		if (fragment.currentPage + 1 <= 10) {
			LastfmFetcher.fetchTopArtists(fragment.currentPage + 1,
					fragment.callback);
		}
	}

}
