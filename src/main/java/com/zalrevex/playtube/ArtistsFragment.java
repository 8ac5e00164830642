/*
 * Shows the top artists for one tag in a grid. onCreateView reads the tag from the arguments,
 * wires the views, adapter, retry listener and scroll listener, then starts
 * LastfmFetcher.fetchTagTopArtists with an ArtistsResultCallback. That callback and
 * ArtistsRetryClickListener reach back into the package-private fields (adapter, recyclerView,
 * progressBar, the two containers, resultCallback, query) to fill the grid or toggle the error and
 * empty views. The column count follows orientation and screen size, and it is recomputed when the
 * configuration changes.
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

public class ArtistsFragment extends Fragment {
    ArtistAdapter adapter;
    ExtendedRecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    CircularProgressBar progressBar;
    LinearLayout errorContainer;
    private Button retryButton;
    LinearLayout unavailableContainer;
    FetchCallback resultCallback;
    /**
     * Has no initializer, so it stays null when the fragment has no arguments; the albums tab
     * starts from an empty string instead.
     */
    String query;

    /**
     * Two columns in portrait, three in landscape, plus one on a large screen: landscape on a
     * large screen gives 3 + 1 = 4.
     */
    private int columnCount(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int cols = 2;
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            cols = 3;
        }
        if (ScreenUtils.isLargeScreen(configuration)) {
            cols++;
        }
        return cols;
    }

    /**
     * Halts any running scroll before the span count changes, then relays out the grid and
     * reapplies content padding for the new screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        recyclerView.stopScroll();
        layoutManager.setSpanCount(columnCount(getActivity()));
        layoutManager.requestLayout();

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle argBundle = this.getArguments();
        if (argBundle != null) {
            // Uses the same StringDecryptor key expression that TagPagerAdapter uses to store the
            // tag name.
            query = argBundle.getString(StringDecryptor.decrypt(""));

        }

        View view = inflater.inflate(R.layout.tab_item_fragment, container, false);
        recyclerView = (ExtendedRecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
        errorContainer = (LinearLayout) view.findViewById(R.id.connection_error_container);
        retryButton = (Button) view.findViewById(R.id.connection_error_button);
        unavailableContainer = (LinearLayout) view.findViewById(R.id.unavailable_container);

        // Created before the fetch at the end of this method, because the callback writes into the
        // adapter and these views.
        resultCallback = new ArtistsResultCallback(this);

        adapter = new ArtistsAdapter(this, getActivity());
        retryButton.setOnClickListener(new ArtistsRetryClickListener(this));

        layoutManager = new GridLayoutManager(getActivity(), columnCount(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Declares that item changes never resize the RecyclerView itself, so updates need no full
        // relayout of the list.
        recyclerView.setHasFixedSize(true);

        View colorBackground = view.findViewById(R.id.colored_background_view);
        View toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        View toolbar = getActivity().findViewById(R.id.toolbar);

        // Scrolling the grid drives ToolbarScrollListener with the activity's toolbar container,
        // the toolbar passed twice, and this fragment's colored background.
        recyclerView.addOnScrollListener(new ToolbarScrollListener(toolbarContainer, toolbar, toolbar, colorBackground));
        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        // Runs last, once every field the callback touches is assigned; the result comes back
        // through resultCallback.
        LastfmFetcher.fetchTagTopArtists(query, resultCallback);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels Picasso requests tagged with the StringDecryptor key, so image loads do not
        // continue after the view is gone.
        Picasso.with(getActivity()).cancelTag(StringDecryptor.decrypt(""));
    }
}
