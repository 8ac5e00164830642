/*
 * Listener for the tabs pager that only reacts to a selected page, by animating the shared toolbar
 * back to a translation of 0. Its scroll and state callbacks are empty.
 */
package com.zalrevex.playtube;

import android.support.v4.view.ViewPager;

class TabsPageChangeListener implements ViewPager.OnPageChangeListener {

	final TabsFragment fragment;

	TabsPageChangeListener(final TabsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.toolbarContainer.clearAnimation();
		fragment.toolbarContainer.animate().translationY(0).start();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
