package com.lorrezo.android.mist.flex.node.paging;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that stops on whole pages. The adapter given to it is wrapped in a
 * RecyclerViewPagerAdapter.
 */
public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null || adapter instanceof RecyclerViewPagerAdapter ? adapter : new RecyclerViewPagerAdapter(this, adapter));
    }
}
