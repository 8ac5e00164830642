/*
 * Shows the results of one search in three sections: artists, albums and songs. Each section is a
 * grid of at most four tiles, plus a "more" button when there are over four results. onCreateView
 * reads the query, looks up the views and creates the listener and callback objects, each holding
 * a reference back to this fragment. It then starts three LastfmFetcher requests: tag lookups when
 * the query starts with a decrypted prefix, plain searches otherwise. SearchTracksCallback adds
 * the tracks it receives and calls showSongs. The three loaded flags mark sections that came back
 * empty.
 */
package com.zalrevex.playtube;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.umass.lastfm.Album;
import de.umass.lastfm.Artist;
import de.umass.lastfm.ImageSize;
import de.umass.lastfm.Track;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

/**
 * <p>
 *  Determines what is shown after a user searches
 *  for a query.
 * </p>
 */
public class SearchFragment extends Fragment {
    private View toolbarContainer;
    private LinearLayout artistsContainer;
    private LinearLayout albumsContainer;
    private LinearLayout songsContainer;
    private Button artistsMoreButton;
    private Button albumsMoreButton;
    private Button songsMoreButton;
    private GridLayout artistsGrid;
    private GridLayout albumsGrid;
    private GridLayout songsGrid;

    /**
     * These views are package-visible so that callback classes such as SearchTracksCallback can
     * hide or show them.
     */
    CircularProgressBar progressBar;
    LinearLayout connectionErrorContainer;
    private Button connectionErrorButton;
    LinearLayout nothingFoundContainer;
    private Button closeButton;

    /**
     * Stays empty if the fragment was created without arguments.
     */
    private String query = "";

    /**
     * Saved in onCreateView because the show methods run later, from callbacks and rotations, and
     * need it to inflate tiles.
     */
    private LayoutInflater inflater;
    /**
     * Used as both the loading placeholder and the error image for every cover, so a failed load
     * leaves a flat colour instead of an empty tile.
     */
    private ColorDrawable placeholderDrawable;

    /**
     * These lists hold every accepted result, not just the four shown. A tile's view id is its
     * index here, and the click, long-click and menu listeners use that id to find the item.
     */
    ArrayList<Artist> artists;
    ArrayList<Album> albums;
    ArrayList<Track> tracks;

    FetchCallback artistsCallback;
    FetchCallback albumsCallback;
    FetchCallback songsCallback;

    private View.OnClickListener artistClickListener;
    private View.OnClickListener albumClickListener;
    private View.OnClickListener trackClickListener;
    private View.OnLongClickListener trackLongClickListener;

    String lastQuery = "";
    /**
     * Each show method sets its flag to true when its list is empty and to false otherwise.
     * SearchTracksCallback shows the nothing-found panel only when all three are true.
     */
    boolean artistsLoaded;
    boolean albumsLoaded;
    boolean songsLoaded;

    PopupMenu.OnMenuItemClickListener songMenuListener;
    /**
     * Set by SongMenuClickListener from the row's id just before the popup opens, and read by
     * SongMenuItemClickListener when an item is chosen.
     */
    int songMenuTrackIndex;

    /**
     *  Displays data fetched about albums. The grid and button
     *  are filled in with the data.
     */
    final void showAlbums() {
        int maxAlbums;
        // Caps the tiles at four. With 3 albums three tiles are built; with 10, four are built and
        // the rest are left for the "more" screen.
        if (albums.size() <= 4) {
            maxAlbums = albums.size();
        } else {
            maxAlbums = 4;
        }

        for (int i = 0; i < maxAlbums; i++) {
            // attachToRoot is false because addView below attaches the tile after it is filled.
            View v = inflater.inflate(R.layout.artist_list_item, albumsGrid, false);
            // The tile id is the album's index, which AlbumClickListener uses to look it up.
            v.setId(i);

            // fills title
            TextView title = (TextView) v.findViewById(R.id.artist_title);
            title.setText(albums.get(i).getName());

            // fills album cover
            ImageView coverArt = (ImageView) v.findViewById(R.id.artist_cover_art);
            Picasso.with(getActivity()).load(albums.get(i).getImageURL(ImageSize.EXTRALARGE)).placeholder(placeholderDrawable).error(placeholderDrawable).into(coverArt);

            // adds listener
            v.setOnClickListener(albumClickListener);

            // Tiles are appended without clearing the grid first. Redrawing therefore needs
            // removeAllViews first, as onConfigurationChanged does.
            albumsGrid.addView(v);
        }

        // Only when there are more than four results is the full list stored in LastFmCache and
        // the "more" button shown and wired.
        if (albums.size() <= 4) {
            albumsMoreButton.setVisibility(View.GONE);
        } else {
            LastFmCache.setAlbums(albums);
            albumsMoreButton.setVisibility(View.VISIBLE);
            albumsMoreButton.setOnClickListener(new AlbumsMoreClickListener(this));
        }

        // An empty list hides the whole section and sets the flag. Any non-empty section also
        // hides the spinner, so the first section to arrive with results reveals the page.
        if (albums.size() == 0) {
            albumsContainer.setVisibility(View.GONE);
            albumsLoaded = true;
        } else {
            progressBar.setVisibility(View.GONE);
            albumsContainer.setVisibility(View.VISIBLE);
            albumsLoaded = false;
        }
    }

