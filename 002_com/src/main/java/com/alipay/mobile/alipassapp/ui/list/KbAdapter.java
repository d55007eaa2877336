/*
 * RecyclerView adapter over a mixed list of items: passes, category rows, headers and others. View
 * type lookup, view holder creation and binding are all forwarded to an AdapterDelegatesManager,
 * along with the whole list. The constructor registers five delegates with that manager, all built
 * with the same activity.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.ui.list.adapter.CategoryDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.ExclusiveDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.HeaderDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.IdcardDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate2;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegatesManager;

import java.util.List;

public final class KbAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up once the
     * adapter is notified.
     */
    private List items;
    private AdapterDelegatesManager delegatesManager;

    public KbAdapter(Activity activity, List items) {
        this.items = items;

        // Delegates are added in this fixed order.
        delegatesManager = new AdapterDelegatesManager();
        delegatesManager.addDelegate(new PassListDelegate2(activity));
        delegatesManager.addDelegate(new ExclusiveDelegate(activity));
        delegatesManager.addDelegate(new CategoryDelegate(activity));
        delegatesManager.addDelegate(new HeaderDelegate(activity));
        delegatesManager.addDelegate(new IdcardDelegate(activity));
        // 类型分发
        // PassList、Class 、Header
    }

    @Override
    public final int getItemCount() {
        // One row per list item, with no extra rows added here.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The full list goes to the manager together with the position, so it can inspect the item
        // itself.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }
}
