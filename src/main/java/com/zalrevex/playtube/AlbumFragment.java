/*
 * Shows one album's page: the album's tracks in a grid, drawn over its cover art. onCreateView
 * reads the artist, album and cover URL from the arguments and restyles the action bar. It looks
 * up the views, creates the track adapter, loads the cover with Picasso and asks LastfmFetcher for
 * the album's info. The reply goes to an AlbumDetailCallback built on this fragment, and the retry
 * button gets an AlbumRetryClickListener built the same way. After a rotation, the column count,
 * the list padding and the background margins are worked out again from the same orientation and
 * screen-size rules.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * <p>
 *  The fragment responsible for handling an album's detail page.
 * </p>
 *  Inflates the interface layout, pulls the data,
 *  adds callbacks to the UI elements.
 */
public class AlbumFragment extends Fragment {
    ImageView coverArt;
    ExtendedRecyclerView recyclerView;
    CircularProgressBar progressBar;
    LinearLayout connectionErrorContainer;
    private Button connectionErrorButton;
    LinearLayout unavailableContainer;
    View backgroundContainer;

    private GridLayoutManager layoutManager;
    private View toolbarContainer;

    /**
     * These two names and coverUrl are set only from the arguments. Without arguments they stay
     * null, and null is then passed to the action bar, the adapter and the fetch.
     */
    String artistName;
    String albumName;
    private String coverUrl;

    AlbumTracksAdapter trackAdapter;
    FetchCallback albumCallback;

    /**
     *  Determines the number of columns in case
     *  of layout changes.
     */
    private int getSpanCount(Context context) {
        // Landscape gives two track columns. Any other orientation value gives one.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     *  Changes the amount of padding in case of layout changes.
     */
    private void applyPadding(Context context, View recyclerView) {
        Configuration config = context.getResources().getConfiguration();

        // Portrait pads only the top, by 310dp, to leave room for the cover art. Otherwise the top
        // is padded by 200dp, and each side by 128dp on large screens or 48dp elsewhere. For
        // example, a phone in landscape gets 48dp at the sides.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setPadding(0, ScreenUtils.dpToPx(context, 310), 0, 0);

        } else if (ScreenUtils.isLargeScreen(config)) {
            int padding = ScreenUtils.dpToPx(context, 128);
            recyclerView.setPadding(padding, ScreenUtils.dpToPx(context, 200), padding, 0);

        } else {
            int padding = ScreenUtils.dpToPx(context, 48);
            recyclerView.setPadding(padding, ScreenUtils.dpToPx(context, 200), padding, 0);
        }
    }

    /**
     *  Changes the margins in case
     *  of layout changes.
     */
    private void applyMargins(Context context, View backgroundContainer) {
        // The cast requires the background to sit directly in a FrameLayout. Its existing params
        // object is changed in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backgroundContainer.getLayoutParams();

        Configuration config = context.getResources().getConfiguration();

        // The margins use the same dp values as applyPadding for each case, so the background
        // panel lines up with the padded list.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.topMargin = ScreenUtils.dpToPx(context, 310);

        } else if (ScreenUtils.isLargeScreen(config)) {
            params.leftMargin = ScreenUtils.dpToPx(context, 128);
            params.rightMargin = params.leftMargin;
            params.topMargin = ScreenUtils.dpToPx(context, 200);

        } else {
            params.leftMargin = ScreenUtils.dpToPx(context, 48);
            params.rightMargin = params.leftMargin;
            params.topMargin = ScreenUtils.dpToPx(context, 200);
        }
    }

    /**
     *  If the orientation changes, handles
     *  the changes in layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The activity handles the rotation itself, so the fragment keeps its views. This method
        // adjusts them to the new layout.
        super.onConfigurationChanged(newConfig);

        // stops scrolling
        recyclerView.stopScroll();

        // resets grid with new span count
        layoutManager.setSpanCount(getSpanCount(getActivity()));
        // Asks for a new layout pass so that the changed span count is used.
        layoutManager.requestLayout();

        // Runs the same two helpers as onCreateView, this time with the new configuration, so the
        // list and background stay aligned.
        applyPadding(getActivity(), recyclerView);
        applyMargins(getActivity(), backgroundContainer);
    }

    /**
     *  Pulls all data into views reacting to user input.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // retrieves album name, artist name, cover url
        Bundle args = getArguments();
        // Missing arguments leave all three fields unchanged.
        if (args != null) {
            artistName = args.getString(StringDecryptor.decrypt(""));
            albumName = args.getString(StringDecryptor.decrypt(""));
            coverUrl = args.getString(StringDecryptor.decrypt(""));
        }

        // sets the toolbar
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(albumName);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(artistName);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // inflates the layout
        View view = inflater.inflate(R.layout.album_fragment, container, false);

        // makes toolbar static, hides tabs
        toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        // Stops any running toolbar animation and slides the toolbar back to its resting position,
        // so it shows fully when the page opens.
        toolbarContainer.clearAnimation();
        toolbarContainer.animate().translationY(0).start();
        SlidingTabLayout tabs = (SlidingTabLayout) getActivity().findViewById(R.id.sliding_tabs);
        // GONE removes the tab strip from the layout rather than just hiding it.
        tabs.setVisibility(View.GONE);

        // initializes views
        coverArt = (ImageView) view.findViewById(R.id.album_cover_art);
        // The layout must contain every one of these ids. A missing view only fails later, when it
        // is used.
        recyclerView = (ExtendedRecyclerView) view.findViewById(R.id.recyclerview);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
        connectionErrorContainer = (LinearLayout) view.findViewById(R.id.connection_error_container);
        connectionErrorButton = (Button) view.findViewById(R.id.connection_error_button);
        unavailableContainer = (LinearLayout) view.findViewById(R.id.unavailable_container);
        backgroundContainer = view.findViewById(R.id.background_container);

        // creates an adapter to hold tracks
        trackAdapter = new AlbumTracksAdapter(getActivity(), artistName, albumName);

        // initializes callback for track fetching
        albumCallback = new AlbumDetailCallback(this);

        // adds callback to retry button
        connectionErrorButton.setOnClickListener(new AlbumRetryClickListener(this));

        // sets the layout for recyclerview
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount(getActivity()));
        // The layout manager is kept in a field so that onConfigurationChanged can change its span
        // count.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(trackAdapter);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        recyclerView.setHasFixedSize(true);

        // adds listener to recyclerview scrolling
        final View toolbar = getActivity().findViewById(R.id.toolbar);
        // The listener is given the toolbar container, the toolbar view twice and the cover art.
        recyclerView.addOnScrollListener(new ToolbarScrollListener(toolbarContainer, toolbar, toolbar, coverArt));

        // Padding and margins are set here for the orientation at creation time, and
        // onConfigurationChanged sets them again after later rotations.
        applyPadding(getActivity(), recyclerView);
        applyMargins(getActivity(), backgroundContainer);

        // loads cover art
        Picasso.with(getActivity()).load(coverUrl).into(coverArt);

        // starts fetching list of tracks
        LastfmFetcher.fetchAlbumInfo(artistName, albumName, albumCallback);

        return view;
    }
}
