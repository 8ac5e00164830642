/*
 * Dialog fragment telling the user YouTube is missing. Its install button fires
 * InstallYoutubeListener's intent through this fragment, and its later button just closes the
 * dialog. The activity field is stored, but nothing in this file reads it. The no-argument
 * constructor, which the system uses when it recreates the fragment, leaves that field null.
 */
package com.zalrevex.playtube;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

public class YoutubeMissingDialog extends DialogFragment {
    final MainActivity activity;

    public YoutubeMissingDialog() {
        this(null);
    }

    public YoutubeMissingDialog(MainActivity activity) {
        this.activity = activity;
    }

    public AppCompatDialog buildDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.youtube_missing_title).setMessage(R.string.youtube_missing)
                .setPositiveButton(R.string.install_youtube, new InstallYoutubeListener(this))
                .setNegativeButton(R.string.install_youtube_later, new InstallYoutubeLaterListener(this));
        return builder.create();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buildDialog(savedInstanceState);
    }
}
