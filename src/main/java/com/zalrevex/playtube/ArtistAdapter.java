/*
 * Base RecyclerView adapter that shows artists as a name plus a cover image loaded by Picasso.
 * Subclasses fill it through addArtists, call notifyDataSetChanged themselves, and react to the
 * end of the list through onLastItemBound. Each row holder keeps a reference to this adapter so it
 * can read the shared typeface, context and artist list when tapped.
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

import de.umass.lastfm.Artist;
import de.umass.lastfm.ImageSize;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Generic RecyclerView adapter for artists fragments
 */
public abstract class ArtistAdapter extends RecyclerView.Adapter<ArtistViewHolder> {

    /**
     * Read by position in onBindViewHolder and by ArtistViewHolder on click; addArtists appends
     * and clear empties it, and neither one notifies the view.
     */
    ArrayList<Artist> artists = new ArrayList<>();
    Context context;
    Typeface typeface;
    /**
     * One shared colour drawable serves as both the Picasso placeholder and the error image, so a
     * failed load keeps the same background as one still in progress.
     */
    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor(StringDecryptor.decrypt("")));

    ArtistAdapter(Context context) {
        this.context = context;
        // Loaded once per adapter from the app assets and applied to every title in
        // ArtistViewHolder.
        typeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_list_item, parent, false);
        return new ArtistViewHolder(this, v);
    }

    public void clear() {
        artists.clear();
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        holder.title.setText(artists.get(position).getName());
        // The request is tagged so fragments can cancel pending loads in bulk through Picasso
        // cancelTag.
        Picasso.with(context)
                .load(artists.get(position).getImageURL(ImageSize.EXTRALARGE))
                .placeholder(placeholder)
                .error(placeholder)
                .fit()
                .centerCrop()
                .tag(StringDecryptor.decrypt(""))
                .into(holder.coverArt);

        // Fires when the final row is bound, for example position 19 of 20 artists; subclasses may
        // use this to load more.
        if (position == getItemCount() - 1) {
            onLastItemBound();
        }
    }

    protected abstract void onLastItemBound();

    /**
     * Appends in iteration order and keeps duplicates.
     */
    public void addArtists(Collection<Artist> artists) {
        for (Artist artist : artists) {
            // skip artists whose name matches the excluded entry
            if (!artist.getName().equals(StringDecryptor.decrypt(""))) {
                this.artists.add(artist);
            }
        }
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }
}
