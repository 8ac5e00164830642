/*
 * After each global layout pass, sizes every child of a GridLayout to its column's share of the
 * grid width minus a margin on each side. The child's height is set the same way when square is
 * set.
 */
package com.zalrevex.playtube;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;

class GridItemSizer implements ViewTreeObserver.OnGlobalLayoutListener {
    private GridLayout grid;
    final int margin;
    final boolean square;
    final SearchFragment host;

    GridItemSizer(SearchFragment searchFragment, GridLayout grid, int margin, boolean square) {
        this.host = searchFragment;
        this.grid = grid;
        this.margin = margin;
        this.square = square;
    }

    @Override
    public void onGlobalLayout() {
        // Integer division: a 1000 px grid with 3 columns gives 333, so with margin 8 each child
        // becomes 317 px wide.
        final int width = grid.getWidth()/grid.getColumnCount();
        for (int i=0; i<grid.getChildCount(); i++) {
            View view = grid.getChildAt(i);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams)view.getLayoutParams();
            params.width = width - margin*2;
            if (square) {
                params.height = width - margin*2;
            }
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
        }
    }
}
