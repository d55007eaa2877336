/*
 * A RecyclerView that lays the app groups out on a four-column grid and relays item changes from
 * an ItemGroup to its adapter. onFinishInflate creates the grid and the adapter, so a view built
 * in code has no adapter until then. setItemInfos hands the group to the adapter and registers the
 * view as its listener, and detaching from the window unregisters it. Positions from the group
 * pass through the adapter's toItemIndex before each notify call.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;

public class AppGroupView extends RecyclerView implements ItemChangeListener {
    AppGroupAdapter adapter;
    private ItemGroup itemGroup;

    public AppGroupView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public AppGroupView(Context context, AttributeSet set) {
        super(context, set);
    }

    public AppGroupAdapter getAppGroupAdapter() {
        return this.adapter;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener stops the group from reporting changes to a detached view.
        if (this.itemGroup != null) {
            this.itemGroup.listener = null;
            this.itemGroup = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // Each position's span is decided by AppGroupSpanSizeLookup, which is given this view.
        gridLayoutManager.setSpanSizeLookup(new AppGroupSpanSizeLookup(this));
        setLayoutManager(gridLayoutManager);
        setNestedScrollingEnabled(false);
        this.adapter = new AppGroupAdapter(context);
        setAdapter(this.adapter);
    }

    @Override
    public void onItemAdded(int i, boolean resize) {
        int itemIndex = this.adapter.toItemIndex(i);
        // When resize is true the whole list is rebound instead of a single insertion notice.
        if (resize) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemInserted(itemIndex);
        }
    }

    @Override
    public void onItemChanged(int i) {
        this.adapter.notifyItemChanged(this.adapter.toItemIndex(i));
    }

    @Override
    public void onItemRemoved(int i, boolean resize) {
        int itemIndex = this.adapter.toItemIndex(i);
        // As with additions, resize rebinds the whole list rather than notifying a single removal.
        if (resize) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemRemoved(itemIndex);
        }
    }

    public void refreshHeader() {
        if (this.adapter != null && this.adapter.headerHolder != null) {
            this.adapter.headerHolder.refreshAppIcons();
        }
    }

    public void setAppGroupHelper(AppGroupHelper appGroupHelper) {
        if (this.adapter != null) {
            this.adapter.helper = appGroupHelper;
        }
    }

    /**
     * Uses the adapter directly, so it must run after inflation. The listener is set only after
     * the initial full refresh.
     */
    public void setItemInfos(ItemGroup itemGroup) {
        this.itemGroup = itemGroup;
        AppGroupAdapter adapter2 = this.adapter;
        adapter2.itemGroup = itemGroup;
        adapter2.notifyDataSetChanged();
        this.itemGroup.listener = this;
    }
}
