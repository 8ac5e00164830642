/*
 * Gives the tag page's tabs a white indicator and header-background dividers at every position; it
 * reads the fragment's resources, so the fragment must be attached.
 */
package com.zalrevex.playtube;

class TagTabColorizer implements TabColorizer {
    final TagFragment fragment;

    TagTabColorizer(TagFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getIndicatorColor(int position) {
        return fragment.getResources().getColor(R.color.white);
    }

    @Override
    public int getDividerColor(int position) {
        return fragment.getResources().getColor(R.color.header_background);
    }
}
