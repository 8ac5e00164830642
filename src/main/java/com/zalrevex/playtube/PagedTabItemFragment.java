/*
 * Fragment showing top artists in a grid that fills in pages. Its callback, adapter and retry
 * listener share its views and paging state through package-private fields. The adapter asks for
 * the next page when its last item is bound. The callback fills the adapter and toggles the error,
 * unavailable and progress views. Retry restarts at page 1.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class PagedTabItemFragment extends Fragment {

	FetchCallback callback;
	ExtendedRecyclerView recyclerView;
	ArtistAdapter adapter;
	private GridLayoutManager layoutManager;
	CircularProgressBar progressBar;
	LinearLayout errorContainer;
	private Button retryButton;
	LinearLayout unavailableContainer;
	/**
	 * Last page applied to the list, where 0 means none yet. The callback skips any page at or
	 * below it except page 1.
	 */
	int currentPage = 0;
	/**
	 * Upper bound on the pages the adapter will request.
	 */
	final int maxPage = 10;

	/**
	 * Two columns in portrait and three in landscape, plus one on a large screen. For example,
	 * landscape on a large screen gives 4.
	 */
	private int getSpanCount(Context context) {
		int spans = 2;
		Configuration conf = context.getResources().getConfiguration();
		if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			spans = 3;
		}
		if (ScreenUtils.isLargeScreen(conf)) {
			spans++;
		}
		return spans;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Halts any scroll in progress before the column count and padding are redone for the new
		// configuration.
		recyclerView.stopScroll();
		layoutManager.setSpanCount(getSpanCount(getActivity()));
		layoutManager.requestLayout();
		ScreenUtils.applyContentPadding(getActivity(), recyclerView);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.tab_item_fragment, container,
				false);
		recyclerView = (ExtendedRecyclerView) rootView
				.findViewById(R.id.recyclerview);
		progressBar = (CircularProgressBar) rootView
				.findViewById(R.id.progress_bar);
		errorContainer = (LinearLayout) rootView
				.findViewById(R.id.connection_error_container);
		retryButton = (Button) rootView
				.findViewById(R.id.connection_error_button);
		unavailableContainer = (LinearLayout) rootView
				.findViewById(R.id.unavailable_container);
		// The callback and adapter hold this fragment and read its fields, so every view is looked
		// up before they are built and before the first fetch.
		callback = new PagedTabItemCallback(this);
		adapter = new PagedTabItemAdapter(this, getActivity());
		retryButton.setOnClickListener(new PagedRetryClickListener(this));

		layoutManager = new GridLayoutManager(getActivity(),
				getSpanCount(getActivity()));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		View backgroundView = rootView.findViewById(R.id.colored_background_view);
		View toolbarContainer = getActivity().findViewById(
				R.id.toolbar_container);
		View toolbar = getActivity().findViewById(R.id.toolbar);
		recyclerView.addOnScrollListener(new ToolbarScrollListener(
				toolbarContainer, toolbar, toolbar, backgroundView));

		ScreenUtils.applyContentPadding(getActivity(), recyclerView);
		LastfmFetcher.fetchTopArtists(1, callback);
		return rootView;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels pending Picasso image requests carrying this tag once the views are gone.
		Picasso.with(getActivity()).cancelTag(
				StringDecryptor.decrypt(""));
	}
}
