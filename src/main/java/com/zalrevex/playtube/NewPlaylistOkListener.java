/*
 * OK handler for the new-playlist dialog. A non-empty name appends a new Playlist to the
 * activity's list, and if the dialog carries a track, the track is added to that newly appended
 * last entry.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class NewPlaylistOkListener implements DialogInterface.OnClickListener {
    final NewPlaylistDialog dialog;

    NewPlaylistOkListener(NewPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!this.dialog.nameInput.getText().toString().isEmpty()) {
            this.dialog.activity.savedItems
                    .add(new Playlist(this.dialog.nameInput.getText().toString()));
            if(this.dialog.track != null)
                this.dialog.activity.savedItems.get(this.dialog.activity.savedItems.size()-1)
                        .addTrack(this.dialog.track);
        }
        // Saving runs even when the name was empty and nothing was added.
        this.dialog.activity.saveSavedItems();
    }
}
