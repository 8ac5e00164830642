/*
 * Page listener for the artist tabs. On each tab selection it cancels any toolbar animation and
 * slides the shared toolbar container back to full view, so a toolbar hidden by scrolling shows
 * again.
 */
package com.zalrevex.playtube;

import android.support.v4.view.ViewPager;

class ArtistPageListener implements ViewPager.OnPageChangeListener {

    final ArtistFragment fragment;

    ArtistPageListener(ArtistFragment artistFragment) {
        this.fragment = artistFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        fragment.toolbarContainer.clearAnimation();
        fragment.toolbarContainer.animate().translationY(0).start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }
}
