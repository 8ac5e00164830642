/*
 * Opens the per-track popup menu anchored at the clicked menu button, inflating the song menu and
 * routing the chosen item back to the owning album track holder's onMenuItemClick.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class AlbumTrackMenuListener implements View.OnClickListener
{
    final AlbumTrackViewHolder holder;

    AlbumTrackMenuListener(AlbumTrackViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        PopupMenu popupMenu = new PopupMenu(holder.adapter.context, v);
        popupMenu.setOnMenuItemClickListener(holder);
        popupMenu.inflate(R.menu.song_menu);
        popupMenu.show();
    }
}
