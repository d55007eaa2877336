/*
 * Smooth scroller for the tab strip whose speed follows the layout manager's speedFactor, measured
 * in dips per millisecond.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;
import android.util.TypedValue;

final class TabSmoothScroller extends LinearSmoothScroller {
    final AFWSTabLayoutManager manager;

    TabSmoothScroller(AFWSTabLayoutManager manager,Context context) {
        super(context);
        this.manager = manager;
    }

    /**
     * Returns milliseconds per pixel. With speedFactor 1 on a density of 3, one dip is 3 px, so
     * each pixel takes 1/3 ms and 300 px take about 100 ms.
     */
    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 1f / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, manager.speedFactor, displayMetrics);
    }

    /**
     * The direction comes from the linear layout manager, which gives the vector toward the target
     * along its horizontal axis.
     */
    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return manager.computeScrollVectorForPosition(targetPosition);
    }
}
