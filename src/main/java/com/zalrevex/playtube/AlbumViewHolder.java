/*
 * Holds the title and cover views of one album row and opens an AlbumFragment when the row is
 * tapped. The click reads the album at the holder's current adapter position from adapter.albums
 * and puts its artist, name and extra-large image URL into a Bundle. It then replaces the content
 * of frame_container with the fragment and adds the transaction to the back stack, so Back returns
 * to the list.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.umass.lastfm.ImageSize;

public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final AlbumAdapter adapter;

    public TextView titleView;
    public ImageView coverView;

    public AlbumViewHolder(AlbumAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        titleView = (TextView)itemView.findViewById(R.id.album_title);
        coverView = (ImageView)itemView.findViewById(R.id.album_cover_art);
        // Every row uses the adapter's single shared typeface, so all album titles look alike.
        titleView.setTypeface(this.adapter.typeface);
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        args.putString(StringDecryptor.decrypt(""), adapter.albums.get(getAdapterPosition()).getArtist());
        args.putString(StringDecryptor.decrypt(""), adapter.albums.get(getAdapterPosition()).getName());
        args.putString(StringDecryptor.decrypt(""),
                adapter.albums.get(getAdapterPosition()).getImageURL(ImageSize.EXTRALARGE));
        Fragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        ((AppCompatActivity)adapter.context).getSupportFragmentManager()
                .beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
    }
}
