/*
 * Negative-button handler for the playlist delete dialog; it takes no action, so the playlist list
 * and the saved items stay unchanged.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final PlaylistViewHolder holder;

    DeleteCancelListener(PlaylistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
