/*
 * Shows a grid of tags and starts a top-tags fetch each time its view is created. The
 * ResultsCallback for that fetch fills the adapter and switches the progress, error and
 * unavailable views through the package-private fields here. The column count and side padding
 * follow orientation and screen size. They are recomputed when the configuration changes.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class TabFragment extends Fragment {
    /**
     * These package-private fields are read by ResultsCallback and assigned only in onCreateView,
     * so they are null before the view exists.
     */
    TagListAdapter adapter;
    ExtendedRecyclerView recyclerView;
    CircularProgressBar progressBar;
    LinearLayout connectionErrorContainer;
    private Button retryButton;
    LinearLayout unavailableContainer;
    private GridLayoutManager layoutManager;
    FetchCallback listener;

    /**
     * Two columns in portrait or an undefined orientation, three in landscape, and one more on
     * large screens; a large screen in landscape gives four.
     */
    private int computeSpanCount(Context context) {
        int spanCount = 2;
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 3;
        }
        if (ScreenUtils.isLargeScreen(configuration)) {
            spanCount += 1;
        }
        return spanCount;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Any scroll in progress is halted before the span count changes and the grid is laid out
        // again.
        recyclerView.stopScroll();
        layoutManager.setSpanCount(computeSpanCount(getActivity()));
        layoutManager.requestLayout();
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_item_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setBackgroundResource(R.color.primary_dark_color);
        progressBar = view.findViewById(R.id.progress_bar);
        connectionErrorContainer = view.findViewById(R.id.connection_error_container);
        retryButton = view.findViewById(R.id.connection_error_button);
        unavailableContainer = view.findViewById(R.id.unavailable_container);

        // The callback is created before the fetch below, because the fetch reports back into
        // these view fields.
        listener = new ResultsCallback(this);
        adapter = new TagListAdapter(getActivity());

        retryButton.setOnClickListener(new TagsRetryClickListener(this));
        // The starting span count uses the same rule as a configuration change, so the two paths
        // agree.
        layoutManager = new GridLayoutManager(getActivity(), computeSpanCount(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        View coloredBgView = view.findViewById(R.id.colored_background_view);
        // The toolbar views are looked up in the activity, not in this fragment's layout, so the
        // activity must already have them when this runs.
        View offsetView = getActivity().findViewById(R.id.toolbar_container);
        View fadeView = getActivity().findViewById(R.id.toolbar);
        recyclerView.addOnScrollListener(new ToolbarScrollListener(offsetView, fadeView, fadeView, coloredBgView));
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
        // Each time the view is created a new adapter is made and another fetch starts.
        LastfmFetcher.fetchTopTags(listener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
