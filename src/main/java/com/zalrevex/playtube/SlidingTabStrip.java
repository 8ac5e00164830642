/*
 * A LinearLayout of tab titles that draws its own selection indicator along the bottom edge and
 * vertical dividers between tabs. Callers feed setSelectionState with the current position and
 * swipe fraction, and onDraw then slides and color-blends the indicator toward the next tab.
 * Colors come from a custom TabColorizer when one is set, otherwise from the built-in
 * DefaultTabColorizer. Setting colors directly drops the custom colorizer.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
    private int selectedPosition;
    private float selectionOffset;

    private final Paint indicatorPaint;
    private final Paint dividerPaint;
    private final int indicatorThickness;
    private final float dividerHeightRatio;

    private final DefaultTabColorizer defaultColorizer;
    private TabColorizer customColorizer;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        // LinearLayout skips onDraw by default, so the indicator and dividers would not appear
        // without this.
        setWillNotDraw(false);

        float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int themeForegroundColor = outValue.data;

        defaultColorizer = new DefaultTabColorizer();
        defaultColorizer.setIndicatorColors(0xFF33B5E5);
        // Dividers default to the theme's foreground color at alpha 0x20, so they follow light or
        // dark themes.
        defaultColorizer.setDividerColors(withAlpha(themeForegroundColor, (byte)0x20));

        // Sizes scale with density: on a density-2 screen the indicator is 6 px thick and dividers
        // 2 px wide.
        indicatorThickness = (int)(3 * density);
        indicatorPaint = new Paint();

        dividerHeightRatio = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (1 * density));
    }

    private static int withAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Per-channel linear mix where ratio 1 gives color1 and 0 gives color2. For example, 0.25 of
     * red 200 against red 0 yields 50. Alpha is dropped, so the result is opaque.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * position is the tab on the left of the swipe and positionOffset its fraction, from 0 to 1,
     * toward the next tab; invalidate schedules a redraw.
     */
    void setSelectionState(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(TabColorizer customTabColorizer) {
        customColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Setting colors directly discards any custom colorizer so the defaults take effect.
     */
    void setSelectedIndicatorColors(int... colors) {
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int tabCount = getChildCount();
        // The ratio is clamped to 0–1, then applied to the height: 0.5 on a 48 px strip gives 24
        // px dividers, starting 12 px from the top.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);

        final TabColorizer tabColorizer = (customColorizer != null)
                ? customColorizer
                : defaultColorizer;

        if (tabCount > 0) {
            // selectedPosition must be a valid child index whenever tabs exist.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);
            // Interpolates only mid-swipe and when a next tab exists. For example, offset 0.3
            // moves left from 100 to 0.3·300 + 0.7·100 = 160 when the next tab starts at 300.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, selectionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int)(selectionOffset * nextTitle.getLeft() + (1f - selectionOffset) * left);
                right = (int)(selectionOffset * nextTitle.getRight() + (1f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }

        final int dividerTop = (height - dividerHeightPx) / 2;
        // One divider at the right edge of each tab except the last.
        for (int i = 0; i < tabCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), dividerTop, child.getRight(),
                    dividerTop + dividerHeightPx, dividerPaint);
        }
    }
}
