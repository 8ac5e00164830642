/*
 * Holds the three text views of the album header row, looked up once when the row is inflated and
 * styled with the adapter's shared typefaces; the adapter fills in their text afterwards.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class AlbumHeaderViewHolder extends RecyclerView.ViewHolder
{
    final AlbumTracksAdapter adapter;

    public TextView albumTitle, artistName, albumInfo;

    public AlbumHeaderViewHolder(AlbumTracksAdapter albumTracksAdapter, View albumHeaderItem)
    {
        super(albumHeaderItem);
        adapter = albumTracksAdapter;

        albumTitle = albumHeaderItem.findViewById(R.id.album_title);
        artistName = albumHeaderItem.findViewById(R.id.artist_title);
        albumInfo = albumHeaderItem.findViewById(R.id.album_info_title);

        // The two title-style views use the adapter's artist typeface and the info line uses its
        // title typeface, so the adapter must load both fonts before it builds any holder.
        albumTitle.setTypeface(adapter.artistTypeface);
        artistName.setTypeface(adapter.artistTypeface);
        albumInfo.setTypeface(adapter.titleTypeface);
    }
}