    /**
     *  Displays data fetched about songs. The grid and button
     *  are filled in with the data.
     */
    final void showSongs() {
        int maxTracks;
        if (tracks.size() <= 4) {
            maxTracks = tracks.size();
        } else {
            maxTracks = 4;
        }

        for (int i = 0; i < maxTracks; i++) {
            View v = inflater.inflate(R.layout.song_list_item, songsGrid, false);
            // The row id is the track's index in tracks. TrackClickListener and
            // TrackLongClickListener read it from the row itself. SongMenuClickListener reads it
            // from the menu icon's parent, so the icon must stay a direct child of the row.
            v.setId(i);

            // fills track info
            TextView artist = (TextView) v.findViewById(R.id.artist_title);
            TextView title = (TextView) v.findViewById(R.id.track_title);
            artist.setText(tracks.get(i).getArtist());
            title.setText(tracks.get(i).getName());

            // fills in cover art
            ImageView coverArt = (ImageView) v.findViewById(R.id.cover_art);
            Picasso.with(getActivity()).load(tracks.get(i).getImageURL(ImageSize.LARGE)).placeholder(placeholderDrawable).error(placeholderDrawable).into(coverArt);

            // fills in song menu
            ImageView menu = (ImageView) v.findViewById(R.id.song_menu);
            // Each row gets its own menu click listener, and all the popups share the fragment's
            // songMenuListener.
            menu.setOnClickListener(new SongMenuClickListener(this));

            // adds listener
            v.setOnClickListener(trackClickListener);
            // A tap plays the track on its own, and a long press adds it to the queue.
            v.setOnLongClickListener(trackLongClickListener);

            songsGrid.addView(v);
        }

        // With more than four tracks, the full list goes to LastFmCache before the "more" button
        // is shown.
        if (tracks.size() <= 4) {
            songsMoreButton.setVisibility(View.GONE);
        } else {
            LastFmCache.setTracks(tracks);
            songsMoreButton.setVisibility(View.VISIBLE);
            songsMoreButton.setOnClickListener(new SongsMoreClickListener(this));
        }

        // Same rule as the other sections: empty hides the section and sets songsLoaded; otherwise
        // the spinner is hidden.
        if (tracks.size() == 0) {
            songsContainer.setVisibility(View.GONE);
            songsLoaded = true;
        } else {
            progressBar.setVisibility(View.GONE);
            songsContainer.setVisibility(View.VISIBLE);
            songsLoaded = false;
        }
    }

    /**
     *  Displays data fetched about artists. The grid and button
     *  are filled in with the data.
     */
    public void showArtists() {
        int maxArtists;
        // Up to four tiles, built the same way as albums. Each view id is the artist's index,
        // which ArtistClickListener reads.
        if (artists.size() <= 4) {
            maxArtists = artists.size();
        } else {
            maxArtists = 4;
        }

        for (int i = 0; i < maxArtists; i++) {
            View v = inflater.inflate(R.layout.artist_list_item, artistsGrid, false);
            v.setId(i);

            // fills title
            TextView title = (TextView) v.findViewById(R.id.artist_title);
            title.setText(artists.get(i).getName());

            // fills cover art
            ImageView coverArt = (ImageView) v.findViewById(R.id.artist_cover_art);
            Picasso.with(getActivity()).load(artists.get(i).getImageURL(ImageSize.EXTRALARGE)).placeholder(placeholderDrawable).error(placeholderDrawable).into(coverArt);

            // adds listener
            v.setOnClickListener(artistClickListener);

            artistsGrid.addView(v);
        }

        // Only when there are more than four artists is the full list stored in LastFmCache and
        // the "more" button shown.
        if (artists.size() <= 4) {
            artistsMoreButton.setVisibility(View.GONE);
        } else {
            LastFmCache.setArtists(artists);
            artistsMoreButton.setVisibility(View.VISIBLE);
            artistsMoreButton.setOnClickListener(new ArtistsMoreClickListener(this));
        }

        // An empty result hides the section and sets artistsLoaded; a non-empty one hides the
        // spinner.
        if (artists.size() == 0) {
            artistsContainer.setVisibility(View.GONE);
            artistsLoaded = true;
        } else {
            progressBar.setVisibility(View.GONE);
            artistsContainer.setVisibility(View.VISIBLE);
            artistsLoaded = false;
        }
    }

