/*
 * setViewPager builds one equal-width, centered white title per pager page inside the strip. It
 * routes title clicks to TabClickListener and pager movement to InternalPageListener, then marks
 * the current page as selected. The colour setters only forward to the strip, and scrollToTab
 * scrolls the row to a title's left edge.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of tabs in the toolbar: one title per page of a ViewPager,
 * with the selection drawn by its SlidingTabStrip.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    final SlidingTabStrip tabStrip;
    ViewPager viewPager;
    ViewPager.OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport on, the strip stretches to the full width when the titles fit, so
        // their weights share that width.
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Shows one tab per page of the given pager and follows its page changes.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clears earlier titles, so calling this again rebuilds the row instead of adding to it.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new InternalPageListener(this));
        PagerAdapter adapter = viewPager.getAdapter();
        View.OnClickListener tabClickListener = new TabClickListener(this);
        int padding = ScreenUtils.dpToPx(getContext(), 12);
        // The pager must already have an adapter; if getAdapter() returned null this would fail
        // here.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabTitle = new TextView(getContext());
            tabTitle.setText(adapter.getPageTitle(i));
            tabTitle.setGravity(Gravity.CENTER);
            tabTitle.setTextColor(getResources().getColor(R.color.white));
            tabTitle.setPadding(padding, 0, padding, 0);
            tabTitle.setOnClickListener(tabClickListener);
            // A width of 0 with weight 1 gives equal shares: three titles across 1080 px get 360
            // px each.
            tabStrip.addView(tabTitle, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        tabStrip.setSelectionState(viewPager.getCurrentItem(), 0f);
    }

    /**
     * Scrolls to the title's left edge plus the offset, so a left edge of 360 and an offset of 50
     * give x 410; an index with no title does nothing.
     */
    void scrollToTab(int tabIndex, int positionOffset) {
        View selectedTitle = tabStrip.getChildAt(tabIndex);
        if (selectedTitle != null) {
            scrollTo(selectedTitle.getLeft() + positionOffset, 0);
        }
    }
}
