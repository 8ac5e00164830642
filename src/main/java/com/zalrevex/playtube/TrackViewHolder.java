/*
 * Represents one row of a TrackAdapter list and turns taps into playback controller calls. A tap
 * plays the track alone, a long press appends it to the queue, and the overflow menu offers play
 * next, enqueue, add to playlist or opening the artist page. Each action reads the track at the
 * holder's current adapter position straight from the adapter's list, with no header offset. The
 * adapter's context has to be a MainActivity for the casts to succeed.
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

public class TrackViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener, View.OnClickListener, View.OnLongClickListener
{
    final TrackAdapter adapter;
    public ImageView coverArt, menuButton;
    public TextView artistTitle, trackTitle, trackDuration;

    public TrackViewHolder(TrackAdapter trackAdapter, View songItem)
    {
        super(songItem);
        adapter = trackAdapter;

        songItem.setOnClickListener(this);
        songItem.setOnLongClickListener(this);

        // The cover view is the target of the adapter's Picasso loads; the text views take the
        // adapter's typefaces below.
        coverArt = songItem.findViewById(R.id.cover_art);
        artistTitle = songItem.findViewById(R.id.artist_title);
        trackTitle = songItem.findViewById(R.id.track_title);
        trackDuration = songItem.findViewById(R.id.track_duration);
        menuButton = songItem.findViewById(R.id.song_menu);

        artistTitle.setTypeface(adapter.artistTypeface);
        trackTitle.setTypeface(adapter.titleTypeface);
        trackDuration.setTypeface(adapter.titleTypeface);

        menuButton.setOnClickListener(new TrackMenuListener(this));
    }

    @Override
    public void onClick(View v)
    {
        ((MainActivity) adapter.context).getController().playSingle(adapter.tracks.get(getAdapterPosition()));
    }

    @Override
    public boolean onLongClick(View v)
    {
        ((MainActivity) adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition()));
        // Consuming the long press keeps the ordinary click from also firing, so the track is
        // queued but not played.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Returns true for the four handled ids and false for any other, which tells the popup
        // whether the click was used.
        switch (menuItem.getItemId())
        {
            case R.id.song_menu_play_next:
                ((MainActivity) adapter.context).getController().queueNext(adapter.tracks.get(getAdapterPosition()));
                return true;
            case R.id.song_menu_add_to_queue:
                ((MainActivity) adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition()));
                return true;
            case R.id.song_menu_add_to_playlist:
                // requireNonNull fails fast if the context cast yields null, before the dialog is
                // shown through the activity's fragment manager.
                AddToPlaylistDialog playlistDialog = new AddToPlaylistDialog(Objects.requireNonNull(((MainActivity) adapter.context)), adapter.tracks.get(getAdapterPosition()));
                playlistDialog.show(((MainActivity) adapter.context).getSupportFragmentManager(), null);
                return true;
            case R.id.song_menu_go_to_artist:
                Bundle args = new Bundle();
                // The artist name is passed to the new fragment under a fixed key, which the
                // fragment has to use to read it back from its arguments.
                args.putString(StringCipher.decryptString(""), adapter.tracks.get(getAdapterPosition()).getArtist());

                // The artist page replaces the main frame and joins the back stack, so the back
                // button returns to this list.
                Fragment artistFragment = new ArtistFragment();
                artistFragment.setArguments(args);
                ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, artistFragment)
                        .addToBackStack(null)
                        .commit();
                return true;
            default:
                return false;
        }
    }
}
