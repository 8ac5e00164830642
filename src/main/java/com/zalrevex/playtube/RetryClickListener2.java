package com.zalrevex.playtube;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

	final TabItemFragment fragment;

	RetryClickListener2(final TabItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		LastfmFetcher.fetchTagTopTracks(fragment.query, fragment.dataCallback);
	}

}
