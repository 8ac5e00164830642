/*
 * Returns indicator and divider colors per tab position by cycling through each color list modulo
 * its length. For example, with two indicator colors, position 3 gets the second one. Each setter
 * must run before its getter, since both arrays start null.
 */
package com.zalrevex.playtube;

class DefaultTabColorizer implements TabColorizer {
    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    @Override
    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
