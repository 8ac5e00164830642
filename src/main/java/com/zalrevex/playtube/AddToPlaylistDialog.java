/*
 * Dialog fragment that lets the user put a Last.fm track into one of the activity's saved
 * playlists, or choose to make a new one. It lists the saved playlists by name, with one extra
 * entry at the end. PlaylistSelectListener records the tapped row in selectedIndex, and
 * PlaylistChoiceClickListener acts on that row when OK is pressed. The no-argument constructor
 * leaves activity null, and onCreate dismisses such an instance.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

import de.umass.lastfm.Track;

public class AddToPlaylistDialog extends DialogFragment {

    Track track;
    /**
     * Index of the checked row. It starts at 0, which matches the row pre-checked in buildDialog,
     * so pressing OK without tapping picks the first entry.
     */
    int selectedIndex;
    final MainActivity activity;

    public AddToPlaylistDialog() {
        this(null, null);
    }

    AddToPlaylistDialog(MainActivity activity, Track track){
        this.activity = activity;
        this.track = track;
    }

    public AppCompatDialog buildDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.playlist_add_to)
                .setPositiveButton(R.string.playlist_ok, new PlaylistChoiceClickListener(this))
                .setNegativeButton(R.string.playlist_cancel, new AddToPlaylistCancelListener(this));
        // Existing playlists plus a trailing "add new" entry
        CharSequence[] items = new CharSequence[activity.savedItems.size()+1];
        for (int i = 0; i < activity.savedItems.size(); i++)
            items[i] = activity.savedItems.get(i).getName();
        // The extra row's index equals savedItems.size(), for example 2 when there are two
        // playlists, and this is how the OK handler recognises it.
        items[activity.savedItems.size()] = getString(R.string.playlist_add_new);
        builder.setSingleChoiceItems(items,0,new PlaylistSelectListener(this));
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recreated by the system, the dialog has lost the activity and track it was opened for
        if (activity == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }
}
