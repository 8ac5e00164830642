/*
 * Robolectric tests for creating, filling, renaming, deleting and playing playlists through the
 * playlist tab and the add, new and rename dialogs. Each step presses real dialog buttons and
 * idles the main looper so fragment transactions and click handlers finish. It then checks both
 * activity.savedItems and the JSON stored under the playlists preferences key.
 */
package com.zalrevex.playtube;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import de.umass.lastfm.Track;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PlaylistsTest extends AppTest {
    final Track a = track("A", "Ann");
    final Track b = track("B", "Ben");

    @SuppressWarnings("unchecked")
    <T extends DialogFragment> T shownDialog() {
        shadowOf(getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (T) fragments.get(fragments.size() - 1);
    }

    void press(DialogFragment dialog, int button) {
        // Presses a button on the AlertDialog that the fragment wraps.
        press((AlertDialog) dialog.getDialog(), button);
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click makes sure any dialog or transaction the button starts is in
        // place before the next check.
        shadowOf(getMainLooper()).idle();
    }

    String savedJson() {
        // Reads the stored playlists text, so checks see what was persisted rather than only the
        // in-memory list.
        return activity.getSharedPreferences("playlists", 0).getString("playlists", "");
    }

    ExtendedRecyclerView showPlaylistTab() {
        PlaylistTabFragment tab = new PlaylistTabFragment();
        show(tab);
        ExtendedRecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        // Lays out the list so view holders exist for findViewHolderForAdapterPosition.
        layout(list);
        return list;
    }

    @Test
    public void playlistTabMakesAPlaylistAndPlaysItShuffledOrInOrder() {
        ExtendedRecyclerView list = showPlaylistTab();
        // With no playlists the tab still shows one row, the add item, and clicking it opens
        // NewPlaylistDialog.
        assertEquals("only the add item", 1, list.getChildCount());

        list.getChildAt(0).performClick();
        NewPlaylistDialog named = shownDialog();
        named.nameInput.setText("Road");
        press(named, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Road", activity.savedItems.get(0).getName());
        // The positive button both adds the playlist and saves, so the name reaches the stored
        // JSON.
        assertTrue(savedJson().contains("Road"));

        activity.savedItems.get(0).addTrack(a);
        activity.savedItems.get(0).addTrack(b);
        // The tracks were added to the model directly, so the adapter must be notified and the
        // list laid out again before its holders show them.
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        // Road is now at position 0, so the add item comes after the playlists.
        PlaylistViewHolder road = (PlaylistViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Road", road.titleView.getText().toString());
        // Shuffle queues a shuffled copy: the queue holds both tracks in any order, and the
        // playlist's saved order stays the same.
        road.onMenuItemClick(new RoboMenuItem(R.id.playlist_menu_shuffle));
        assertEquals(2, controller.tracks.size());
        assertTrue(controller.tracks.containsAll(List.of(a, b)));
        assertEquals("the saved order stays", List.of(a, b), activity.savedItems.get(0).getTracks());
        // Play queues the tracks in their saved order, replacing the shuffled queue.
        road.onMenuItemClick(new RoboMenuItem(R.id.playlist_menu_play));
        assertEquals(List.of(a, b), controller.tracks);
    }

    @Test
    public void addingATrackToAPlaylistOrToANewOne() {
        activity.savedItems.add(new Playlist("Road"));
        new AddToPlaylistDialog(activity, a).show(activity.getSupportFragmentManager(), null);
        // With nothing picked, the positive button adds the track to the first choice, the
        // existing Road playlist.
        press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(a), activity.savedItems.get(0).getTracks());
        // The quoted track name in the stored JSON shows that adding a track also saves.
        assertTrue(savedJson().contains("\"A\""));

        new AddToPlaylistDialog(activity, b).show(activity.getSupportFragmentManager(), null);
        AddToPlaylistDialog choice = shownDialog();
        ((AlertDialog) choice.getDialog()).getListView().performItemClick(null, 1, 1);
        press(choice, DialogInterface.BUTTON_POSITIVE);
        NewPlaylistDialog named = shownDialog();
        named.nameInput.setText("Night");
        press(named, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Night", activity.savedItems.get(1).getName());
        // The track being added carries over into the new playlist.
        assertEquals(List.of(b), activity.savedItems.get(1).getTracks());
    }

    @Test
    public void renamingKeepsTheNameWhenTheNewOneIsEmptyAndDeletingSaves() {
        activity.savedItems.add(new Playlist("Road"));
        activity.savedItems.add(new Playlist("Night"));
        ExtendedRecyclerView list = showPlaylistTab();

        ((PlaylistViewHolder) list.findViewHolderForAdapterPosition(0))
                .onMenuItemClick(new RoboMenuItem(R.id.playlist_menu_rename));
        // Pressing positive without typing anything keeps the old name, so an empty new name is
        // ignored.
        press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Road", activity.savedItems.get(0).getName());

        // Laid out again before looking up position 0, so the holder reflects the current data.
        layout(list);
        ((PlaylistViewHolder) list.findViewHolderForAdapterPosition(0))
                .onMenuItemClick(new RoboMenuItem(R.id.playlist_menu_delete));
        // Delete asks for confirmation through a plain AlertDialog rather than a DialogFragment,
        // so the dialog is found with ShadowDialog.getLatestDialog.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, activity.savedItems.size());
        assertEquals("Night", activity.savedItems.get(0).getName());
        // Deleting also saves: the removed name is gone from the stored JSON.
        assertFalse(savedJson().contains("Road"));
    }
}
