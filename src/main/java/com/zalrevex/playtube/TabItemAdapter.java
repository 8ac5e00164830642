/*
 * Track adapter for TabItemFragment. Its loadMore is empty, so reaching the end of the list
 * fetches nothing more.
 */
package com.zalrevex.playtube;

import android.content.Context;

class TabItemAdapter extends TrackAdapter {

	final TabItemFragment fragment;

	TabItemAdapter(final TabItemFragment fragment, final Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected void loadMore() {
	}

}
