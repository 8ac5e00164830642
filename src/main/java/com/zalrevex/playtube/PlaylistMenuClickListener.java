/*
 * Opens the playlist_menu popup anchored at the tapped menu button; the holder's onMenuItemClick
 * handles the chosen item.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class PlaylistMenuClickListener implements View.OnClickListener {
    final PlaylistViewHolder holder;

    PlaylistMenuClickListener(PlaylistViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PopupMenu contextMenu = new PopupMenu(holder.adapter.context, view);
        contextMenu.setOnMenuItemClickListener(holder);
        contextMenu.inflate(R.menu.playlist_menu);

        contextMenu.show();
    }
}
