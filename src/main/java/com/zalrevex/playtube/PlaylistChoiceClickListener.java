/*
 * OK handler for the add-to-playlist dialog that acts on the row recorded in selectedIndex.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class PlaylistChoiceClickListener implements DialogInterface.OnClickListener {
    final AddToPlaylistDialog dialog;

    PlaylistChoiceClickListener(AddToPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // An index equal to the playlist count is the trailing add-new row, so a name dialog opens
        // for the track instead. Otherwise the track goes into the chosen playlist, which is then
        // saved.
        if (dialog.selectedIndex == dialog.activity.savedItems.size()) {
            new NewPlaylistDialog(dialog.activity, dialog.track)
                    .show(dialog.activity.getSupportFragmentManager(), null);
        }
        else {
            dialog.activity.savedItems.get(dialog.selectedIndex)
                    .addTrack(dialog.track);
            dialog.activity.saveSavedItems();
        }
    }
}
