/*
 * Base adapter for paged track lists with cover art: each row shows artist, title, duration and a
 * cover image loaded through Picasso. Subclasses supply loadMore, which onBindViewHolder calls
 * when the last row is bound, so a subclass can fetch further tracks and append them through
 * addTracks. Holders reach back into the package-visible context, list and typefaces to build
 * their views and to act on taps.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import de.umass.lastfm.ImageSize;
import de.umass.lastfm.Track;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public abstract class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    Context context;
    ArrayList<Track> tracks = new ArrayList<>();
    Typeface titleTypeface, artistTypeface;
    private int imageSize;
    /**
     * Shown in place of a cover when Picasso fails to load one; it is parsed once and shared by
     * all rows.
     */
    private ColorDrawable errorDrawable = new ColorDrawable(Color.parseColor(StringDecryptor.decrypt("")));

    public TrackAdapter(Context context)
    {
        this.context = context;
        // Covers are resized to an 80 dp square converted to pixels for the screen density, so a
        // density of 2.0 gives 160 by 160.
        imageSize = ScreenUtils.dpToPx(this.context, 80);
        this.titleTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
        this.artistTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
    }

    // Called when the last item is bound, so subclasses can fetch the next page
    protected abstract void loadMore();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, @SuppressWarnings("UnusedParameters") int i)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.song_list_item, viewGroup, false);

        return new TrackViewHolder(this, view);
    }

    public static String formatDuration(int duration)
    {
        return String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), duration / 60, duration % 60);
    }

    public void addTracks(Collection<Track> collection)
    {
        for (Track track : collection)
            if (!track.getArtist().equals(StringDecryptor.decrypt("")))
                tracks.add(track);
    }

    public void clear()
    {
        tracks.clear();
    }

    @Override
    public int getItemCount()
    {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        holder.artistTitle.setText(tracks.get(i).getArtist());
        holder.trackTitle.setText(tracks.get(i).getName());

        if (tracks.get(i).getDuration() != 0)
            holder.trackDuration.setText(formatDuration(tracks.get(i).getDuration()));
        else
            holder.trackDuration.setText("");

        // Each bind starts a new request into the same ImageView, and Picasso cancels any pending
        // load for that view, so an old cover does not land on a recycled row; all requests share
        // one tag, so the whole group can be paused, resumed or cancelled together.
        Picasso.with(context)
                .load(tracks.get(i).getImageURL(ImageSize.LARGE))
                .error(errorDrawable)
                .resize(imageSize, imageSize)
                .tag(StringDecryptor.decrypt(""))
                .into(holder.coverArt);

        // Binding the final row calls loadMore, so with 20 tracks that happens at position 19; it
        // fires again each time that row is rebound, and an empty list binds no row, so nothing
        // here starts the first load.
        if (i == getItemCount() - 1)
            this.loadMore();
    }
}
