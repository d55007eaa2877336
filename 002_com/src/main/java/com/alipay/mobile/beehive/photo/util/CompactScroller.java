package com.alipay.mobile.beehive.photo.util;

import android.content.Context;
import android.widget.OverScroller;

/**
 * 快速滑动的滚动计算，包装OverScroller
 */
public class CompactScroller {
    private OverScroller scroller;

    public CompactScroller(Context context) {
        this.scroller = new OverScroller(context);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }

    public boolean isFinished() {
        return this.scroller.isFinished();
    }

    public void forceFinished(boolean finished) {
        this.scroller.forceFinished(finished);
    }

    public int getCurrX() {
        return this.scroller.getCurrX();
    }

    public int getCurrY() {
        return this.scroller.getCurrY();
    }
}
