/*
 * Extends a looping recycler pager so a Listener can learn the target position of each
 * programmatic scroll, both instant and smooth, before the scroll is handed to the parent class.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.common.view.horizonLoopView.LoopRecyclerViewPager;

public class LanternRecyclerViewPager extends LoopRecyclerViewPager {
    private Listener listener;

    public LanternRecyclerViewPager(Context context) {
        super(context);
    }

    public LanternRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LanternRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs first, while the view has not yet moved, so it can prepare for the target
     * position; with no listener set the callback is simply skipped.
     */
    @Override
    public void scrollToPosition(int position) {
        if (listener != null) {
            listener.onPreScrollToPosition(position);
        }
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (listener != null) {
            listener.onPreScrollToPosition(position);
        }
        super.smoothScrollToPosition(position);
    }

    public interface Listener {
        public void onPreScrollToPosition(int position);
    }
}
