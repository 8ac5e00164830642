/*
 * Opens the player queue's popup menu at the clicked button, using the player song menu, and hands
 * the chosen item to the owning queue holder's onMenuItemClick, which applies it to that holder's
 * track.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class PlayerMenuListener implements View.OnClickListener
{
    final PlayerQueueViewHolder holder;

    PlayerMenuListener(PlayerQueueViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        PopupMenu popupMenu = new PopupMenu(holder.adapter.context, v);
        popupMenu.setOnMenuItemClickListener(holder);
        popupMenu.inflate(R.menu.player_song_menu);
        popupMenu.show();
    }
}
