/*
 * Fragment listing the top tracks for one tag in a one- or two-column grid. It reads the tag from
 * its arguments, then builds the views, adapter and callback. It starts a single fetch, and the
 * callback puts the result into the adapter and the error, unavailable and progress views through
 * package-private fields. Image requests are cancelled by tag when the view goes away.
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

public class TabItemFragment extends Fragment {

	ExtendedRecyclerView recyclerView;
	TrackAdapter adapter;
	private GridLayoutManager layoutManager;
	CircularProgressBar progressBar;
	LinearLayout errorContainer;
	private Button retryButton;
	LinearLayout unavailableContainer;
	FetchCallback dataCallback;
	/**
	 * Tag text read from the arguments. It stays null when the fragment has no arguments and is
	 * passed to the fetch as is.
	 */
	String query;

	/**
	 * Two columns in landscape; every other orientation value gives one.
	 */
	private int getSpanCount(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Stops any scroll in progress before the column count and padding are redone.
		recyclerView.stopScroll();
		layoutManager.setSpanCount(getSpanCount(getActivity()));
		layoutManager.requestLayout();
		ScreenUtils.applyContentPadding(getActivity(), recyclerView);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Bundle bundle = getArguments();
		if (bundle != null) {
			query = bundle.getString(StringDecryptor.decrypt(""));
		}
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
		// The callback and adapter are built only after every view they touch has been looked up.
		dataCallback = new TabItemCallback(this);
		adapter = new TabItemAdapter(this, getActivity());
		retryButton.setOnClickListener(new TabItemRetryClickListener(this));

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
		// A single request; unlike the paged grid, nothing asks for more when the end of the list
		// is reached.
		LastfmFetcher.fetchTagTopTracks(query, dataCallback);
		return rootView;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Picasso.with(getActivity()).cancelTag(
				IntentStrings.decrypt(""));
	}

}
