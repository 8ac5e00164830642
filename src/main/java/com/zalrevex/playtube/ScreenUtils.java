/*
 * Converts dp to pixels and sets a view's left and right padding from orientation and screen size,
 * keeping its top and bottom padding.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero, so 16 dp at density 1.5 gives 24 px and at density 2.625
        // gives 42 px.
        return (int) (dp * density);
    }

    public static void applyContentPadding(Context context, View view) {
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        Configuration configuration = context.getResources().getConfiguration();
        // Portrait uses 64 dp on large screens and 16 dp otherwise; every other orientation uses
        // 128 dp or 48 dp.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isLargeScreen(configuration)) {
                int paddingSide = dpToPx(context, 64);
                view.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
                return;
            }
            int paddingSide = dpToPx(context, 16);
            view.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
        } else if (isLargeScreen(configuration)) {
            int paddingSide = dpToPx(context, 128);
            view.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
        } else {
            int paddingSide = dpToPx(context, 48);
            view.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
        }
    }

    public static boolean isLargeScreen(Configuration configuration) {
        // The mask keeps only the size bits of screenLayout, so only the LARGE and XLARGE sizes
        // count as large.
        int size = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_XLARGE || size == Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
