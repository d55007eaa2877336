/*
 * Displays a ViewItems list in a four-column grid whose layout manager, adapter and drag-and-drop
 * helper are built once the view is inflated from layout. setItemInfos gives the list to the
 * adapter and registers this view as the list's observer, so insertions and removals the list
 * reports turn into adapter notifications; detaching from the window unregisters it. Column spans
 * come from HomeAppsSpanSizeLookup, which reads each position's view type from the adapter.
 */
package com.alipay.android.phone.home.market.recyclerviews;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.alipay.android.phone.home.market.adapters.HomeAppsAdapter;
import com.alipay.android.phone.home.market.adapters.ViewItems;
import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.market.util.SimpleItemTouchHelperCallback;

public class HomeAppsRecyclerView extends RecyclerView implements ViewItems.ViewItemsObserver {
    /**
     * The adapter exists only after onFinishInflate, so a helper passed earlier is dropped and
     * must be set again.
     */
    public void setMarketAppDataHelper(MarketAppDataHelper dataHelper) {
        if (adapter != null) {
            adapter.dataHelper = dataHelper;
        }

    }

    HomeAppsAdapter adapter;
    private ItemTouchHelper touchHelper; // 拖拽.
    private ViewItems itemInfos;

    public HomeAppsRecyclerView(Context context) {
        super(context);
    }

    public HomeAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void notifyChanged() {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the observer stops the list from notifying an adapter that is no longer shown;
        // setItemInfos must be called again after reattaching to resume updates.
        if (itemInfos != null) {
            itemInfos.observer = null;
            itemInfos = null;
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = this.getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new HomeAppsSpanSizeLookup(this));
        this.setLayoutManager(layoutManager);
        this.setNestedScrollingEnabled(false);
        adapter = new HomeAppsAdapter(context);
        this.setAdapter(adapter);
        this.touchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(this.adapter));
        this.touchHelper.attachToRecyclerView(this);
    }

    public void onItemAdded(int position) {
        adapter.notifyItemInserted(position);
    }

    public void onItemChanged(int position) {

    }

    public void onItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    public void setItemInfos(ViewItems itemInfos) {
        this.itemInfos = itemInfos;
        adapter.items = this.itemInfos;
        adapter.notifyDataSetChanged();
        itemInfos.observer = this;
    }
}
