/*
 * Screen for one artist. It reads the artist name from its arguments, shows it as the action bar
 * title with an up arrow, and builds a pager of albums, top tracks and similar artists. It reuses
 * the activity's toolbar container and sliding tabs, making the tabs visible and sliding the
 * toolbar fully into view. toolbarContainer and artistName are package-visible so
 * ArtistPageListener and ArtistPagerAdapter can read them.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ArtistFragment extends Fragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    View toolbarContainer;
    String artistName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, artistName stays null and is still used for the title and handed to
        // every tab.
        if (bundle != null) {
            artistName = bundle.getString(StringDecryptor.decrypt(""));
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(artistName);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setLogo(null);

        View view = inflater.inflate(R.layout.tabs_fragment, container, false);
        toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        toolbarContainer.clearAnimation();
        toolbarContainer.animate().translationY(0).start();

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new ArtistPagerAdapter(this, getChildFragmentManager()));
        // A limit of 2 on each side keeps all three tab fragments alive, so switching tabs does
        // not reload them.
        viewPager.setOffscreenPageLimit(2);

        tabLayout = (SlidingTabLayout) getActivity().findViewById(R.id.sliding_tabs);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ArtistPageListener(this));
        tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.white));
        tabLayout.setDividerColors(getResources().getColor(R.color.header_background));

        return view;
    }
}
