/*
 * Draws a row of page dots. setCount rebuilds them all as normal dots, and setSelection moves the
 * selected drawable from one dot to another. Sizes are dp constants converted to pixels with the
 * screen density.
 */
package com.alipay.android.phone.discovery.o2ohome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.R;

class IndicatorView extends LinearLayout {
    private static final float indicatorHeight = 6.67f;
    private static final float indicatorMargin = 8.0f;
    private static final float indicatorPadding = 8.33f;
    private static final float indicatorWidth = 6.67f;
    private Drawable indicatorNormal;
    private Drawable indicatorSelected;
    /**
     * Index of the dot last marked selected; setCount does not reset it.
     */
    private int selected = 0;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.indicatorNormal = getResources().getDrawable(R.drawable.banner_indicator_normal);
        this.indicatorSelected = getResources().getDrawable(R.drawable.banner_indicator_selected);
    }

    public IndicatorView(Context context) {
        this(context, null);
        this.indicatorNormal = getResources().getDrawable(R.drawable.banner_indicator_normal);
        this.indicatorSelected = getResources().getDrawable(R.drawable.banner_indicator_selected);
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 6.67 dp becomes 13.34 + 0.5 = 13.84, truncated
     * to 13 px.
     */
    private int dp2px(float value) {
        return (int) ((getContext().getResources().getDisplayMetrics().density * value) + 0.5d);
    }

    public int getIndicatorHeight() {
        return dp2px(indicatorHeight);
    }

    public int getIndicatorMargin() {
        return dp2px(indicatorMargin);
    }

    public void setCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(dp2px(indicatorWidth), dp2px(indicatorHeight));
            // Only dots after the first get a left gap of 8.33 dp, about 25 px at density 3.
            if (i > 0) {
                params.setMargins(dp2px(indicatorPadding), 0, 0, 0);
            }
            ImageView imageView = new ImageView(getContext());
            // All dots share the same two Drawable instances.
            imageView.setImageDrawable(this.indicatorNormal);
            addView(imageView, i, params);
        }
    }

    public void setSelection(int selected) {
        // Out-of-range indexes are ignored. The old dot is reset before the new one is marked, and
        // selected changes only when the new dot exists.
        if (selected >= 0 && selected < getChildCount()) {
            ImageView oldView = (ImageView) getChildAt(this.selected);
            if (oldView != null) {
                oldView.setImageDrawable(this.indicatorNormal);
            }
            ImageView newView = (ImageView) getChildAt(selected);
            if (newView != null) {
                newView.setImageDrawable(this.indicatorSelected);
                this.selected = selected;
            }
        }
    }
}
