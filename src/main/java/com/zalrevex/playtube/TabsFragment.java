/*
 * Sets up the main screen's action bar and tab strip. It hides the up arrow, sets the logo and app
 * title, clears the subtitle, and slides the shared toolbar fully back into view. It then binds a
 * view pager to the activity's sliding tab layout.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class represents the view with the tabs displayed. It contains the
 * sliding indicator and the tabs.
 *
 */
public class TabsFragment extends Fragment {

	private SlidingTabLayout slidingTabs;
	private ViewPager viewPager;
	View toolbarContainer;

	@SuppressWarnings("ConstantConditions")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		((AppCompatActivity) getActivity()).getSupportActionBar()
				.setDisplayHomeAsUpEnabled(false);
		((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(
				R.drawable.actionbar_space_between_icon_and_title);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				R.string.app_name);
		((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(
				null);

		View rootView = inflater.inflate(R.layout.tabs_fragment, container,
				false);
		toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
		// A list scrolled earlier may have left the toolbar translated upward, so it is animated
		// back to 0 here.
		toolbarContainer.clearAnimation();
		toolbarContainer.animate().translationY(0).start();
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		viewPager.setAdapter(new MainPagerAdapter(this, getChildFragmentManager()));
		// Keeps up to three pages on each side of the current one, so their loaded lists survive
		// tab switches.
		viewPager.setOffscreenPageLimit(3);

		slidingTabs = (SlidingTabLayout) getActivity().findViewById(
				R.id.sliding_tabs);

		slidingTabs.setVisibility(View.VISIBLE);
		slidingTabs.setViewPager(viewPager);
		// Each page selection also re-shows the toolbar.
		slidingTabs.setOnPageChangeListener(new TabsPageChangeListener(this));

		slidingTabs.setSelectedIndicatorColors(getResources().getColor(
				R.color.white));
		slidingTabs.setDividerColors(getResources().getColor(
				R.color.header_background));
		return rootView;
	}
}
