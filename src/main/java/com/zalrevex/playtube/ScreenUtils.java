package com.zalrevex.playtube;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (((float) dp) * density);
    }

    public static void applyContentPadding(Context context, View view) {
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isLargeScreen(configuration)) {
                int paddingSide = dpToPx(context, 64);
                view.setPadding(paddingSide, paddingTop, paddingSide, paddingBottom);
                return;
            }
            int paddingSide2 = dpToPx(context, 16);
            view.setPadding(paddingSide2, paddingTop, paddingSide2, paddingBottom);
        } else if (isLargeScreen(configuration)) {
            int paddingSide3 = dpToPx(context, 128);
            view.setPadding(paddingSide3, paddingTop, paddingSide3, paddingBottom);
        } else {
            int paddingSide4 = dpToPx(context, 48);
            view.setPadding(paddingSide4, paddingTop, paddingSide4, paddingBottom);
        }
    }

    public static boolean isLargeScreen(Configuration configuration) {
        boolean condition1 = (configuration.screenLayout & 15) == 4;
        boolean condition2 = (configuration.screenLayout & 15) == 3;
        return condition1 || condition2;
    }
}
