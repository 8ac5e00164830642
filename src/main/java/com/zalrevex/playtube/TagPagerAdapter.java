/*
 * Supplies TagFragment's three tabs. The three title strings fix the count at three, and getItem
 * builds a new fragment for position 0, 1 or 2 (ArtistsFragment, TabItemFragment, AlbumsFragment),
 * passing each one the tag name under the same StringDecryptor key.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TagPagerAdapter extends FragmentPagerAdapter {
    final TagFragment fragment;
    private String[] titles;

    public TagPagerAdapter(TagFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
        titles = new String[]{fragment.getString(R.string.tag_tab_artists), fragment.getString(R.string.tag_tab_songs), fragment.getString(R.string.tag_tab_albums)};
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 matches no case and returns null; getCount keeps the pager
        // within that range.
        Fragment frag = null;
        // A fresh Bundle for each call; FragmentPagerAdapter calls getItem only when no fragment
        // exists yet for that position.
        Bundle args = new Bundle();
        args.putString(StringDecryptor.decrypt(""), fragment.tagName);

        switch (position) {
            case 0:
                frag = new ArtistsFragment();
                frag.setArguments(args);
                break;
            case 1:
                frag = new TabItemFragment();
                frag.setArguments(args);
                break;
            case 2:
                frag = new AlbumsFragment();
                frag.setArguments(args);
                break;
        }

        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
