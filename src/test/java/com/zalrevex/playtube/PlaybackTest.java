/*
 * Robolectric tests for the player controller's queue and playback, run against the stub YouTube
 * player, whose loadVideo and play fire their listener callbacks synchronously. They cover tapping
 * and long-tapping album tracks, and queue edits that must keep the playing track and currentIndex
 * in step. They also cover advancing when a video ends, play/pause and buffering, re-initializing
 * the player, the interstitial counter, and the queue row menu. JUnit builds a fresh instance for
 * each test, so the fixtures a, b and c start fresh every time.
 */
package com.zalrevex.playtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import de.umass.lastfm.Track;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PlaybackTest extends AppTest {
    final Track a = track("A", "Ann");
    final Track b = track("B", "Ben");
    final Track c = track("C", "Cy");

    @Test
    public void tappingAnAlbumTrackPlaysItAloneAndALongTapQueuesIt() {
        // Hides the player first so the tap's effect is visible: the panel goes from hidden to
        // collapsed.
        new HidePanelRunnable(controller).run();
        AlbumFragment albumPage = new AlbumFragment();
        albumPage.setArguments(new Bundle());
        show(albumPage);
        // The album is built from XML and passed straight to the page's callback, so no network
        // request is involved.
        albumPage.albumCallback.onResult(LastFmPagesTest.album("Blue",
                LastFmPagesTest.trackXml("All I Want") + LastFmPagesTest.trackXml("Carey")), 0);
        layout(albumPage.recyclerView);

        // Positions 1 and 2 hold the two tracks in order, so position 0 holds something other than
        // a track.
        albumPage.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Carey", controller.tracks.get(0).getName());
        assertEquals(1, controller.tracks.size());
        assertEquals(PanelState.COLLAPSED, controller.panelLayout.getPanelState());
        assertEquals(View.VISIBLE, controller.loadingBar.getVisibility());

        // A long tap appends instead of replacing: the track lands after Carey, and index 0 stays
        // the playing one.
        albumPage.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals("All I Want", controller.tracks.get(1).getName());
        assertEquals(0, controller.currentIndex);
    }

    @Test
    public void queueKeepsThePlayingTrackAndItsIndex() {
        controller.setQueue(new ArrayList<>(List.of(a, b, c)));
        // queueNext moves a track that is already queued to just after the playing one rather than
        // adding a copy: [a, b, c] with a playing becomes [a, c, b].
        controller.queueNext(c);
        assertEquals(List.of(a, c, b), controller.tracks);
        assertEquals(0, controller.currentIndex);

        controller.selectTrack(b);
        assertEquals(2, controller.currentIndex);
        // b is playing, so removing it is refused and the list keeps its three tracks.
        controller.removeFromQueue(b);
        assertEquals("the playing track stays", 3, controller.tracks.size());
        // Removing a, which sits before the playing b, shifts b from index 2 to 1, and
        // currentIndex follows it.
        controller.removeFromQueue(a);
        assertEquals(List.of(c, b), controller.tracks);
        assertEquals(1, controller.currentIndex);
        // With b playing at 1, queueNext(c) takes c out of index 0 and puts it after b, giving [b,
        // c] with b at 0.
        controller.queueNext(c);
        assertEquals(List.of(b, c), controller.tracks);
        assertEquals(0, controller.currentIndex);

        // Queueing a track that is already in the queue adds nothing the second time, so a appears
        // once.
        controller.enqueue(a);
        controller.enqueue(a);
        assertEquals(List.of(b, c, a), controller.tracks);

        layout(controller.queueView);
        int white = activity.getResources().getColor(R.color.white);
        int text = activity.getResources().getColor(R.color.primary_text_color);
        // The playing row (b, child 0) has a white title and the other rows use the primary text
        // colour.
        assertEquals(white, ((TextView) controller.queueView.getChildAt(0).findViewById(R.id.track_title)).getCurrentTextColor());
        assertEquals(text, ((TextView) controller.queueView.getChildAt(1).findViewById(R.id.track_title)).getCurrentTextColor());

        new HidePanelRunnable(controller).run();
        Track d = track("D", "Di");
        controller.enqueue(d);
        assertEquals("a track queued while the player is hidden plays", d, controller.tracks.get(controller.currentIndex));
    }

    @Test
    public void aFinishedVideoPlaysTheNextTrackAndTheLastHidesThePlayer() {
        controller.setQueue(new ArrayList<>(List.of(a, b)));
        // Calling the state listener directly stands in for the player reporting that a video
        // ended.
        controller.stateListener.onVideoEnded();
        // a ended, so b at index 1 plays and the player stays shown; b is last, so when it ends
        // the player hides.
        assertEquals(1, controller.currentIndex);
        assertFalse(controller.isHidden());
        controller.stateListener.onVideoEnded();
        assertTrue(controller.isHidden());
    }

    @Test
    public void playButtonPlaysAndPausesAndTheLoadingBarShowsWhileBuffering() {
        View play = activity.findViewById(R.id.play_button);
        // The stub player calls onPlaying inside play(), so controller.isPlaying is already
        // updated when the click returns.
        play.performClick();
        assertTrue(controller.player.isPlaying());
        assertTrue(controller.isPlaying);
        assertEquals(View.GONE, controller.loadingBar.getVisibility());
        play.performClick();
        assertFalse(controller.player.isPlaying());
        assertFalse(controller.isPlaying);

        // onBuffering is called by hand because the stub player never reports buffering itself.
        controller.eventListener.onBuffering(true);
        assertEquals(View.VISIBLE, controller.loadingBar.getVisibility());
        controller.eventListener.onBuffering(false);
        assertEquals(View.GONE, controller.loadingBar.getVisibility());
    }

    @Test
    public void aPlayerInitializedAgainLoadsTheOnlyVideoFound() {
        // With exactly one video id collected, initPlayer loads it straight away, and the stub's
        // loadVideo then calls play().
        controller.videoIds.add("v1");
        controller.initPlayer();
        assertTrue(controller.isPlaying);
        assertTrue("the logo opens the video", controller.logoView.hasOnClickListeners());
    }

    @Test
    public void everyFifthVideoShowsTheInterstitialAndLoadsAnother() {
        // Starting at 3 lets two loads cross the limit: the first load brings the count to 4, and
        // the next one resets it to 0 and shows the interstitial.
        controller.loadCount = 3;
        controller.stateListener.onLoaded("v1");
        assertEquals(4, controller.loadCount);
        controller.stateListener.onLoaded("v2");
        assertEquals(0, controller.loadCount);
        // The stub's show() clears its loaded flag and reports the ad closed at once, so true here
        // means a new load started after the close.
        assertTrue("a new one waits after the shown one closed", activity.isInterstitialLoaded());
    }

    @Test
    public void queueMenuGoesToTheArtistAndCollapsesThePlayer() {
        controller.setQueue(new ArrayList<>(List.of(a, b)));
        controller.panelLayout.setPanelState(PanelState.EXPANDED);
        layout(controller.queueView);
        // Position 1 holds b, Ben's track, because the queue list starts directly with the tracks.
        PlayerQueueViewHolder ben = (PlayerQueueViewHolder) controller.queueView.findViewHolderForAdapterPosition(1);
        // The menu item is built by hand so the handler runs without opening a popup.
        ben.onMenuItemClick(new RoboMenuItem(R.id.player_song_menu_go_to_artist));
        assertEquals("Ben", ((ArtistFragment) shownPage()).artistName);
        assertEquals(PanelState.COLLAPSED, controller.panelLayout.getPanelState());

        // Tapping a queue row plays that track, moving currentIndex to the row's position.
        ben.itemView.performClick();
        assertEquals(1, controller.currentIndex);
    }
}
