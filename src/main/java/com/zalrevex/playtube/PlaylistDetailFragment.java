/*
 * Shows one saved playlist's tracks in a single column, or in two columns in landscape. On
 * creation it shows the shared toolbar fully, hides the sliding tabs, turns on the up arrow and
 * sets the action bar title to the playlist name. It then builds a SongListAdapter for the
 * playlist index read from its arguments. On an orientation change it updates the span count in
 * place instead of rebuilding the view.
 */
package com.zalrevex.playtube;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaylistDetailFragment extends Fragment {
    /**
     * Index into MainActivity's saved playlists. It stays 0 when there are no arguments, and it
     * must be a valid index because the title lookup calls get on it.
     */
    private int playlistIndex;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private View toolbarContainer;
    SongListAdapter adapter;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any fling is stopped first, so the span change does not run against a scroll in
        // progress.
        recyclerView.stopScroll();

        int spans = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;

        layoutManager.setSpanCount(spans);
        layoutManager.requestLayout();

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        // Cancels any running toolbar animation and slides the toolbar back to translation 0, so
        // it is fully visible whatever offset it had before.
        toolbarContainer.clearAnimation();
        toolbarContainer.animate().translationY(0).start();
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) getActivity().findViewById(R.id.sliding_tabs);
        slidingTabLayout.setVisibility(View.GONE);

        Bundle args = getArguments();
        if (args != null) {
            playlistIndex = args.getInt(StringDecryptor.decrypt(""));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(null);
        ((AppCompatActivity) getActivity())
                .getSupportActionBar()
                .setTitle(((MainActivity) getActivity()).getSavedItems().get(playlistIndex).getName());

        View rootView = inflater.inflate(R.layout.search_more_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        // use a grid layout manager
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 1);
        }
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SongListAdapter(getActivity(), playlistIndex);

        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        return rootView;
    }
}
