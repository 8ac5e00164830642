/*
 * Shows an artist's top albums in a grid. onCreateView reads the artist name from the arguments,
 * wires the views, adapter, result callback and retry listener, then starts the Last.fm request.
 * The request's callback fills the adapter or shows the error or unavailable panel. The column
 * count follows orientation and screen size and is recomputed when the configuration changes,
 * while the toolbar scroll listener moves the shared toolbar and the page's coloured background as
 * the grid scrolls.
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

public class ArtistAlbumsFragment extends Fragment {

    ExtendedRecyclerView recyclerView;
    AlbumAdapter adapter;
    CircularProgressBar progressBar;
    LinearLayout errorContainer;
    LinearLayout unavailableContainer;
    FetchCallback callback;
    String artistName;
    private GridLayoutManager layoutManager;
    private Button retryButton;

    private int spanCountFor(Context context) {
        // Two columns in portrait, three in landscape, and one more on large screens, so a large
        // screen in landscape gets 4.
        int span = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        return ScreenUtils.isLargeScreen(context.getResources().getConfiguration()) ? span + 1 : span;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Scrolling is halted before the span count changes, and requestLayout then re-lays the
        // cells into the new columns.
        recyclerView.stopScroll();
        layoutManager.setSpanCount(spanCountFor(getActivity()));
        layoutManager.requestLayout();
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, artistName stays null and is still passed to the fetch below.
            artistName = bundle.getString(StringDecryptor.decrypt(""));
        }

        View view = inflater.inflate(R.layout.tab_item_fragment, container, false);
        recyclerView = (ExtendedRecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
        errorContainer = (LinearLayout) view.findViewById(R.id.connection_error_container);
        retryButton = (Button) view.findViewById(R.id.connection_error_button);
        unavailableContainer = (LinearLayout) view.findViewById(R.id.unavailable_container);
        // The callback writes into adapter, recyclerView and the panels, so all of them are set
        // before the fetch at the end starts.
        callback = new ArtistAlbumsResultCallback(this);
        adapter = new ArtistAlbumsAdapter(this, getActivity());

        retryButton.setOnClickListener(new AlbumsRetryListener(this));
        layoutManager = new GridLayoutManager(getActivity(), spanCountFor(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        View bkg = view.findViewById(R.id.colored_background_view);
        View toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        View toolbar = getActivity().findViewById(R.id.toolbar);
        recyclerView.addOnScrollListener(new ToolbarScrollListener(toolbarContainer, toolbar, toolbar, bkg));
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        LastfmFetcher.fetchArtistTopAlbums(artistName, callback);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending Picasso requests carrying this tag once the page's views are gone.
        Picasso.with(getActivity()).cancelTag(StringDecryptor.decrypt(""));
    }
}
