package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * List whose adapter can keep the header of the section at the top pinned while the section
 * scrolls under it.
 */
public class APPinnedHeaderListView extends APListView {

    /**
     * Adapter of a list with pinned section headers.
     */
    public interface PinnedHeaderAdapter {

        /**
         * How the pinned header shows while this row is first: 0 not at all, 1 in full, 2 pushed
         * up by the next section's header.
         */
        int getPinnedHeaderState(int position);

        /**
         * Fills the pinned header for the section of this row, at this alpha (0 to 255).
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    public APPinnedHeaderListView(Context context) {
        super(context);
    }

    public APPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
