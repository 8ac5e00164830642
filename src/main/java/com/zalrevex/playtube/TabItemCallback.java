/*
 * Applies the single tag-track fetch to TabItemFragment. A non-empty result is appended and the
 * list shown, an empty one shows the unavailable view, and a null one shows the error view.
 */
package com.zalrevex.playtube;

import android.view.View;

import java.util.Collection;

class TabItemCallback implements FetchCallback {

	final TabItemFragment fragment;

	TabItemCallback(final TabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object obj, int page) {
		if (obj != null) {
			if (((Collection) obj).size() > 0) {
				fragment.adapter.addTracks((Collection) obj);
				fragment.adapter.notifyDataSetChanged();
				fragment.recyclerView.setVisibility(View.VISIBLE);
				fragment.errorContainer.setVisibility(View.INVISIBLE);

			} else {
				fragment.unavailableContainer.setVisibility(View.VISIBLE);
			}
		} else {
			fragment.errorContainer.setVisibility(View.VISIBLE);
		}
		// The spinner is hidden in each case.
		fragment.progressBar.setVisibility(View.GONE);
	}

}
