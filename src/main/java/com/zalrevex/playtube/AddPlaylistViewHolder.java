/*
 * View holder for the trailing "add playlist" cell of PlaylistAdapter; tapping anywhere on the
 * cell opens a NewPlaylistDialog over the hosting MainActivity.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

public class AddPlaylistViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PlaylistAdapter adapter;
    public ImageView addButton;

    public AddPlaylistViewHolder(PlaylistAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        addButton = (ImageView) itemView.findViewById(R.id.add_new_playlist_button);
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a MainActivity. A null context fails at once in
        // requireNonNull. The dialog's second argument is passed as null.
        NewPlaylistDialog dialog = new NewPlaylistDialog(Objects.requireNonNull((MainActivity) adapter.context), null);
        dialog.show(((MainActivity) adapter.context).getSupportFragmentManager(), null);
    }
}
