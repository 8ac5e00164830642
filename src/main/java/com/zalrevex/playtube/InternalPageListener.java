/*
 * Keeps a SlidingTabLayout's indicator and horizontal scroll in step with a ViewPager. It then
 * forwards each handled page event to the layout's pageChangeListener when one is set. The last
 * scroll state is recorded so onPageSelected snaps the strip only while the pager is idle, leaving
 * swipe motion to onPageScrolled.
 */
package com.zalrevex.playtube;

import android.support.v4.view.ViewPager;
import android.view.View;

class InternalPageListener implements ViewPager.OnPageChangeListener {
    final SlidingTabLayout tabLayout;
    private int scrollState;

    InternalPageListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = tabLayout.tabStrip.getChildCount();
        // Positions outside the tab strip, or any position before tabs exist, are ignored,
        // including forwarding to the outer listener.
        if (tabCount != 0 && position >= 0 && position < tabCount) {
            tabLayout.tabStrip.setSelectionState(position, positionOffset);
            View selectedTitle = tabLayout.tabStrip.getChildAt(position);
            // Scrolls the strip by the swiped fraction of the selected tab's width: an offset of
            // 0.5 on a 200 px tab gives 100.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            tabLayout.scrollToTab(position, extraOffset);
            if (tabLayout.pageChangeListener != null) {
                tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.tabStrip.setSelectionState(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }
        if (tabLayout.pageChangeListener != null) {
            tabLayout.pageChangeListener.onPageSelected(position);
        }
    }
}
