/*
 * Opens the playlist song menu in a popup anchored at the clicked view; the row's SongViewHolder
 * handles the chosen item, and the adapter's context builds the popup.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class PlaylistSongMenuClickListener implements View.OnClickListener{
    final SongViewHolder holder;

    PlaylistSongMenuClickListener(SongViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PopupMenu songMenu = new PopupMenu(holder.adapter.context, v);
        songMenu.setOnMenuItemClickListener(holder);
        songMenu.inflate(R.menu.playlist_song_menu);
        songMenu.show();
    }
}
