/*
 * Waits for a layout pass in which mSDMingxiWidget has a nonzero height, then detaches itself and
 * sets the item height to an eleventh of it; passes with zero height leave it attached.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.os.Build;
import android.view.ViewTreeObserver;

class TimeSharingVerticalViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TimeSharingVerticalView outer;


    TimeSharingVerticalViewLayoutListener(TimeSharingVerticalView view) {
        this.outer = view;
    }

    public void onGlobalLayout() {
        if(this.outer.mSDMingxiWidget.getHeight() != 0) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.outer.mSDMingxiWidget.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.outer.mSDMingxiWidget.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

            // the widget shows 11 rows
            int itemHeight = this.outer.mSDMingxiWidget.getHeight() / 11;
            // The division truncates: a height of 560 gives items of 50, leaving 10 pixels unused.
            this.outer.mSDMingxiWidget.setItemHeight(itemHeight);
        }
    }
}
