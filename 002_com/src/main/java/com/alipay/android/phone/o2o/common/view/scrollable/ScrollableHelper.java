package com.alipay.android.phone.o2o.common.view.scrollable;

import android.view.View;

/**
 * Knows which inner view scrolls below a ScrollableLayout's header (the current page's list), so
 * the layout can tell whether that view is at its top.
 */
public class ScrollableHelper {

    /**
     * A page inside the layout that hands out its scrolling view.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        if (mCurrentScrollableContainer == null) {
            return null;
        }
        return mCurrentScrollableContainer.getScrollableView();
    }

    /**
     * True when there is no inner view or it cannot scroll further up.
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        return scrollableView == null || !scrollableView.canScrollVertically(-1);
    }
}
