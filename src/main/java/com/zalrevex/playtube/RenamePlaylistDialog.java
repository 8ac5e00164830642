/*
 * A dialog fragment that asks for a new playlist name in a plain text field, wired to
 * RenameConfirmListener and RenameCancelListener. It holds the adapter and the Playlist given to
 * its constructor, and the listeners read both when a button is pressed.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.InputType;
import android.widget.EditText;

public class RenamePlaylistDialog extends DialogFragment {
    final PlaylistAdapter adapter;
    EditText nameInput;
    Playlist playlist;

    /**
     * No-argument constructor the framework needs; a dialog recreated through it has no adapter or
     * playlist.
     */
    public RenamePlaylistDialog() {
        this(null, null);
    }

    RenamePlaylistDialog(PlaylistAdapter adapter, Playlist playlist) {
        this.adapter = adapter;
        this.playlist = playlist;
    }

    public AppCompatDialog buildDialog(Bundle savedInstanceState) {
        // nameInput is created here, so the listeners can only use it after onCreateDialog has
        // run.
        nameInput = new EditText(getActivity());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);

        AlertDialog.Builder newPlaylistDialogBuilder = new AlertDialog.Builder(getActivity());

        newPlaylistDialogBuilder
                .setTitle(R.string.playlist_menu_rename)
                .setMessage(R.string.playlist_enter_name)
                .setPositiveButton(R.string.playlist_ok, new RenameConfirmListener(this))
                .setNegativeButton(R.string.playlist_cancel, new RenameCancelListener(this));

        newPlaylistDialogBuilder.setView(nameInput);

        return newPlaylistDialogBuilder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recreated by the system, the dialog has lost the playlist it renames
        if (adapter == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }
}
