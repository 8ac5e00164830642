/*
 * Shows the player's queue as a flat list of tracks, one row per entry with no header, and
 * highlights the row whose index equals playingIndex. Callers fill it with addTracks, empty it
 * with clear and move the highlight with setPlayingIndex; none of these notify the RecyclerView,
 * so a refresh has to follow. onBindViewHolder and onCreateViewHolder pass the real work to
 * bindTrack and inflateViewHolder.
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

public class PlayerQueueAdapter extends RecyclerView.Adapter
{
    ArrayList<Track> tracks = new ArrayList<>();

    Typeface titleTypeface, artistTypeface;

    Context context;

    /**
     * Index into tracks of the playing entry; -1 matches no row, so nothing is highlighted until
     * setPlayingIndex is called.
     */
    private int playingIndex = -1;

    private int durationColor, textColor, playingTextColor;

    public PlayerQueueAdapter(Context context)
    {
        this.context = context;

        // The colors are resolved once here, so each bind only applies the cached ints.
        durationColor = this.context.getResources().getColor(R.color.grey);
        playingTextColor = this.context.getResources().getColor(R.color.white);
        textColor = this.context.getResources().getColor(R.color.primary_text_color);

        titleTypeface = Typeface.createFromAsset(context.getAssets(), StringCipher.decryptString(""));
        artistTypeface = Typeface.createFromAsset(context.getAssets(), StringCipher.decryptString(""));
    }

    @Override
    public int getItemCount()
    {
        return tracks.size();
    }

    public static String formatDuration(int duration)
    {
        return String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), duration / 60, duration % 60);
    }

    /**
     * The view type is ignored because every queue row uses the same layout.
     */
    public PlayerQueueViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.song_player_list_item, viewGroup, false);
        return new PlayerQueueViewHolder(this, view);
    }

    public void clear()
    {
        tracks.clear();
    }

    public void bindTrack(PlayerQueueViewHolder holder, int i)
    {
        holder.artistTitle.setText(tracks.get(i).getArtist());
        holder.trackTitle.setText(tracks.get(i).getName());

        // A zero duration shows an empty field instead of a formatted zero; the else branch also
        // clears text left over from a recycled row.
        if (tracks.get(i).getDuration() != 0)
            holder.trackDuration.setText(formatDuration(tracks.get(i).getDuration()));
        else
            holder.trackDuration.setText("");

        // Highlight the track that is currently playing
        if (i == playingIndex)
        {
            holder.itemView.setBackgroundResource(R.color.header_background);
            holder.menuButton.setImageResource(R.drawable.menu_button_playing);

            holder.artistTitle.setTextColor(playingTextColor);
            holder.trackTitle.setTextColor(playingTextColor);
            holder.trackDuration.setTextColor(playingTextColor);
        }
        else
        {
            // A recycled holder may still carry the highlight from an earlier binding, so this
            // branch resets the background, the icon and all three colors explicitly.
            holder.itemView.setBackground(null);
            holder.menuButton.setImageResource(R.drawable.menu_button);

            holder.artistTitle.setTextColor(textColor);
            holder.trackTitle.setTextColor(textColor);
            holder.trackDuration.setTextColor(durationColor);
        }
    }

    /**
     * Applies the same artist filter as the other adapters; accepted tracks are appended at the
     * end, so the indices of existing entries, and with them playingIndex, stay valid.
     */
    public void addTracks(Collection<Track> collection)
    {
        for (Track track : collection)
            if (!track.getArtist().equals(StringDecryptor.decrypt("")))
                tracks.add(track);
    }

    /**
     * Only stores the index, with no range check, so a value outside the list highlights nothing;
     * the old and new rows must be rebound before the highlight moves on screen.
     */
    public void setPlayingIndex(int index)
    {
        playingIndex = index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // The cast holds because onCreateViewHolder only returns PlayerQueueViewHolder instances.
        bindTrack((PlayerQueueViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return inflateViewHolder(viewGroup, i);
    }
}
