/*
 * Lists the tracks of one saved playlist in a RecyclerView. The constructor copies every track of
 * the playlist at playlistIndex from MainActivity's saved items into tracks, and binding fills
 * each SongViewHolder with artist, title, duration and a Picasso-loaded cover. SongViewHolder
 * reads tracks, playlist, context and the typefaces from this adapter, and on delete it edits
 * tracks and playlist together.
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
import java.util.Locale;

public class SongListAdapter extends RecyclerView.Adapter {
    ArrayList<Track> tracks = new ArrayList<>();
    Context context;
    /**
     * 80 dp converted to pixels; every cover is resized to this square.
     */
    private int coverSize;
    private ColorDrawable placeholderDrawable = new ColorDrawable(Color.parseColor(StringDecryptor.decrypt("")));
    Typeface trackTypeface;
    Typeface artistTypeface;
    Playlist playlist;


    /**
     * The context must be a MainActivity or the cast throws ClassCastException; playlistIndex
     * selects the playlist from getSavedItems().
     */
    public SongListAdapter(Context context, int playlistIndex){
        this.context = context;
        coverSize = ScreenUtils.dpToPx(this.context, 80);
        trackTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
        artistTypeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));

        this.playlist = ((MainActivity)context).getSavedItems().get(playlistIndex);
        // Copies the tracks once, so later changes to the playlist reach this list only when made
        // to both, as the delete menu item does.
        for(int i = 0; i<playlist.getTrackCount(); i++){
            tracks.add(playlist.getTrack(i));
        }
    }

    /**
     * Splits a count of seconds into whole minutes and leftover seconds for the format pattern:
     * 185 gives 3 and 5.
     */
    public static String formatDuration(int s) {
        return String.format(Locale.ENGLISH, StringDecryptor.decrypt(""), s / 60, s % 60);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public SongViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.song_list_item, viewGroup, false);
        SongViewHolder holder = new SongViewHolder(this, v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SongViewHolder)holder, position);
    }

    public void bindViewHolder(SongViewHolder holder, int position){
        holder.artistView.setText(tracks.get(position).getArtist());
        holder.trackTitleView.setText(tracks.get(position).getName());

        // A duration of 0 is shown as blank text; the else branch matters because recycled holders
        // would otherwise keep the previous row's duration.
        if(tracks.get(position).getDuration() != 0)
            holder.durationView.setText(formatDuration(tracks.get(position).getDuration()));
        else
            holder.durationView.setText("");

        // A failed load shows the placeholder color, resize keeps the bitmap at coverSize pixels
        // square, and the tag lets a fragment cancel the request by tag.
        Picasso.with(context).load(tracks.get(position).getImageURL(ImageSize.LARGE))
                .error(placeholderDrawable).resize(coverSize, coverSize)
                .tag(StringDecryptor.decrypt("")).into(holder.coverArt);



    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
