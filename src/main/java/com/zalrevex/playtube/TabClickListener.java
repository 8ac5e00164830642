/*
 * Moves the layout's ViewPager to the clicked tab by finding the view's index among the tab
 * strip's children; a view not found in the strip changes nothing.
 */
package com.zalrevex.playtube;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout layout;

    TabClickListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < layout.tabStrip.getChildCount(); i++) {
            if (v == layout.tabStrip.getChildAt(i)) {
                layout.viewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
