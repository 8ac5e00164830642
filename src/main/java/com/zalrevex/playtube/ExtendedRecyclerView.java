/*
 * Exposes the protected computeVerticalScrollOffset publicly, so listeners can read how many
 * pixels the list has scrolled; after scrollBy(0, 20) from the top it reports 20.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells how far it is scrolled, for the toolbar's parallax.
 */
public class ExtendedRecyclerView extends RecyclerView {

    public ExtendedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVerticalOffset() {
        return computeVerticalScrollOffset();
    }
}
