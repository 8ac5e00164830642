package com.zalrevex.playtube;

class TabColorizer2 implements TabColorizer {
    final TagFragment fragment;

    TabColorizer2(TagFragment fragment){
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
