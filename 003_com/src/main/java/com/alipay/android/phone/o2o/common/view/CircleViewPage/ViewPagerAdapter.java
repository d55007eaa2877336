/*
 * Supplies one view per page to the looping pager. The constructor fills a list of sequential ids,
 * one per page. onCreateViewHolder asks the IViewPageItem for a view, and onBindViewHolder hands
 * it the position to fill, so setIPageItemView must be called before layout.
 */
package com.alipay.android.phone.o2o.common.view.CircleViewPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide data source for loop display
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.CdpViewHolder> {

    public static class CdpViewHolder extends RecyclerView.ViewHolder {
        public CdpViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Next id to hand out; addItem increments it, so ids run 0, 1, 2 in insertion order.
     */
    private int mCurrentItemId = 0;
    private final List<Integer> mItems;
    private IViewPageItem mViewPageItem;

    /**
     * constructor
     */
    public ViewPagerAdapter(int itemSize) {
        super();
        mItems = new ArrayList<Integer>(itemSize);
        for (int i=0;i<itemSize;i++) {
            addItem(i);
        }
    }

    /**
     * add position item
     */
    public void addItem(int position) {
        // Only the list size is used, as the item count; binding goes by position, not id.
        final int id = mCurrentItemId++;
        mItems.add(position,id);
        notifyItemInserted(position);
    }

    /**
     * Compute the size of items
     */
    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a view is reused only for the same page.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewPagerAdapter.CdpViewHolder holder, int position) {
        View view = holder.itemView;
        if (view instanceof View) {
            if (mViewPageItem != null) {

                mViewPageItem.bindViewPageItem(holder.itemView, position);

            }
        }
    }


    @Override
    public ViewPagerAdapter.CdpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (mViewPageItem != null) {
                // get individual view
                view = mViewPageItem.createViewPageItem();
                return new ViewPagerAdapter.CdpViewHolder(view);
            }
            // Without an IViewPageItem no holder is made.
            return null;
        }

    public void setIPageItemView(IViewPageItem viewPageItem) {
        this.mViewPageItem = viewPageItem;
    }
}
