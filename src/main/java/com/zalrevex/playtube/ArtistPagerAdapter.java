/*
 * Supplies the artist screen's tabs. Titles come from string resources in a fixed order, and
 * getItem builds a new fragment for each page, passing the owning ArtistFragment's artist name in
 * its arguments.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * View pager adapter with tabs for selected artist
 */
class ArtistPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    final ArtistFragment fragment;

    public ArtistPagerAdapter(ArtistFragment artistFragment, FragmentManager fm) {
        super(fm);
        this.fragment = artistFragment;
        // This order must match the switch in getItem; getCount is taken from this array, so
        // positions run from 0 to 2.
        titles = new String[]{artistFragment.getString(R.string.artist_tab_albums),
                artistFragment.getString(R.string.artist_tab_songs),
                artistFragment.getString(R.string.artist_tab_similar)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Each page gets a fresh bundle, so the fragments never share one arguments object.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), this.fragment.artistName);

        switch (position) {
            case 0:
                fragment = new ArtistAlbumsFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new TopTracksFragment();
                fragment.setArguments(bundle);
                break;

            case 2:
                fragment = new SimilarArtistsFragment();
                fragment.setArguments(bundle);
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
