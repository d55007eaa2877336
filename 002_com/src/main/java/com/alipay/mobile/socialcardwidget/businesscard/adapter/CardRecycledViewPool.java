/*
 * Recycled view pool that keeps certain cached holders from being reused. When the holder taken is
 * a BaseCardView replace view, or the view type is 28, the remaining holders of that type are
 * drained and null is returned, so RecyclerView creates a fresh view. Any other holder goes
 * through RecyclerCardAdapter.restoreHiddenItem before reuse.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.support.v7.widget.RecyclerView;

import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;

import java.util.ArrayList;

final class CardRecycledViewPool extends RecyclerView.RecycledViewPool {
    private final RecyclerCardAdapter adapter;

    private CardRecycledViewPool(RecyclerCardAdapter paramRecyclerCardAdapter) {
        this.adapter = paramRecyclerCardAdapter;
    }

    CardRecycledViewPool(RecyclerCardAdapter paramRecyclerCardAdapter, byte paramByte) {
        this(paramRecyclerCardAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder getRecycledView(int paramInt) {
        RecyclerView.ViewHolder localViewHolder = super.getRecycledView(paramInt);
        if (localViewHolder == null)
            return localViewHolder;
        if (((localViewHolder.itemView instanceof BaseCardView)) && ((((BaseCardView) localViewHolder.itemView).isReplaceView()) || (paramInt == 28))) {
            // A negative view type skips the drain but still returns null.
            if (paramInt >= 0) {
                // The library keeps its scrap heap to itself: taking every view of this type
                // out empties it.
                while (super.getRecycledView(paramInt) != null) {
                }
            }
            return null;
        }
        RecyclerCardAdapter.restoreHiddenItem(localViewHolder);
        return localViewHolder;
    }
}
