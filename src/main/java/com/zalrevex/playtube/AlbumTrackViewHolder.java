/*
 * Represents one track row in an album list and turns taps on it into playback controller calls. A
 * tap plays the track alone, a long press appends it to the queue, and the overflow menu offers
 * play next, enqueue, add to playlist or opening the artist page. Each handler looks the track up
 * in the adapter's shared list at the holder's current adapter position minus one, because
 * position zero is the header. The adapter's context must be a MainActivity for these casts to
 * succeed.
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

public class AlbumTrackViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener, View.OnClickListener, View.OnLongClickListener
{
    final AlbumTracksAdapter adapter;
    public ImageView menuButton;
    public TextView trackPosition, trackTitle, trackDuration;

    public AlbumTrackViewHolder(AlbumTracksAdapter albumTracksAdapter, View songItem)
    {
        super(songItem);
        adapter = albumTracksAdapter;

        songItem.setOnClickListener(this);
        songItem.setOnLongClickListener(this);

        trackPosition = songItem.findViewById(R.id.track_position);
        trackTitle = songItem.findViewById(R.id.track_title);
        trackDuration = songItem.findViewById(R.id.track_duration);
        menuButton = songItem.findViewById(R.id.song_menu);

        trackPosition.setTypeface(adapter.titleTypeface);
        trackTitle.setTypeface(adapter.artistTypeface);
        trackDuration.setTypeface(adapter.titleTypeface);

        // Each holder gets its own listener, so the menu stays tied to this row; the listener only
        // builds the popup, and the chosen item comes back to onMenuItemClick below.
        menuButton.setOnClickListener(new AlbumTrackMenuListener(this));
    }

    // Adapter positions are offset by one because of the header row
    @Override
    public void onClick(View v)
    {
        ((MainActivity) adapter.context).getController().playSingle(adapter.tracks.get(getAdapterPosition() - 1));
    }

    @Override
    public boolean onLongClick(View v)
    {
        ((MainActivity) adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition() - 1));
        // Returning true consumes the long press, so the plain click handler does not also fire
        // and the track is queued without being played.
        return true;
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // Each handled item returns true to mark the click as consumed; an unlisted id falls
        // through to return false, so the popup menu treats it as unhandled.
        switch (menuItem.getItemId())
        {
            case R.id.song_menu_play_next:
                ((MainActivity) adapter.context).getController().queueNext(adapter.tracks.get(getAdapterPosition() - 1));
                return true;
            case R.id.song_menu_add_to_queue:
                ((MainActivity) adapter.context).getController().enqueue(adapter.tracks.get(getAdapterPosition() - 1));
                return true;
            case R.id.song_menu_add_to_playlist:
                // The dialog receives the activity and the single chosen track; requireNonNull
                // throws at once if the context cast yields null.
                AddToPlaylistDialog playlistDialog = new AddToPlaylistDialog(Objects.requireNonNull(((MainActivity) adapter.context)), adapter.tracks.get(getAdapterPosition() - 1));
                playlistDialog.show(((MainActivity) adapter.context).getSupportFragmentManager(), null);
                return true;
            case R.id.song_menu_go_to_artist:
                Bundle args = new Bundle();
                // The artist name travels to the new fragment as a string argument under a fixed
                // key, and the receiving fragment has to use that same key to find it.
                args.putString(StringDecryptor.decrypt(""), adapter.tracks.get(getAdapterPosition() - 1).getArtist());

                // Replacing the main frame container and adding the transaction to the back stack
                // lets the back button return to this album list.
                Fragment artistFragment = new ArtistFragment();
                artistFragment.setArguments(args);
                ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, artistFragment)
                        .addToBackStack(null)
                        .commit();
                return true;
        }
        return false;
    }
}
