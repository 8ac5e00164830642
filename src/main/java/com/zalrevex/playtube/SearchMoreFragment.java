/*
 * A full-page grid for one category of cached search results, chosen by the integer in its
 * arguments: 1 artists, 2 albums, 3 tracks, anything else an empty adapter. It sets the action bar
 * title for the category, fills the adapter from LastFmCache, and sizes the grid from orientation,
 * screen size and category. onCreateView and onConfigurationChanged repeat the same span rule, so
 * a change to one must be copied to the other.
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

public class SearchMoreFragment extends Fragment {
    /**
     * Stays 0 when there are no arguments, which selects SearchMoreEmptyAdapter.
     */
    private int category;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        recyclerView.stopScroll();

        // Portrait starts at 2 columns and tracks get 1. In landscape, tracks get 2 and the others
        // 3, plus 1 on a large screen.
        int spans = 2;

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: tracks in landscape on a large screen give 2 + 1 = 3, and artists give 3 +
            // 1 = 4.
            spans = category == 3 ? 2 : 3;
            if (ScreenUtils.isLargeScreen(newConfig)) {
                spans += 1;
            }
        } else if (category == 3) {
            spans = 1;
        }

        layoutManager.setSpanCount(spans);
        layoutManager.requestLayout();

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            category = args.getInt(StringDecryptor.decrypt(""));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(null);

        View rootView = inflater.inflate(R.layout.search_more_fragment, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);

        int spans = 2;

        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            spans = category == 3 ? 2 : 3;
            if (ScreenUtils.isLargeScreen(getResources().getConfiguration())) {
                spans += 1;
            }
        } else if (category == 3) {
            spans = 1;
        }

        layoutManager = new GridLayoutManager(getActivity(), spans);
        recyclerView.setLayoutManager(layoutManager);

        // The casts below require each SearchMore adapter to be an ArtistAdapter, AlbumAdapter or
        // TrackAdapter to match its case; otherwise they throw ClassCastException.
        RecyclerView.Adapter adapter = null;
        switch (category) {
            case 1:
                adapter = new SearchMoreArtistsAdapter(this, getActivity());
                ((ArtistAdapter) adapter).addArtists(LastFmCache.getArtists());
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_activity_artists);
                break;
            case 2:
                adapter = new SearchMoreAlbumsAdapter(this, getActivity());
                ((AlbumAdapter) adapter).addAlbums(LastFmCache.getAlbums());
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_activity_albums);
                break;
            case 3:
                adapter = new SearchMoreTracksAdapter(this, getActivity());
                ((TrackAdapter) adapter).addTracks(LastFmCache.getTracks());
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.search_activity_songs);
                break;
            default:
                // The default case sets no title, so the action bar keeps its previous one.
                adapter = new SearchMoreEmptyAdapter(this, getActivity());
                break;
        }

        recyclerView.setAdapter(adapter);

        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself.
        recyclerView.setHasFixedSize(true);

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        return rootView;
    }
}
