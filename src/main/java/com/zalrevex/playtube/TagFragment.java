/*
 * Shows one tag's artists, songs and albums as three pager tabs. It reads the tag name from the
 * arguments, sets the activity's action bar title and up arrow, resets the toolbar container's
 * position, and attaches a TagPagerAdapter to the pager and to the activity's SlidingTabLayout.
 * TagPagerAdapter and TagPageChangeListener read tagName and toolbarContainer from this fragment,
 * so both are assigned before the pager and tabs are attached.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TagFragment extends Fragment {
    private ViewPager viewPager;
    private SlidingTabLayout toolbarTabs;
    View toolbarContainer;
    String tagName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle argBundle = this.getArguments();
        if (argBundle != null) {
            // Uses the same StringDecryptor key expression that TagPagerAdapter later uses when
            // passing the name to each tab.
            tagName = argBundle.getString(StringDecryptor.decrypt(""));
        }

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // The title is a StringDecryptor prefix followed by the tag name; the subtitle and logo
        // are cleared.
        actionBar.setTitle(StringDecryptor.decrypt("") + tagName);
        actionBar.setSubtitle(null);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setLogo(null);

        View rootView = inflater.inflate(R.layout.tabs_fragment, container, false);

        toolbarContainer = getActivity().findViewById(R.id.toolbar_container);

        // Cancels any running toolbar animation and moves it back to translation 0, so the toolbar
        // starts fully shown for this screen.
        toolbarContainer.clearAnimation();
        toolbarContainer.animate().translationY(0).start();
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager keeps the tab fragments owned by this fragment rather than by
        // the activity.
        viewPager.setAdapter(new TagPagerAdapter(this, this.getChildFragmentManager()));
        // With three pages, a limit of 2 keeps both other tabs alive from any page, so switching
        // tabs does not recreate them or refetch their data.
        viewPager.setOffscreenPageLimit(2);

        // The tab strip is part of the activity layout, so it is made visible and pointed at this
        // pager here.
        toolbarTabs = (SlidingTabLayout) getActivity().findViewById(R.id.sliding_tabs);
        toolbarTabs.setVisibility(View.VISIBLE);
        toolbarTabs.setViewPager(viewPager);
        toolbarTabs.setOnPageChangeListener(new TagPageChangeListener(this));
        toolbarTabs.setCustomTabColorizer(new TagTabColorizer(this));


        return rootView;
    }
}
