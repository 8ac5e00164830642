/*
 * Binds one playlist cell and handles its actions. Tapping the cover grid opens
 * PlaylistDetailFragment for this position, replacing frame_container and adding to the back
 * stack. The overflow button opens a popup whose items queue the playlist on the playback
 * controller as it is or shuffled, open a rename dialog, or ask for confirmation before deleting.
 * Each action finds its playlist by getAdapterPosition in the adapter's list, so it follows the
 * cell's current position.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import de.umass.lastfm.Track;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    final PlaylistAdapter adapter;
    public ImageView menuButton;
    public TextView titleView;
    /**
     * Four tiles that PlaylistAdapter fills with up to four distinct cover URLs.
     */
    public ImageView[] coverArts;
    public TableLayout coverGrid;

    public PlaylistViewHolder(PlaylistAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        coverGrid = (TableLayout) itemView.findViewById(R.id.artist_cover_grid);
        // The click listener sits on the cover grid, not on the whole item view.
        coverGrid.setOnClickListener(this);

        titleView = (TextView) itemView.findViewById(R.id.playlist_title);
        titleView.setTypeface(adapter.typeface);
        coverArts = new ImageView[4];
        coverArts[0] = (ImageView) itemView.findViewById(R.id.artist_cover_art_1);
        coverArts[1] = (ImageView) itemView.findViewById(R.id.artist_cover_art_2);
        coverArts[2] = (ImageView) itemView.findViewById(R.id.artist_cover_art_3);
        coverArts[3] = (ImageView) itemView.findViewById(R.id.artist_cover_art_4);
        menuButton = (ImageView) itemView.findViewById(R.id.playlist_menu);
        menuButton.setOnClickListener(new PlaylistMenuClickListener(this));
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        // This key must match the one PlaylistDetailFragment reads through
        // StringDecryptor.decrypt; the position becomes that fragment's playlistIndex.
        args.putInt(StringCipher.decryptString(""), getAdapterPosition());

        Fragment details = new PlaylistDetailFragment();
        details.setArguments(args);
        FragmentTransaction transaction = ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, details).addToBackStack(null).commit();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch(menuItem.getItemId()) {
            case R.id.playlist_menu_play:
                ((MainActivity) adapter.context).getController().setQueue(adapter.playlists.get(getAdapterPosition()).getTracks());
                return true;
            case R.id.playlist_menu_shuffle:
                // Shuffles a copy, so the stored playlist keeps its order; the play case above
                // passes the playlist's own list.
                ArrayList<Track> shuffled = new ArrayList<>(adapter.playlists.get(getAdapterPosition()).getTracks());
                Collections.shuffle(shuffled);
                ((MainActivity) adapter.context).getController().setQueue(shuffled);
                return true;
            case R.id.playlist_menu_rename:
                // The dialog renames this Playlist object directly and refreshes the grid through
                // the adapter.
                RenamePlaylistDialog renameDialog = new RenamePlaylistDialog(adapter, adapter.playlists.get(getAdapterPosition()));
                renameDialog.show(((MainActivity) adapter.context).getSupportFragmentManager(), null);
                return true;
            case R.id.playlist_menu_delete:
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(adapter.context);

                // Confirm removes and saves through DeleteConfirmListener; cancel does nothing.
                deleteBuilder
                        .setTitle(R.string.playlist_menu_remove)
                        .setMessage(R.string.playlist_delete_message)
                        .setPositiveButton(R.string.playlist_delete_yes, new DeleteConfirmListener(this))
                        .setNegativeButton(R.string.playlist_delete_no, new DeleteCancelListener(this))
                        .show();
                return true;
            default:
                // Returning false leaves any other menu item unhandled.
                return false;
        }
    }
}
