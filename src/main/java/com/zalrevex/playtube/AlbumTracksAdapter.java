/*
 * Feeds an album screen's list: row zero is a header with album title, artist and a track count,
 * and each later row is a track, so the list index equals the adapter position minus one.
 * getItemViewType marks the two kinds, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. Tracks arrive through addTracks, and the holders read the list,
 * context and typefaces straight from the package-visible fields.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.umass.lastfm.Track;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class AlbumTracksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * AlbumTrackViewHolder also reads this list by position minus one; addTracks does not notify
     * the view, so new rows appear only after a notify call or a full rebind.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    Context context;
    Typeface titleTypeface, artistTypeface;

    private String albumTitle, artistName;

    public AlbumTracksAdapter(Context context, String albumTitle, String artistName)
    {
        this.context = context;
        this.albumTitle = albumTitle;
        this.artistName = artistName;

        // Both fonts load from assets once per adapter and every holder reuses them, so no row has
        // to read the asset again.
        titleTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
        artistTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
    }

    // The first row is the album header, all others are tracks
    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view;

        // View type 0 is a track row and any other type is the header, which gets its title texts
        // here once, at creation.
        if (viewType == 0)
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.song_album_list_item, viewGroup, false);
            return new AlbumTrackViewHolder(this, view);
        }
        else
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_header_item, viewGroup, false);
            AlbumHeaderViewHolder headerViewHolder = new AlbumHeaderViewHolder(this, view);
            headerViewHolder.artistName.setText(albumTitle);
            headerViewHolder.albumTitle.setText(artistName);

            return headerViewHolder;
        }
    }

    /**
     * Treats the value as seconds and splits it by 60 into whole minutes and leftover seconds, so
     * 245 gives 4 and 5; Locale.ENGLISH keeps the digits the same on every device.
     */
    public static String formatDuration(int duration)
    {
        return String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), duration / 60, duration % 60);
    }

    /**
     * Keeps only tracks whose artist differs from the one comparison string and appends them after
     * the tracks already held, in the collection's order, without removing duplicates.
     */
    public void addTracks(Collection<Track> collection)
    {
        for (Track track : collection)
            if (!track.getArtist().equals(StringCipher.decryptString("")))
                tracks.add(track);
    }

    @Override
    public int getItemCount()
    {
        // Adds one row for the header, so an empty album still shows one row; with 12 tracks the
        // list has 13 positions, 0 to 12.
        return tracks.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // Track rows show the adapter position itself as the track number, so position 1 shows 1
        // and reads tracks.get(0); the header branch rewrites the count line on every bind, which
        // picks up tracks added after the header was created.
        if (viewHolder instanceof AlbumTrackViewHolder)
        {
            ((AlbumTrackViewHolder) viewHolder).trackPosition.setText(String.valueOf(i));
            ((AlbumTrackViewHolder) viewHolder).trackTitle.setText(tracks.get(i - 1).getName());
            ((AlbumTrackViewHolder) viewHolder).trackDuration.setText(formatDuration(tracks.get(i - 1).getDuration()));
        }
        else
            ((AlbumHeaderViewHolder) viewHolder).albumInfo.setText(tracks.size() + StringCipher.decryptString("") + context.getString(R.string.main_tab_songs));
    }
}
