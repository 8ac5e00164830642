/*
 * Negative-button handler for the rename dialog; it takes no action, so the playlist keeps its
 * name and nothing is saved.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
    final RenamePlaylistDialog dialog;

    RenameCancelListener(RenamePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
