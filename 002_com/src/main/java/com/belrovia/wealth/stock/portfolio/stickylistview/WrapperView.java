package com.belrovia.wealth.stock.portfolio.stickylistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of a {@link StickyListHeadersListView}: the adapter's row view, with its section header
 * above it when it is the first row of its section.
 */
public class WrapperView extends LinearLayout {
    private View mHeader;
    private View mItem;

    WrapperView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public View getItem() {
        return mItem;
    }

    public View getHeader() {
        return mHeader;
    }

    void update(View item, View header) {
        if (mItem != item) {
            if (mItem != null) {
                removeView(mItem);
            }
            mItem = item;
            addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mHeader != header) {
            if (mHeader != null) {
                removeView(mHeader);
            }
            mHeader = header;
            if (header != null) {
                addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
