/*
 * When the input is not empty, applies the typed name to the dialog's playlist and saves through
 * MainActivity; the adapter is refreshed either way.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class RenameConfirmListener implements DialogInterface.OnClickListener {
    final RenamePlaylistDialog dialog;

    RenameConfirmListener(RenamePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!dialog.nameInput.getText().toString().isEmpty()) {
            dialog.playlist.setName(dialog.nameInput.getText().toString());
            ((MainActivity) dialog.adapter.context).saveSavedItems();
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
