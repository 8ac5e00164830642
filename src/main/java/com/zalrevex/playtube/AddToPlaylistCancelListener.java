/*
 * Negative-button handler for the add-to-playlist dialog; it takes no action, so pressing it just
 * closes the dialog.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class AddToPlaylistCancelListener implements DialogInterface.OnClickListener {
    final AddToPlaylistDialog dialog;

    AddToPlaylistCancelListener(AddToPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
