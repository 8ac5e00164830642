/*
 * Represents one row of the player queue and turns user actions on it into playback controller
 * calls. A tap selects that track, and the overflow menu offers play next, removal from the queue,
 * adding to a playlist or opening the artist page. Unlike album rows, positions map straight onto
 * the adapter's track list with no offset, and the adapter's context must be a MainActivity.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

public class PlayerQueueViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener, View.OnClickListener
{
    final PlayerQueueAdapter adapter;

    public ImageView menuButton;
    public TextView artistTitle, trackTitle, trackDuration;

    public PlayerQueueViewHolder(PlayerQueueAdapter queueAdapter, View songItem)
    {
        super(songItem);
        adapter = queueAdapter;

        // Only a plain click is registered; queue rows have no long-press action.
        songItem.setOnClickListener(this);

        artistTitle = songItem.findViewById(R.id.artist_title);
        trackTitle = songItem.findViewById(R.id.track_title);
        trackDuration = songItem.findViewById(R.id.track_duration);
        menuButton = songItem.findViewById(R.id.song_menu);

        artistTitle.setTypeface(adapter.artistTypeface);
        trackTitle.setTypeface(adapter.titleTypeface);
        trackDuration.setTypeface(adapter.titleTypeface);

        menuButton.setOnClickListener(new PlayerMenuListener(this));
    }

    /**
     * Hands the controller the Track object found at the row's current adapter position, not the
     * index itself.
     */
    @Override
    public void onClick(View v)
    {
        ((MainActivity) adapter.context).getController().selectTrack(adapter.tracks.get(getAdapterPosition()));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Handled items return true; the default branch returns false, so unknown ids are left to
        // the menu.
        switch (menuItem.getItemId())
        {
            case R.id.player_song_menu_play_next:
                ((MainActivity) adapter.context).getController().queueNext(adapter.tracks.get(getAdapterPosition()));
                return true;
            case R.id.player_song_menu_remove_from_queue:
                ((MainActivity) adapter.context).getController().removeFromQueue(adapter.tracks.get(getAdapterPosition()));
                return true;
            case R.id.player_song_menu_add_to_playlist:
                AddToPlaylistDialog playlistDialog = new AddToPlaylistDialog(Objects.requireNonNull(((MainActivity) adapter.context)), adapter.tracks.get(getAdapterPosition()));
                playlistDialog.show(((MainActivity) adapter.context).getSupportFragmentManager(), null);
                return true;
            case R.id.player_song_menu_go_to_artist:
                Bundle args = new Bundle();
                // The artist name is passed under a fixed key, which the new fragment has to use
                // to read it back from its arguments.
                args.putString(StringDecryptor.decrypt(""), adapter.tracks.get(getAdapterPosition()).getArtist());

                // After the transaction is committed the controller's collapse is called, a step
                // the other track menus do not take.
                Fragment artistFragment = new ArtistFragment();
                artistFragment.setArguments(args);
                ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, artistFragment)
                        .addToBackStack(null)
                        .commit();
                ((MainActivity) adapter.context).getController().collapse();
                return true;
            default:
                return false;
        }
    }
}
