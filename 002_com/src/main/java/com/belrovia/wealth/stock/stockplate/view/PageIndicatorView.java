/*
 * Shows a centred horizontal row of page dots, one per page, and marks the current page by
 * switching between a selected and an unselected background drawable. initPageCount builds the row
 * and must run before scrollToPage, because scrollToPage only walks the dots list that
 * initPageCount creates.
 */
package com.belrovia.wealth.stock.stockplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.belrovia.wealth.stock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数页面指示圆点
 */

public class PageIndicatorView extends LinearLayout {
    private Context context = null;
    /**
     * Sizes start as dp values and the constructor turns them into whole pixels. At density 2.75
     * the dot becomes (int) 11.0 = 11 and the margin becomes (int) 5.5 = 5.
     */
    private int dotSize = 4;
    private int dotMargin = 2;
    private List dots = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        dotSize = (int) (dotSize * dm.density);
        dotMargin = (int) (dotMargin * dm.density);
    }

    /**
     * Rebuilds the row from scratch on every call and removes the old dots first. If pageCount is
     * below 2 the row stays empty, so a single page shows no indicator; otherwise the first dot
     * starts selected.
     */
    public void initPageCount(int pageCount) {
        if (dots == null) {
            dots = new ArrayList();
        } else {
            dots.clear();
            removeAllViews();
        }
        if (pageCount >= 2) {
            // All dots share one LayoutParams object, so each gets the same size and the same
            // margin on every side.
            ViewGroup.LayoutParams params = new LayoutParams(dotSize, dotSize);
            ((LayoutParams) params).setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
            View view = null;
            for (int i = 0; i < pageCount; i++) {
                view = new View(context);
                view.setBackgroundResource(R.drawable.stock_plate_cell_index_pageindicator_unselect_icon);
                addView(view, params);
                dots.add(view);
            }

            if (dots.size() > 0) {
                ((View) dots.get(0)).setBackgroundResource(R.drawable.stock_plate_cell_index_pageindicator_select_icon);
            }
        }
    }

    /**
     * Selects the dot at position and unselects all the others. A position outside 0..size-1
     * leaves every dot unselected.
     */
    public void scrollToPage(int position) {
        View view = null;
        for (int i = 0; i < dots.size(); i++) {
            view = (View) dots.get(i);
            if (i == position) {
                view.setBackgroundResource(R.drawable.stock_plate_cell_index_pageindicator_select_icon);
            } else {
                view.setBackgroundResource(R.drawable.stock_plate_cell_index_pageindicator_unselect_icon);
            }
        }
    }
}
