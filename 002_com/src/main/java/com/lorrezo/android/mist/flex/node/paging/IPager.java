/*
 * Declares the operations a pager must support to be populated with page nodes and driven by
 * scrolling, including the automatic steps used by AutoRunner. It also declares the callback for
 * page changes, which receives both the previous and the current page.
 */
package com.lorrezo.android.mist.flex.node.paging;

import java.util.List;

public interface IPager {
    void setChildren(List subNodes);

    void initScrollOffset();

    void setScrollAnimDuration(float animDuration);

    void setScrollEnabled(boolean enable);

    void setLoopScrollEnable(boolean enable);

    void setOnPageChangedListener(OnPageChangedListener pageChangeListener);

    void autoScrollToNext();

    void autoScrollToPrevious();

    void setCurrentPage(int currentPage);

    int getCurrentPage();

    public interface OnPageChangedListener {
        void OnPageChanged(int oriPage, int currentPage);
    }
}
