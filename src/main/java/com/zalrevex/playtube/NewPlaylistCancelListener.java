/*
 * Negative-button handler for the new-playlist dialog; it does nothing beyond letting the dialog
 * close.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class NewPlaylistCancelListener implements DialogInterface.OnClickListener {
    final NewPlaylistDialog dialog;

    NewPlaylistCancelListener(NewPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
