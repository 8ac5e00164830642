/*
 * Binds a list of Last.fm albums to grid cells, each showing the album name and its extra-large
 * cover, fitted and center-cropped by Picasso. Subclasses supply onAllItemsBound, which runs
 * whenever the last cell is bound. Callers append albums with addAlbums and must then notify the
 * adapter themselves.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import de.umass.lastfm.Album;
import de.umass.lastfm.ImageSize;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Generic RecyclerView adapter for album grids
 */
public abstract class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
    ArrayList<Album> albums = new ArrayList<>();
    Context context;
    Typeface typeface = Typeface.DEFAULT;

    AlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_list_item, parent, false);
        return new AlbumViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        holder.titleView.setText(albums.get(position).getName());
        Picasso.with(context)
                .load(albums.get(position).getImageURL(ImageSize.EXTRALARGE))
                .fit()
                .centerCrop()
                .into(holder.coverView);
        // This fires on every bind of the last position, not just once: with 10 albums, each
        // rebind of position 9 calls the hook again.
        if (position == getItemCount() - 1) {
            onAllItemsBound();
        }
    }

    protected abstract void onAllItemsBound();

    /**
     * Appends only: nothing is cleared or deduplicated, and no change is signalled.
     */
    public void addAlbums(Collection<Album> albums) {
        this.albums.addAll(albums);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
