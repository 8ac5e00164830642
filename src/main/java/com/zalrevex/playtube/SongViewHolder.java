/*
 * Holds one song row and turns user actions into player or playlist operations through the
 * SongListAdapter that created it. A tap plays the track alone, a long press enqueues it, and the
 * row's menu button gets a PlaylistSongMenuClickListener built with this holder, which implements
 * PopupMenu.OnMenuItemClickListener. Each action looks the track up in adapter.tracks by
 * getAdapterPosition() and reaches MainActivity through adapter.context, so that context must be a
 * MainActivity.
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

public class SongViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener, View.OnClickListener, View.OnLongClickListener{
    public ImageView coverArt;
    public TextView artistView;
    public TextView trackTitleView;
    public TextView durationView;
    public ImageView menuButton;

    final SongListAdapter adapter;

    public SongViewHolder(SongListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        coverArt = (ImageView) view.findViewById(R.id.cover_art);
        artistView = (TextView) view.findViewById(R.id.artist_title);
        trackTitleView = (TextView) view.findViewById(R.id.track_title);
        durationView = (TextView) view.findViewById(R.id.track_duration);
        menuButton = (ImageView) view.findViewById(R.id.song_menu);
        // The duration shares the track typeface; all three come from the adapter, which loads
        // them only once.
        artistView.setTypeface(adapter.artistTypeface);
        trackTitleView.setTypeface(adapter.trackTypeface);
        durationView.setTypeface(adapter.trackTypeface);

        menuButton.setOnClickListener(new PlaylistSongMenuClickListener(this));
    }

    /**
     * Plays only this row's track through MainActivity's controller.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity)adapter.context).getController().playSingle(adapter.tracks.get(getAdapterPosition()));

    }

    /**
     * Appends this row's track to the controller's queue; returning true consumes the long press
     * so no ordinary click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        ((MainActivity)adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition()));
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stays false for any item id not listed below, so that item is reported as unhandled.
        boolean handled = false;

        switch (item.getItemId()) {
            case R.id.playlist_song_menu_play_next:
                ((MainActivity) adapter.context).getController().queueNext(adapter.tracks.get(getAdapterPosition()));
                handled = true;
                break;
            case R.id.playlist_song_menu_add_to_queue:
                ((MainActivity)adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition()));
                handled = true;
                break;
            case R.id.playlist_song_menu_delete:
                // Removes the track at the same position from the playlist and from the adapter's
                // copy so the two stay aligned, refreshes the list, then persists saved items.
                adapter.playlist.removeTrack(getAdapterPosition());
                adapter.tracks.remove(getAdapterPosition());
                adapter.notifyDataSetChanged();
                ((MainActivity) adapter.context).saveSavedItems();
                handled = true;
                break;
            // Opens ArtistFragment for this track's artist, replacing frame_container and adding
            // the transaction to the back stack so Back returns to the playlist.
            case R.id.playlist_song_menu_go_to_artist:
                Bundle args = new Bundle();
                args.putString(StringDecryptor.decrypt(""), adapter.tracks.get(getAdapterPosition()).getArtist());
                Fragment frag = new ArtistFragment();
                frag.setArguments(args);
                ((AppCompatActivity)adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, frag).addToBackStack(null).commit();
                handled = true;
                break;
        }
        return handled;
    }
}
