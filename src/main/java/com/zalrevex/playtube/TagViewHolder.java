/*
 * Row for one tag; tapping it opens a TagFragment for that tag name, replacing frame_container and
 * adding the transaction to the back stack.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    final TagListAdapter adapter;

    public TagViewHolder(TagListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.tag_title);
        titleView.setTypeface(adapter.typeface);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the row is being removed or is not yet laid out, and indexing tags
        // with it would throw.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Bundle args = new Bundle();
        // The key comes from IntentStrings, while TagFragment reads the name with a
        // StringDecryptor key, so both calls must yield the same string.
        args.putString(IntentStrings.decrypt(""), adapter.tags.get(getAdapterPosition()).getName());
        Fragment frag = new TagFragment();
        frag.setArguments(args);

        ((AppCompatActivity) adapter.context).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, frag).addToBackStack(null).commit();
    }
}
