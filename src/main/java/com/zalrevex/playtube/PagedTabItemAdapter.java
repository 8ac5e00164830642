/*
 * Artist adapter that drives paging. When its last item is bound, it asks for the page after the
 * fragment's currentPage, until maxPage is reached.
 */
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
		// With maxPage 10 and currentPage 10, the test 11 <= 10 fails, so no more fetches go out.
		if (fragment.currentPage + 1 <= fragment.maxPage) {
			LastfmFetcher.fetchTopArtists(fragment.currentPage + 1,
					fragment.callback);
		}
	}

}
