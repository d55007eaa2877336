/*
 * Scrolls a ResizeScrollView so the region between a top and a bottom anchor view stays in sight.
 * setBounds stores the anchors and the current height, then scrolls at once. The listener set in
 * the constructor stores each new height and scrolls again on every resize. Anchor positions are
 * window coordinates taken relative to the scroll view's top edge.
 */
package com.ali.user.mobile.util;

import android.view.View;

public class ShowRegionHelper{
    private final ResizeScrollView resizeScrollView;
    private       View             topAnchor;
    private       View             bottomAnchor;
    private       boolean          preferTop;
    /**
     * Visible height of the scroll view; -1 means unknown, and adjustScroll does nothing until it
     * is set.
     */
    int viewportHeight = -1;
    private final ResizeScrollView.OnSizeChangedListener sizeChangedListener
          = new ResizeScrollView.OnSizeChangedListener() {
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            viewportHeight = h;
            adjustScroll();
        }
    };

    public ShowRegionHelper(ResizeScrollView resizeScrollView) {
        this.resizeScrollView = resizeScrollView;
        this.resizeScrollView.setOnSizeChangedListener(sizeChangedListener);
    }

    private int getOffsetFromScrollView(View view) {
        if (view == null) {
            return 0;
        }
        int[] scroll = new int[2];
        resizeScrollView.getLocationInWindow(scroll);
        int[] view1 = new int[2];
        view.getLocationInWindow(view1);
        return view1[1] - scroll[1];
    }

    final void adjustScroll() {
        if (-1 == viewportHeight) {
            return;
        }
        if (null == topAnchor && null == bottomAnchor) {
            return;
        }
        final int topAnchorOffset = getOffsetFromScrollView(topAnchor);
        final int bottomAnchorOffset = getOffsetFromScrollView(bottomAnchor);
        final int bottomAnchorHeight = (bottomAnchor == null) ?
              0 : bottomAnchor.getHeight();
        int bottomOfBottomAnchor =
              bottomAnchorOffset + bottomAnchorHeight;
        // This is how far the bottom anchor's lower edge lies past the viewport. For example,
        // offset 450, height 100 and viewport 500 give 50, and scrolling by 50 brings that edge to
        // the bottom of the view.
        int scrollOffset = bottomOfBottomAnchor - this.viewportHeight;
        if (preferTop) {
            if (topAnchor == null) {
                if (scrollOffset >= 0) {
                    this.resizeScrollView.scrollBy(0, scrollOffset);
                }
            } else {
                // Taking the smaller value keeps the top anchor from being scrolled past the top
                // edge; a negative result scrolls up.
                int hw = Math.min(scrollOffset, topAnchorOffset);
                this.resizeScrollView.scrollBy(0, hw);
            }
        } else {
            if (bottomAnchor == null) {
                if (topAnchorOffset <= 0) {
                    this.resizeScrollView.scrollBy(0, topAnchorOffset);
                }
            } else {
                if (scrollOffset >= 0) {
                    this.resizeScrollView.scrollBy(0, scrollOffset);
                }
            }
        }
    }

    public void setBounds(View topAnchor, View bottomAnchor, boolean preferTop) {
        this.topAnchor = topAnchor;
        this.bottomAnchor = bottomAnchor;
        this.preferTop = preferTop;
        viewportHeight = resizeScrollView.getHeight();
        adjustScroll();
    }
}
