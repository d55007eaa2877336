/*
 * Keeps a region bounded by a top view and a bottom view visible inside a ResizeScrollView. The
 * constructor registers a size listener. Each new nonzero height, and each setBounds call, stores
 * the height and runs adjustScroll, which measures both views' offsets in window coordinates and
 * scrolls by the needed amount.
 */
package com.ali.user.mobile.util;

import android.view.View;

public class ShowRegionHelper {
    /**
     * -1 means no height is known yet, and adjustScroll does nothing until one is.
     */
    int scrollHeight = -1;
    private View topView;
    private View bottomView;
    private boolean inverted;
    private final ResizeScrollView scrollView;

    private final OnSizeChangedListener sizeChangedListener = new OnSizeChangedListener() {

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (h > 0) {
                scrollHeight = h;
                adjustScroll();
            }
        }
    };

    public ShowRegionHelper(ResizeScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollView.setOnSizeChangedListener(sizeChangedListener);
    }

    private int getOffsetInScroll(View view) {
        if (view == null) {
            return 0;
        }
        int[] location = new int[2];
        scrollView.getLocationInWindow(location);
        int scrollY = location[1];
        view.getLocationInWindow(location);
        return location[1] - scrollY;
    }

    final void adjustScroll() {
        if (-1 == scrollHeight || (topView == null && bottomView == null)) {
            return;
        }

        int top = getOffsetInScroll(topView);
        int bottomHeight = bottomView == null ? 0 : bottomView.getHeight();
        // bottom is how far the bottom view's lower edge lies below the visible height, so a
        // positive value means it is cut off.
        int bottom = getOffsetInScroll(bottomView) + bottomHeight - scrollHeight;

        if (inverted) {
            if (topView != null) {
                // Scrolls by the smaller amount so the top view is not pushed out: with top 30 and
                // bottom 50 it scrolls 30, leaving the top view at the edge.
                int offset = Math.min(bottom, top);
                scrollView.scrollBy(0, offset);
            } else if (bottom >= 0) {
                scrollView.scrollBy(0, bottom);
            }
        } else {
            if (bottomView == null) {
                if (top <= 0) {
                    scrollView.scrollBy(0, top);
                }
            } else if (bottom >= 0) {
                scrollView.scrollBy(0, bottom);
            }
        }
    }

    public void setBounds(View topView, View bottomView, boolean inverted) {
        this.topView = topView;
        this.bottomView = bottomView;
        this.inverted = inverted;
        this.scrollHeight = scrollView.getHeight();
        adjustScroll();
    }
}
