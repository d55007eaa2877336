/*
 * Draws a row of round page dots, one of which uses the selected drawable. setDotCount rebuilds
 * the row and highlights dot zero, setSelectedDot moves the highlight and setSelectedDotColor
 * recolors it.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.alipassapp.R;

/**
 * Page index dots
 */
public class DotIndicator extends LinearLayout {
    /**
     * Index of the dot currently drawn as selected, so that the next change can reset it.
     */
    private int selectedIndex;
    /**
     * All normal dots share this one drawable instance, and the highlighted dot uses the single
     * selectedDrawable.
     */
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int dotSize;
    private int dotMargin;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        Resources resources = getResources();
        dotSize = (int) resources.getDimension(R.dimen.di_dot_wh);
        dotMargin = (int) resources.getDimension(R.dimen.di_dot_margin);
        normalDrawable = resources.getDrawable(R.drawable.dr_dot_normal);
        selectedDrawable = resources.getDrawable(R.drawable.dr_dot_selected);
    }

    public void setDotCount(int count) {
        removeAllViews();
        // the first dot is drawn as selected
        selectedIndex = 0;
        // A count of zero or less leaves the row empty.
        if (count > 0) {
            View child = null;
            for (int i = 0; i < count; i++) {
                child = new View(getContext());
                // Each dot is dotSize square with dotMargin on both sides; with size 8 and margin
                // 4, one dot takes 16 pixels of width.
                LayoutParams lp = new LayoutParams(dotSize, dotSize);
                lp.leftMargin = dotMargin;
                lp.rightMargin = dotMargin;
                child.setLayoutParams(lp);
                child.setBackgroundDrawable(i == 0 ? selectedDrawable : normalDrawable);
                addView(child);
            }
        }
    }

    public void setSelectedDot(int index) {
        int childCount = getChildCount();
        // An index at or past the child count is ignored and the old selection stays.
        if (childCount > 0 && childCount > index) {
            getChildAt(selectedIndex).setBackgroundDrawable(normalDrawable);
            getChildAt(index).setBackgroundDrawable(selectedDrawable);
            selectedIndex = index;
        }
    }

    /**
     * The selected drawable is cast to GradientDrawable; recoloring the shared instance and
     * invalidating repaints the highlight.
     */
    public void setSelectedDotColor(int color) {
        ((GradientDrawable) selectedDrawable).setColor(color);
        DotIndicator.this.invalidate();
    }
}
