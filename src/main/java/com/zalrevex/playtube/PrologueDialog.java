/*
 * Dialog fragment showing a titled prologue message with a single OK button. That button's
 * listener does nothing, so pressing it just closes the dialog. Unlike the playlist dialogs, it
 * does not dismiss itself when created without an activity, and nothing in this file reads its
 * activity field.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

public class PrologueDialog extends DialogFragment {
    final MainActivity activity;

    public PrologueDialog() {
        this(null);
    }

    public PrologueDialog(MainActivity activity) {
        this.activity = activity;
    }

    public AppCompatDialog buildDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.prologue_title).setMessage(R.string.prologue)
                .setPositiveButton(R.string.prologue_ok, new PrologueOkListener(this));
        return builder.create();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }
}
