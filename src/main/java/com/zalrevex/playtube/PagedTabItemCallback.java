package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class PagedTabItemCallback implements FetchCallback {

	final PagedTabItemFragment fragment;

	PagedTabItemCallback(final PagedTabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object obj, int requestId) {
		// a page that is already in the list (it was asked for again) is not added twice
		if (requestId > 1 && requestId <= fragment.currentPage) {
			return;
		}
		if (obj != null) {
			if (((Collection) obj).size() > 0) {
				if (requestId == 1) {
					fragment.adapter.clear();
				}
				fragment.adapter.addArtists((Collection) obj);
				fragment.adapter.notifyDataSetChanged();
				fragment.currentPage = requestId;
				fragment.recyclerView.setVisibility(View.VISIBLE);
				fragment.errorContainer.setVisibility(View.INVISIBLE);

			} else if (requestId == 1) {
				fragment.unavailableContainer.setVisibility(View.VISIBLE);
			}
		} else if (requestId == 1) {
			fragment.errorContainer.setVisibility(View.VISIBLE);
		}
		fragment.progressBar.setVisibility(View.GONE);
	}

}
