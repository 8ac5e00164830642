/*
 * Drives Last.fm pages end to end. Each page first lets its real queued request run, which leaves
 * the error panel showing, then receives hand-built results through its callback and is checked
 * for panel visibility, rows, navigation and tabs. The tests also check that scrolling moves the
 * toolbar and background, and that the charts use the country's English name.
 */
package com.zalrevex.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.umass.lastfm.Album;
import de.umass.lastfm.ImageSize;
import de.umass.lastfm.Tag;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LastFmPagesTest extends AppTest {

    /**
     * Large and extra-large images get different URLs, so a test can tell which size a row used;
     * tracks is raw track XML and may be empty.
     */
    static Album album(String name, String tracks) {
        return lastfm(Album.class, "<album><name>" + name + "</name><artist>Joni</artist>"
                + "<image size=\"large\">http://img.test/" + name + "-l.png</image>"
                + "<image size=\"extralarge\">http://img.test/" + name + "-xl.png</image>"
                + "<tracks>" + tracks + "</tracks></album>");
    }

    static String trackXml(String name) {
        return "<track><name>" + name + "</name><duration>212</duration><artist><name>Joni</name></artist></track>";
    }

    static int visibility(View page, int id) {
        return page.findViewById(id).getVisibility();
    }

    @Test
    public void tagsTabShowsTheErrorPanelRetriesAndListsTags() {
        TabFragment tags = new TabFragment();
        show(tags);
        View page = tags.getView();
        // The one queued fetch runs, and its reply leaves the error panel visible and the progress
        // bar gone.
        runTasks();
        assertEquals("the hidden request types answer no branch", View.VISIBLE, visibility(page, R.id.connection_error_container));
        assertEquals(View.GONE, visibility(page, R.id.progress_bar));

        page.findViewById(R.id.connection_error_button).performClick();
        // A retry click shows the progress bar until the new request is run.
        assertEquals(View.VISIBLE, visibility(page, R.id.progress_bar));
        runTasks();
        assertEquals(View.GONE, visibility(page, R.id.progress_bar));

        // Results are fed straight to the callback: an empty list shows the unavailable panel,
        // while one tag shows the list and hides the error panel.
        tags.listener.onResult(Collections.emptyList(), 0);
        assertEquals(View.VISIBLE, visibility(page, R.id.unavailable_container));

        tags.listener.onResult(List.of(lastfm(Tag.class, "<tag><name>rock</name></tag>")), 0);
        assertEquals(View.VISIBLE, tags.recyclerView.getVisibility());
        assertEquals(View.INVISIBLE, visibility(page, R.id.connection_error_container));
        // Rows exist only after a layout pass.
        layout(tags.recyclerView);
        View rock = tags.recyclerView.getChildAt(0);
        assertEquals("rock", ((TextView) rock.findViewById(R.id.tag_title)).getText().toString());

        // Tapping the row opens that tag's page, whose toolbar shows three tabs, the last being
        // Albums.
        rock.performClick();
        TagFragment tagPage = (TagFragment) shownPage();
        assertEquals("rock", tagPage.tagName);
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals(3, tabs.tabStrip.getChildCount());
        assertEquals("Albums", ((TextView) tabs.tabStrip.getChildAt(2)).getText());
    }

    @Test
    public void scrollingAListHidesTheToolbarAndRevealsItAgain() {
        TabFragment tags = new TabFragment();
        show(tags);
        // Sixty rows make the list tall enough to scroll past the toolbar.
        List<Tag> many = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            many.add(lastfm(Tag.class, "<tag><name>tag" + i + "</name></tag>"));
        }
        tags.listener.onResult(many, 0);
        View toolbarContainer = activity.findViewById(R.id.toolbar_container);
        layout(toolbarContainer);
        // The toolbar's bottom, read after laying out its container, is how far the container can
        // slide up.
        int toolbarBottom = activity.findViewById(R.id.toolbar).getBottom();
        layout(tags.recyclerView);

        tags.recyclerView.scrollBy(0, 20);
        // A 20 px scroll moves the toolbar container up by 20 and the background by 20 × 0.7 = 14.
        assertEquals(-20f, toolbarContainer.getTranslationY(), 0f);
        assertEquals(20, tags.recyclerView.getVerticalOffset());
        assertEquals("the background follows at 0.7", -14f,
                tags.getView().findViewById(R.id.colored_background_view).getTranslationY(), 0.01f);
        tags.recyclerView.scrollBy(0, toolbarBottom);
        // The list has scrolled 20 + toolbarBottom in total, yet the container stops at
        // -toolbarBottom.
        assertEquals(-toolbarBottom, toolbarContainer.getTranslationY(), 0f);
        tags.recyclerView.scrollBy(0, -10);
        // Scrolling back 10 px reveals 10 px of toolbar, and going back a full toolbarBottom
        // clamps the translation at 0.
        assertEquals(10f - toolbarBottom, toolbarContainer.getTranslationY(), 0f);
        tags.recyclerView.scrollBy(0, -toolbarBottom);
        assertEquals(0f, toolbarContainer.getTranslationY(), 0f);
    }

    @Test
    public void albumPageListsItsTracksAndLeadsToTheArtistWhoseGridOpensAlbums() {
        AlbumFragment albumPage = new AlbumFragment();
        // With empty arguments there is no artist or album name, and the queued fetch ends on the
        // error panel.
        albumPage.setArguments(new Bundle());
        show(albumPage);
        runTasks();
        assertEquals(View.VISIBLE, albumPage.connectionErrorContainer.getVisibility());
        assertEquals(View.GONE, albumPage.progressBar.getVisibility());

        // An album with no tracks shows the unavailable panel, while one with two tracks fills the
        // list.
        albumPage.albumCallback.onResult(album("Empty", ""), 0);
        assertEquals(View.VISIBLE, albumPage.unavailableContainer.getVisibility());
        Album blue = album("Blue", trackXml("All I Want") + trackXml("Carey"));
        albumPage.albumCallback.onResult(blue, 0);
        assertEquals(View.VISIBLE, albumPage.recyclerView.getVisibility());
        assertEquals(2, albumPage.trackAdapter.tracks.size());
        assertEquals("each track wears the album's cover", blue.getImageURL(ImageSize.LARGE),
                albumPage.trackAdapter.tracks.get(1).getImageURL(ImageSize.LARGE));
        layout(albumPage.recyclerView);
        // Position 2 maps to the second track, Carey, numbered "2".
        AlbumTrackViewHolder carey = (AlbumTrackViewHolder) albumPage.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("the header row comes first", "2", carey.trackPosition.getText().toString());
        assertEquals("Carey", carey.trackTitle.getText().toString());

        // The row's go-to-artist menu item opens the artist page titled Joni, whose third tab is
        // Similar.
        carey.onMenuItemClick(new RoboMenuItem(R.id.song_menu_go_to_artist));
        ArtistFragment artistPage = (ArtistFragment) shownPage();
        assertEquals("Joni", activity.getSupportActionBar().getTitle());
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals("Similar", ((TextView) tabs.tabStrip.getChildAt(2)).getText());

        ArtistAlbumsFragment albums = new ArtistAlbumsFragment();
        // The artist page's arguments carry the artist name that the albums grid fetches with.
        albums.setArguments(artistPage.getArguments());
        show(albums);
        runTasks();
        assertEquals(View.VISIBLE, albums.errorContainer.getVisibility());
        // Two albums give two cells; the one at position 1 is Hejira, and tapping it opens an
        // album page.
        albums.callback.onResult(List.of(album("Blue", ""), album("Hejira", "")), 0);
        assertEquals(View.VISIBLE, albums.recyclerView.getVisibility());
        layout(albums.recyclerView);
        AlbumViewHolder hejira = (AlbumViewHolder) albums.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("Hejira", hejira.titleView.getText().toString());
        hejira.itemView.performClick();
        assertTrue(shownPage() instanceof AlbumFragment);
    }

    @Test
    public void chartsAskForTheUsersCountryByItsEnglishName() {
        // The default locale is restored in finally, so later tests are not affected by the German
        // one.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("de", "DE"));
            LastfmFetcher.loadCountry();
            assertEquals("Germany", LastfmFetcher.country);
        } finally {
            Locale.setDefault(before);
        }
    }
}
