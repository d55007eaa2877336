/*
 * Keeps a ViewFlipper's children in step with an item list that subclasses supply through
 * getItemCount, getViewHolder and bindView. setFlipper builds one holder and child view per item.
 * notifyDataSetChange rebinds in place when the count is unchanged, and otherwise removes every
 * child and rebuilds. setFlipper must come before any notify that changes the count, because
 * rebuilding uses the flipper.
 */
package com.belrovia.wealth.stock.portfolio.widget.flipper;

import android.view.View;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStockFlipperAdapter {
    private ViewFlipper mFlipper;
    private List mViewHolders;
    private int mOldItemCount;
    /**
     * Starts true, so subclasses that read it report no exposure until setIsHidden(false) is
     * called.
     */
    protected boolean isHidden = true;

    BaseStockFlipperAdapter() {
        mViewHolders = new ArrayList();
    }

    public void setFlipper(ViewFlipper flipper) {
        mFlipper = flipper;
        init();
    }

    public void setIsHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void onFlip(int index) {
        // Stub method.
    }

    public void notifyDataSetChange() {
        // Same count: existing views are reused and only rebound, e.g. 3 items before and after
        // means 3 bindView calls and no new views.
        if (mOldItemCount == getItemCount()) {
            for (int i = 0; i < mViewHolders.size(); i++) {
                bindView((BaseViewHolder) mViewHolders.get(i), i);
            }
        } else {
            clear();
            init();
        }
    }

    public void notifyItemDataChange(int index) {
        if (index < mViewHolders.size()) {
            bindView((BaseViewHolder) mViewHolders.get(index), index);
        }
    }

    public void onStop() {
        mFlipper.stopFlipping();
    }

    private void clear() {
        mFlipper.removeAllViews();
        mViewHolders.clear();
    }

    private void init() {
        for (int i = 0; i < getItemCount(); i++) {
            BaseViewHolder holder = getViewHolder(i);
            mViewHolders.add(holder);
            bindView(holder, i);
            mFlipper.addView(holder.itemView);
        }
        // Recorded after building so the next notify can tell whether the count changed.
        mOldItemCount = getItemCount();
    }

    public abstract int getItemCount();

    public abstract void bindView(BaseViewHolder viewHolder, int i);

    public abstract BaseViewHolder getViewHolder(int i);

    public static abstract class BaseViewHolder {
        View itemView;

        public BaseViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnFlipListener {
        void onFlip(int position);
    }
}
