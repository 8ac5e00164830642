/*
 * Supplies the four pages of the main tabs. Titles are read from string resources once, through
 * the host fragment, and getItem builds a new fragment for the matching position.
 */
package com.zalrevex.playtube;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final TabsFragment host;

    private String[] titles;

    public MainPagerAdapter(TabsFragment host, FragmentManager fm) {
        super(fm);
        this.host = host;
        this.titles = new String[]{host.getString(R.string.main_tab_artists), host.getString(R.string.main_tab_songs), host.getString(R.string.main_tab_tags), host.getString(R.string.main_tab_playlists)};
    }

    @Override
    public int getCount() {
        // The page count follows the titles array, so a new tab needs both a title here and a case
        // in getItem.
        return this.titles.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions outside 0 to 3 leave f as null.
        Fragment f = null;
        switch (i) {
            case 0: {
                f = new PagedTabItemFragment();
                break;
            }
            case 1: {
                f = new SongsFragment();
                break;
            }
            case 2: {
                f = new TabFragment();
                break;
            }
            case 3: {
                f = new PlaylistTabFragment();
                break;
            }
        }
        return f;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles are listed in the same order as the cases in getItem.
        return titles[i];
    }
}
