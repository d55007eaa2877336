/*
 * Displays a ViewItems list in a four-column grid, building the layout manager and
 * MarketAppsAdapter once the view is inflated, with column spans chosen by
 * MarketAppsSpanSizeLookup from the adapter's view types. setItemInfos gives the list to the
 * adapter and registers this view as its observer, so whole-list, single-item, insert and remove
 * events from the list become matching adapter notifications until the view is detached.
 */
package com.alipay.android.phone.home.market.recyclerviews;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alipay.android.phone.home.market.adapters.MarketAppsAdapter;
import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;

public class MarketAppsRecyclerView extends RecyclerView implements ViewItems.ViewItemsObserver {
    MarketAppsAdapter adapter;
    private ViewItems itemInfos;

    public MarketAppsRecyclerView(Context context) {
        super(context);
    }

    public MarketAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketAppsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns null until onFinishInflate has created the adapter.
     */
    public MarketAppsAdapter getMarketAppsAdapter() {
        return adapter;
    }

    @Override
    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (itemInfos != null) {
            itemInfos.observer = null;
            itemInfos = null;
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = this.getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new MarketAppsSpanSizeLookup(this));
        this.setLayoutManager(layoutManager);
        this.setNestedScrollingEnabled(false);
        adapter = new MarketAppsAdapter(context);
        this.setAdapter(adapter);
    }

    public void onItemAdded(int position) {
        adapter.notifyItemInserted(position);
    }

    /**
     * Positions are passed straight through, so an index in ViewItems must equal the adapter
     * position.
     */
    public void onItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void onItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    /**
     * The adapter reads this same ViewItems instance, so later edits to it show up through the
     * observer's notifications.
     */
    public void setItemInfos(ViewItems itemInfos) {
        this.itemInfos = itemInfos;
        adapter.items = this.itemInfos;
        adapter.notifyDataSetChanged();
        itemInfos.observer = this;
    }
    /**
     * Has no effect before inflation, since the adapter does not exist yet.
     */
    public void setMarketAppDataHelper(MarketAppDataHelper dataHelper) {
        if (adapter != null) {
            adapter.dataHelper = dataHelper;
        }

    }
}
