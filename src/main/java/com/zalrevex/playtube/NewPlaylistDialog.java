/*
 * Dialog fragment that asks for a name and creates a playlist, optionally starting it with a
 * track. buildDialog makes a plain-text field and keeps it in nameInput. NewPlaylistOkListener
 * reads that field when OK is pressed and also uses the activity and track fields. An instance
 * built through the no-argument constructor has no activity and is dismissed in onCreate.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.InputType;
import android.widget.EditText;

import de.umass.lastfm.Track;

public class NewPlaylistDialog extends DialogFragment {

    EditText nameInput;
    /**
     * Track to add to the new playlist; it stays null when the dialog was opened without one.
     */
    Track track;
    final MainActivity activity;

    public NewPlaylistDialog() {
        this(null, null);
    }

    NewPlaylistDialog(MainActivity activity, Track track){
        this.activity = activity;
        if(track != null)
            this.track = track;
    }

    public AppCompatDialog buildDialog(Bundle savedInstanceState) {
        // nameInput is recreated on every build, so the OK listener reads the field that is
        // currently shown.
        nameInput = new EditText(getActivity());
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.playlist_add_new).setMessage(R.string.playlist_enter_name)
                .setPositiveButton(R.string.playlist_ok, new NewPlaylistOkListener(this))
                .setNegativeButton(R.string.playlist_cancel, new NewPlaylistCancelListener(this));
        builder.setView(nameInput);
        return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recreated by the system, the dialog has lost the activity it was opened for
        if (activity == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }
}
