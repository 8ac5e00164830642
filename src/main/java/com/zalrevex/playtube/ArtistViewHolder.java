/*
 * Row holder for artist lists that binds the title and cover views. On a tap it opens an
 * ArtistFragment for that artist in the activity's frame container and adds it to the back stack,
 * so Back returns to the list.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView title;
    public ImageView coverArt;
    final ArtistAdapter adapter;

    public ArtistViewHolder(ArtistAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        v.setOnClickListener(this);

        title = (TextView) v.findViewById(R.id.artist_title);
        coverArt = (ImageView) v.findViewById(R.id.artist_cover_art);
        title.setTypeface(adapter.typeface);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // getAdapterPosition gives the row's current index, so the tap reads the artist from the
        // adapter's live list, stored under a key from StringCipher.decryptString.
        bundle.putString(StringCipher.decryptString(""), adapter.artists.get(getAdapterPosition()).getName());
        Fragment fragment = new ArtistFragment();
        // The adapter's context is cast to AppCompatActivity, so the adapter must be created with
        // an activity context.
        fragment.setArguments(bundle);
        ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment).addToBackStack(null).commit();
    }
}
