/*
 * Records the row the user taps in the add-to-playlist list, so the OK handler can read it when
 * the button is pressed.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class PlaylistSelectListener implements DialogInterface.OnClickListener {
    final AddToPlaylistDialog dialog;

    PlaylistSelectListener(AddToPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int index) {
        dialog.selectedIndex = index;
    }
}
