/*
 * A RecyclerView that shows an ItemGroup in a four-column grid and mirrors its changes.
 * setItemInfos hands the group to the adapter and registers this view as the group's listener, so
 * each addItem or removeItem on the group produces a matching adapter notification. Detaching
 * unregisters it, so the group no longer points at this view.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class HomeAppGroupView extends RecyclerView implements ItemChangeListener {
    private ItemGroup itemGroup;
    HomeAppGroupAdapter adapter;

    public HomeAppGroupView(Context context) {
        super(context);
    }

    public HomeAppGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach stops later group edits from notifying a view that is no
        // longer shown.
        if (itemGroup != null) {
            itemGroup.listener = null;
            itemGroup = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // Four columns, with each entry's span decided by HomeAppGroupSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setSpanSizeLookup(new HomeAppGroupSpanSizeLookup(this));
        setLayoutManager(layoutManager);
        setNestedScrollingEnabled(false);

        setOnDragListener(new ItemDragListener());

        adapter = new HomeAppGroupAdapter(context);
        setAdapter(adapter);
    }

    /**
     * This must be called after inflation, because the adapter is created in onFinishInflate.
     */
    public void setItemInfos(ItemGroup itemGroup) {
        this.itemGroup = itemGroup;
        adapter.itemGroup = itemGroup;
        adapter.notifyDataSetChanged();
        itemGroup.listener = this;
    }

    @Override
    public void onItemAdded(int position, boolean groupChange) {
        // A change that alters group layout redraws everything, while a plain insert or removal
        // animates just that one position.
        if (groupChange) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(position);
        }
    }

    @Override
    public void onItemRemoved(int position, boolean groupChange) {
        if (groupChange) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemChanged(int position) {
    }
}
