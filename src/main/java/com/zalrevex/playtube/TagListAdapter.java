/*
 * Lists Last.fm tags as TagViewHolder rows, each showing an IntentStrings prefix plus the tag
 * name. addTags appends items without notifying RecyclerView, so callers must call
 * notifyDataSetChanged themselves. Clicks are handled in TagViewHolder, which reads tags and
 * context from this adapter.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.umass.lastfm.Tag;

import java.util.ArrayList;
import java.util.Collection;

public class TagListAdapter extends RecyclerView.Adapter {
    ArrayList<Tag> tags = new ArrayList<>();

    Context context;

    Typeface typeface;

    TagListAdapter(Context context){
        this.context = context;
        // Loaded once from the app's assets and shared by every holder.
        typeface = Typeface.createFromAsset(context.getAssets(), StringDecryptor.decrypt(""));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTagView(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagView((TagViewHolder)holder, position);
    }

    public TagViewHolder createTagView(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.tag_list_item, viewGroup, false);
        TagViewHolder holder = new TagViewHolder(this, v);
        return holder;
    }

    public void bindTagView(TagViewHolder holder, int position){
        // The prefix comes from IntentStrings rather than StringDecryptor.
        holder.titleView.setText(IntentStrings.decrypt("") + tags.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Appends in iteration order and keeps duplicates; observers are not notified.
     */
    public void addTags(Collection<Tag> items){
        for(Tag tag:items){
            tags.add(tag);
        }
    }
}
