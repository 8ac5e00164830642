/*
 * Applies each fetched artist page to the paged fragment. Page 1 replaces the list, and later
 * pages append and advance currentPage. An empty or null result only shows a message when it is
 * page 1.
 */
package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class PagedTabItemCallback implements FetchCallback {

	final PagedTabItemFragment fragment;

	PagedTabItemCallback(final PagedTabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object obj, int page) {
		// a page that is already in the list (it was asked for again) is not added twice
		if (page > 1 && page <= fragment.currentPage) {
			// For example, with currentPage 4, a second answer for page 4 ends here.
			return;
		}
		if (obj != null) {
			if (((Collection) obj).size() > 0) {
				if (page == 1) {
					// Page 1 clears the list first, so a retry does not stack a second copy of the
					// artists.
					fragment.adapter.clear();
				}
				fragment.adapter.addArtists((Collection) obj);
				fragment.adapter.notifyDataSetChanged();
				fragment.currentPage = page;
				fragment.recyclerView.setVisibility(View.VISIBLE);
				fragment.errorContainer.setVisibility(View.INVISIBLE);

			} else if (page == 1) {
				fragment.unavailableContainer.setVisibility(View.VISIBLE);
			}
		} else if (page == 1) {
			fragment.errorContainer.setVisibility(View.VISIBLE);
		}
		// The spinner is hidden on every path that gets past the duplicate check.
		fragment.progressBar.setVisibility(View.GONE);
	}

}
