/*
 * Lets the home-apps editor reorder apps by long-press drag in any direction. Swiping is enabled,
 * but the swipe flags are 0 and onSwiped is empty, so nothing can be swiped away. Each accepted
 * move is applied to the adapter's items and to the helper's homeApps and homeAppIds in the same
 * way, so all three keep the same order.
 */
package com.alipay.android.phone.home.market.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alipay.android.phone.home.market.adapters.HomeAppsAdapter;
import com.alipay.android.phone.home.market.itemdata.AppItemInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.List;

/**
 * RecyclerView的拖动监听类
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private HomeAppsAdapter adapter;

    public SimpleItemTouchHelperCallback(HomeAppsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions allow dragging within a grid.
        final int dragFlags = ItemTouchHelper.UP
                | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        HomeAppsAdapter adapter = this.adapter;
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        LoggerFactory.getTraceLogger().debug("HomeAppGroupAdapter",
                "move from " + fromPosition + " to " + toPosition);
        if (fromPosition != toPosition) {
            List<App> homeApps = adapter.dataHelper.homeApps;
            // 位置0为标题，app位置需减1
            if (fromPosition - 1 < homeApps.size() && fromPosition > 0 && toPosition > 0
                    && toPosition - 1 < homeApps.size()) {
                AppItemInfo itemInfo = (AppItemInfo) adapter.items.remove(fromPosition);
                adapter.items.add(toPosition, itemInfo);
                adapter.reindexItems();
                // Example: dragging from 3 to 1 moves homeApps index 2 to index 0.
                int from = fromPosition - 1;
                int to = toPosition - 1;
                homeApps.add(to, homeApps.remove(from));
                List<String> homeAppIds = adapter.dataHelper.homeAppIds;
                homeAppIds.add(to, homeAppIds.remove(from));
                adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }
        // Returns true even when the move was rejected above.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
