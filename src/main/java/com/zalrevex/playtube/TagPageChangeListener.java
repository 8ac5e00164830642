/*
 * Whenever a different tag tab is selected, cancels the toolbar container's animation and slides
 * it back to translation 0 so the toolbar is shown; scroll progress and scroll state callbacks do
 * nothing.
 */
package com.zalrevex.playtube;

import android.support.v4.view.ViewPager;

class TagPageChangeListener implements ViewPager.OnPageChangeListener{
    final TagFragment fragment;

    TagPageChangeListener(TagFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(int position) {
        fragment.toolbarContainer.clearAnimation();
        fragment.toolbarContainer.animate().translationY(0).start();
    }
}
