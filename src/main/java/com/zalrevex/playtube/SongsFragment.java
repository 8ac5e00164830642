/*
 * Shows top tracks from LastfmFetcher in a grid that loads further pages. onCreateView connects
 * the views, a SongsLoadCallback and a SongsPagingAdapter to this fragment's package-visible
 * fields, then asks for page 1. The callback fills the adapter and sets currentPage, and the
 * adapter's loadMore requests the next page until maxPages is reached. Grid span and content
 * padding are recomputed on configuration changes.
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

public class SongsFragment
        extends Fragment {

    ExtendedRecyclerView recyclerView;
    CircularProgressBar progressBar;

    LinearLayout connectionErrorContainer;
    private Button retryButton;
    LinearLayout unavailableContainer;

    /**
     * Shared with SongsPagingAdapter, so later pages report back to the same callback.
     */
    FetchCallback loadCallback;

    TrackAdapter adapter;

    /**
     * Last page added to the adapter, and 0 until page 1 arrives. SongsLoadCallback writes it and
     * SongsPagingAdapter reads it to choose the next page.
     */
    int currentPage = 0;

    /**
     * With currentPage at 10, loadMore stops requesting pages.
     */
    final int maxPages = 10;

    private GridLayoutManager layoutManager;

    /**
     * Two columns in landscape, and one for any other orientation.
     */
    private int getSpanCount(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return (orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recyclerView.stopScroll();
        // Relies on onCreateView having already set layoutManager and recyclerView.
        layoutManager.setSpanCount(getSpanCount(getActivity()));
        layoutManager.requestLayout();
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.tab_item_fragment, container, false);
        recyclerView = (ExtendedRecyclerView) v.findViewById(R.id.recyclerview);
        progressBar = (CircularProgressBar) v.findViewById(R.id.progress_bar);

        connectionErrorContainer = (LinearLayout) v.findViewById(R.id.connection_error_container);
        retryButton = (Button) v.findViewById(R.id.connection_error_button);

        unavailableContainer = (LinearLayout) v.findViewById(R.id.unavailable_container);

        // The callback and adapter must exist before the fetch below, because the callback writes
        // into adapter and currentPage.
        loadCallback = new SongsLoadCallback(this);

        adapter = new SongsPagingAdapter(this, getActivity());

        retryButton.setOnClickListener(new SongsRetryClickListener(this));

        layoutManager = new GridLayoutManager(getActivity(), getSpanCount(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        View titleView = v.findViewById(R.id.colored_background_view);

        // These views come from the activity, so the hosting activity's layout must contain
        // toolbar_container and toolbar.
        View containerView = getActivity().findViewById(R.id.toolbar_container);
        View toolbarBackground = getActivity().findViewById(R.id.toolbar);

        ToolbarScrollListener listener = new ToolbarScrollListener(containerView, toolbarBackground, toolbarBackground, titleView);
        recyclerView.addOnScrollListener(listener);

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        // Page 1 is requested last, after every field the callback touches has been set.
        LastfmFetcher.fetchTopTracks(1, loadCallback);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels Picasso requests carrying this tag once the fragment's views are gone.
        Picasso.with(getActivity())
                .cancelTag(StringDecryptor.decrypt(""));
    }
}
