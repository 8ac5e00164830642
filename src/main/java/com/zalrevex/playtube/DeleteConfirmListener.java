/*
 * Positive-button handler for the delete dialog: it removes the holder's playlist from the
 * adapter's list, refreshes the whole list and saves the change through MainActivity.
 */
package com.zalrevex.playtube;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PlaylistViewHolder holder;

    DeleteConfirmListener(PlaylistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        holder.adapter.playlists.remove(holder.getAdapterPosition());
        holder.adapter.notifyDataSetChanged();
        ((MainActivity) holder.adapter.context).saveSavedItems();
    }
}
