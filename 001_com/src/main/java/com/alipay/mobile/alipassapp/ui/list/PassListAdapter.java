/*
 * RecyclerView adapter for the pass list that sends view-type lookup, holder creation and binding
 * of every row to an AdapterDelegatesManager. The manager is given five delegates built from the
 * activity, and it works on a mixed list of labels and pass DTOs like the one PassListUtils fills.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.ui.list.adapter.CategoryDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.ExclusiveDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.HeaderDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.IdCardDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListAdapterDelegate;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegatesManager;

import java.util.List;

public final class PassListAdapter extends RecyclerView.Adapter{
    private List<Object> items;
    private AdapterDelegatesManager<List<Object>> delegatesManager;

    public PassListAdapter(Activity activity, List<Object> items) {
        // Keeps the caller's list itself, so items added to it later appear once the adapter is
        // notified.
        this.items = items;
        this.delegatesManager = new AdapterDelegatesManager();

        this.delegatesManager.addDelegate(new PassListAdapterDelegate(activity));
        this.delegatesManager.addDelegate(new ExclusiveDelegate(activity));
        this.delegatesManager.addDelegate((AdapterDelegate) new CategoryDelegate(activity));
        this.delegatesManager.addDelegate(new HeaderDelegate(activity));
        this.delegatesManager.addDelegate(new IdCardDelegate(activity));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type comes from whichever delegate the manager matches to the item at this position,
        // and onCreateViewHolder receives that same type back.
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