    /**
     *  Handles layout changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The column counts match onCreateView: 4, 4 and 2 in landscape, or 2, 2 and 1 otherwise.
        // Landscape only widens the grids and keeps the tiles they already hold.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            artistsGrid.setColumnCount(4);
            albumsGrid.setColumnCount(4);
            songsGrid.setColumnCount(2);
        } else {
            // Other orientations clear all three grids and rebuild them from the stored lists,
            // which also reruns the "more" button, container and flag logic. If a fetch has not
            // returned yet, its list is empty, so that section is hidden and its flag set until
            // the callback refills it.
            artistsGrid.removeAllViews();
            albumsGrid.removeAllViews();
            songsGrid.removeAllViews();

            artistsGrid.setColumnCount(2);
            albumsGrid.setColumnCount(2);
            songsGrid.setColumnCount(1);

            showArtists();
            showAlbums();
            showSongs();
        }
    }

    /**
     *  Displays the search results for the query the user searched.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // stores the query that was entered
        Bundle args = getArguments();
        // Without arguments the query stays empty.
        if (args != null) {
            query = args.getString(StringDecryptor.decrypt(""));
        }

        // sets toolbar title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(query);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(null);

        // inflates layout for view
        this.inflater = inflater;
        // The inflater must be saved before any show method can run.
        View view = inflater.inflate(R.layout.search_fragment, container, false);

        // makes toolbar visible, hides tabs
        toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        // Stops any running toolbar animation and slides the toolbar back into full view for the
        // results page.
        toolbarContainer.clearAnimation();
        toolbarContainer.animate().translationY(0).start();
        SlidingTabLayout tabs = (SlidingTabLayout) getActivity().findViewById(R.id.sliding_tabs);
        // Hiding the tabs with GONE frees their space for the results.
        tabs.setVisibility(View.GONE);

        // initializes views
        artistsContainer = (LinearLayout) view.findViewById(R.id.artists_container);
        albumsContainer = (LinearLayout) view.findViewById(R.id.albums_container);
        songsContainer = (LinearLayout) view.findViewById(R.id.songs_container);
        artistsMoreButton = (Button) view.findViewById(R.id.artists_more_button);
        albumsMoreButton = (Button) view.findViewById(R.id.albums_more_button);
        songsMoreButton = (Button) view.findViewById(R.id.songs_more_button);
        artistsGrid = (GridLayout) view.findViewById(R.id.artists_grid);
        albumsGrid = (GridLayout) view.findViewById(R.id.albums_grid);
        songsGrid = (GridLayout) view.findViewById(R.id.songs_grid);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress_bar);
        connectionErrorContainer = (LinearLayout) view.findViewById(R.id.connection_error_container);
        connectionErrorButton = (Button) view.findViewById(R.id.connection_error_button);

        // initializes listeners
        artistClickListener = new ArtistClickListener(this);
        albumClickListener = new AlbumClickListener(this);
        trackClickListener = new TrackClickListener(this);
        trackLongClickListener = new TrackLongClickListener(this);
        songMenuListener = new SongMenuItemClickListener(this);
        // Retrying goes through SearchRetryClickListener, which also receives this fragment.
        connectionErrorButton.setOnClickListener(new SearchRetryClickListener(this));

        nothingFoundContainer = (LinearLayout) view.findViewById(R.id.nothing_found_container);
        closeButton = (Button) view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // sets column counts for the current orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            artistsGrid.setColumnCount(4);
            albumsGrid.setColumnCount(4);
            songsGrid.setColumnCount(2);
        } else {
            artistsGrid.setColumnCount(2);
            albumsGrid.setColumnCount(2);
            songsGrid.setColumnCount(1);
        }

        // sizes grid items once the grids are laid out
        artistsGrid.getViewTreeObserver().addOnGlobalLayoutListener(new GridItemSizer(this, artistsGrid, 8, true));
        albumsGrid.getViewTreeObserver().addOnGlobalLayoutListener(new GridItemSizer(this, albumsGrid, 8, true));
        songsGrid.getViewTreeObserver().addOnGlobalLayoutListener(new GridItemSizer(this, songsGrid, 0, false));

        // initializes data holders
        artists = new ArrayList<>();
        albums = new ArrayList<>();
        tracks = new ArrayList<>();
        // Color.parseColor throws IllegalArgumentException if the decrypted string is not a colour
        // it can parse.
        placeholderDrawable = new ColorDrawable(Color.parseColor(StringDecryptor.decrypt("")));

        // initializes data fetching
        artistsCallback = new ArtistsLoadCallback(this);
        albumsCallback = new AlbumsLoadCallback(this);
        songsCallback = new SearchTracksCallback(this);

        // checks for a prefixed query
        if (query.startsWith(StringDecryptor.decrypt(""))) {
            LastfmFetcher.fetchTagTopArtists(query.substring(1), artistsCallback);
            LastfmFetcher.fetchTagTopAlbums(query.substring(1), albumsCallback);
            LastfmFetcher.fetchTagTopTracks(query.substring(1), songsCallback);
        } else {
            // starts fetching data
            LastfmFetcher.searchArtists(query, artistsCallback);
            LastfmFetcher.searchAlbums(query, albumsCallback);
            LastfmFetcher.searchTracks(query, songsCallback);
        }

        return view;
    }
}
