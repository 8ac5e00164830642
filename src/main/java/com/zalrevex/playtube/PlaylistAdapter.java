/*
 * Feeds the playlist grid: one cell per playlist from MainActivity's saved items, plus a trailing
 * cell that creates a new playlist. Playlist cells show the name in a typeface loaded from the app
 * assets and up to four distinct cover images loaded by Picasso. View holders and dialogs edit the
 * list and then call notifyDataSetChanged.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import de.umass.lastfm.ImageSize;

import java.util.ArrayList;
import java.util.HashSet;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    Typeface typeface;
    /**
     * DeleteConfirmListener edits this list in place, and the view holders read it through this
     * field.
     */
    ArrayList<Playlist> playlists;

    PlaylistAdapter(Context context) {
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
        playlists = ((MainActivity) context).getSavedItems();
    }

    @Override
    public int getItemCount() {
        // Example: 3 playlists give 4 items; positions 0 to 2 are playlists and position 3 is the
        // add cell.
        return playlists.size() + 1;
    }

    // The extra last item is the "add playlist" entry (type 1)
    @Override
    public int getItemViewType(int position) {
        return position == playlists.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaylistViewHolder) {
            ((PlaylistViewHolder) holder).titleView.setText(playlists.get(position).getName());

            // Recycled holders are cleared first, so a playlist with fewer covers shows no
            // leftover art from another row.
            for (int i = 0; i < 4; i++) {
                ((PlaylistViewHolder) holder).coverArts[i].setImageDrawable(null);
            }

            int coverIndex = 0;
            HashSet<String> imageUrls = new HashSet<>();
            // Collects at most four distinct LARGE image URLs, and duplicate URLs collapse in the
            // set. HashSet order is unspecified, so the tiles need not follow track order.
            for (int i = 0; i < playlists.get(position).getTrackCount(); i++) {
                imageUrls.add(playlists.get(position).getTrack(i).getImageURL(ImageSize.LARGE));
                if (imageUrls.size() == 4) {
                    break;
                }
            }
            for (String url : imageUrls) {
                Picasso.with(context)
                        .load(url)
                        .into(((PlaylistViewHolder) holder).coverArts[coverIndex]);
                coverIndex++;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_list_item, parent, false);
            viewHolder = new PlaylistViewHolder(this, root);
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_add_list_item, parent, false);
            viewHolder = new AddPlaylistViewHolder(this, root);
        }

        return viewHolder;
    }
}
