/*
 * Robolectric tests that drive MainActivity through the activity, launch controller and player
 * controller that AppTest provides. They check what a first launch shows, how tab clicks and the
 * back button behave, and that playlists survive a second, separately built activity. They also
 * check which dialogs come back from a saved Bundle, how the banner's visibility follows both the
 * player panel and the last ad result, and where the queue sits after a rotation. Each test
 * changes the shared activity state, then asserts on views or on the fragment manager's contents.
 */
package com.zalrevex.playtube;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void firstLaunchShowsHomeTabsPlayerAndDialogs() {
        assertEquals("PlayTube", activity.getSupportActionBar().getTitle());
        assertTrue(shownPage() instanceof TabsFragment);
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        // Reads the labels from the strip's children in child order, so the assertion also fixes
        // the tab positions: Artists at 0 through Playlists at 3.
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < tabs.tabStrip.getChildCount(); i++) {
            titles.add(((TextView) tabs.tabStrip.getChildAt(i)).getText());
        }
        assertEquals(List.of("Artists", "Songs", "Tags", "Playlists"), titles);

        // Only DialogFragments whose dialog is showing are counted, so both startup dialogs must
        // be open together, not just added to the manager.
        List<Class<?>> dialogs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(fragment.getClass());
            }
        }
        assertTrue(dialogs.contains(PrologueDialog.class));
        assertTrue(dialogs.contains(YoutubeMissingDialog.class));

        assertNotNull("the player fragment handed its player over", controller.player);
        // The stub InterstitialAd sets its loaded flag inside loadAd itself, so launching is
        // enough to make this true.
        assertTrue(activity.isInterstitialLoaded());
    }

    @Test
    public void tappingATabSwitchesThePage() {
        SlidingTabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        // Child 2 is the Tags tab, going by the labels checked in the first test; the click must
        // move the ViewPager to that same index.
        tabs.tabStrip.getChildAt(2).performClick();
        assertEquals(2, tabs.viewPager.getCurrentItem());
    }

    @Test
    public void playlistsAreThereAgainAfterARelaunch() {
        Playlist playlist = new Playlist("Road");
        playlist.addTrack(track("Blue", "Joni"));
        activity.getSavedItems().add(playlist);
        activity.saveSavedItems();

        // A second activity built from scratch shares no fields with the first, so only what
        // saveSavedItems persisted can reach it.
        ActivityController<MainActivity> relaunch = Robolectric.buildActivity(MainActivity.class);
        try {
            // Only create() runs, so the saved items must already be loaded by the end of
            // onCreate; the exception is caught so the checks below still run on the partly
            // created activity.
            relaunch.create();
        } catch (ClassCastException stop) {
            // AppRater's hidden preference keys stop a second launch (shared/HIDDEN-STRINGS.md)
        }
        Playlist again = relaunch.get().getSavedItems().get(0);
        // Playlist name, track name and artist are all compared, so the round trip must keep each
        // track's fields, not just the number of items.
        assertEquals("Road", again.getName());
        assertEquals("Blue", again.getTrack(0).getName());
        assertEquals("Joni", again.getTrack(0).getArtist());
    }

    @Test
    public void openDialogsAreRecreatedWhenTheAppIsRestored() {
        activity.getSavedItems().add(new Playlist("Road"));
        // Three dialogs tied to playlist data are opened on top of the two startup dialogs before
        // the state is saved.
        new AddToPlaylistDialog(activity, track("Blue", "Joni")).show(activity.getSupportFragmentManager(), null);
        new NewPlaylistDialog(activity, null).show(activity.getSupportFragmentManager(), null);
        new RenamePlaylistDialog(new PlaylistAdapter(activity), activity.getSavedItems().get(0))
                .show(activity.getSupportFragmentManager(), null);
        // Idling the main looper runs the transactions that show() queued, so the dialogs are in
        // the fragment manager when the state is saved.
        shadowOf(getMainLooper()).idle();
        Bundle state = new Bundle();
        // pause and stop run before saveInstanceState, in the order the framework uses when an
        // activity goes to the background.
        launch.pause().stop().saveInstanceState(state);

        // AppRater's hidden preference keys stop a second launch (shared/HIDDEN-STRINGS.md): start as a first one
        activity.getSharedPreferences("", 0).edit().clear().commit();
        // create(state) passes the saved Bundle, so the fragment manager restores what was saved;
        // the checks below show which fragments survived.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).create(state).start().resume().get();
        List<Class<?>> kept = new ArrayList<>();
        for (Fragment fragment : restored.getSupportFragmentManager().getFragments()) {
            kept.add(fragment.getClass());
        }
        assertTrue(kept.contains(PrologueDialog.class));
        assertTrue(kept.contains(YoutubeMissingDialog.class));
        assertFalse("closed, as what it was opened for is gone", kept.contains(AddToPlaylistDialog.class));
        assertFalse(kept.contains(NewPlaylistDialog.class));
        assertFalse(kept.contains(RenamePlaylistDialog.class));
    }

    @Test
    public void backLeavesFullscreenThenCollapsesThenPopsThenShowsTheAdAndFinishes() {
        // Each back press must undo exactly one layer, in this order: fullscreen, then the
        // expanded panel, then a back stack entry, then the activity itself.
        activity.findViewById(R.id.fullscreen_button).performClick();
        assertTrue(controller.isFullscreen());
        activity.onBackPressed();
        assertFalse(controller.isFullscreen());

        controller.panelLayout.setPanelState(PanelState.EXPANDED);
        activity.onBackPressed();
        assertEquals(PanelState.COLLAPSED, controller.panelLayout.getPanelState());

        // A page pushed with addToBackStack gives the third back press something to pop; idle()
        // runs the commit so the entry exists before back is pressed.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, new PlaylistTabFragment()).addToBackStack(null).commit();
        shadowOf(getMainLooper()).idle();
        activity.onBackPressed();
        assertTrue(shownPage() instanceof TabsFragment);
        assertFalse(activity.isFinishing());

        // With nothing left to undo, back ends in the interstitial; the stub's show() calls
        // onAdClosed inside the same call, so finishing happens before this line returns.
        activity.onBackPressed();
        assertTrue("the interstitial closed and finished the app", activity.isFinishing());
    }

    @Test
    public void bannerShowsOnlyWhileThePlayerIsHidden() {
        // The player is hidden first, because the banner should appear only while the panel is
        // hidden.
        new HidePanelRunnable(controller).run();
        // The listener's callbacks are called by hand rather than through AdView.loadAd, so each
        // ad result takes effect at a known point.
        AdVisibilityListener banner = new AdVisibilityListener(activity);
        banner.onAdLoaded();
        assertTrue(activity.isAdsEnabled());
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        PanelListener panel = new PanelListener(controller);
        panel.onPanelCollapsed(controller.panelLayout);
        assertEquals(View.GONE, activity.adView.getVisibility());
        panel.onPanelHidden(controller.panelLayout);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        // After a failed load the banner stays gone even with the panel hidden, so its visibility
        // depends on both the panel state and the last ad result.
        banner.onAdFailedToLoad(3);
        panel.onPanelHidden(controller.panelLayout);
        assertEquals(View.GONE, activity.adView.getVisibility());

        // Same rule in the other order: an ad that loads while the panel is collapsed must not
        // make the banner visible.
        controller.collapse();
        banner.onAdLoaded();
        assertEquals("no banner over the player", View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void turningTheScreenMovesTheQueueBesideTheVideo() {
        // Copies the current configuration and changes only the orientation, so
        // configurationChange sees a plain rotation.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        launch.configurationChange(landscape);
        RelativeLayout.LayoutParams queue = (RelativeLayout.LayoutParams) controller.queueView.getLayoutParams();
        // getRules() is indexed by rule verb, and a set entry holds the anchor view's id; here the
        // queue is laid out left of the video container.
        assertEquals(R.id.youtube_view_container, queue.getRules()[RelativeLayout.LEFT_OF]);
        assertEquals("hidden while the player is collapsed", View.GONE, controller.queueView.getVisibility());

        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        launch.configurationChange(portrait);
        queue = (RelativeLayout.LayoutParams) controller.queueView.getLayoutParams();
        // Back in portrait, the queue sits below the player container instead, and it is visible
        // again.
        assertEquals(R.id.player_container, queue.getRules()[RelativeLayout.BELOW]);
        assertEquals(View.VISIBLE, controller.queueView.getVisibility());
    }
}
