/*
 * Recycler adapter for the promotions list that leaves real items to the base dynamic adapter and
 * adds one transparent spacer row, 13dp tall, after them when the list is not empty. getItemCount,
 * getItemViewType, onBindViewHolder and onCreateViewHolder must agree on that row: the position
 * equal to the base count gets a reserved view type, is skipped when binding and is created as a
 * plain View in a SpaceHolder.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.IntlBaseDynamicAdapter;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlPromotionsListDynamicProcessor;

public class IntlPromotionsListAdapter extends IntlBaseDynamicAdapter{

    public IntlPromotionsListAdapter(Activity activity){
        super();
        // The processor is built from the managers the base adapter holds, after super() has run.
        mDynamicProcessor = new IntlPromotionsListDynamicProcessor(activity, mInterfaceManager, mDelegatesManager);
        mSpmHandler.setSpmIdReplace_b("b1879");
    }
    // the extra spacer item placed after the last real item
    private boolean isFooter(int position) {
        int count = super.getItemCount();
        // With a base count of 3, positions 0 to 2 are real items and 3 is the spacer; with 0
        // there is no spacer.
        return count > 0 && position == count;
    }
    @Override public int getItemCount() {
        int count = super.getItemCount();
        if (count > 0) {
            count++;
        }
        return count;
    }
    @Override public int getItemViewType(int position) {
        if (isFooter(position)) {
            // -1 >>> 1 equals Integer.MAX_VALUE, the spacer's view type, which must stay different
            // from every type the base adapter returns.
            return -1 >>> 1;
        } else {
            return super.getItemViewType(position);
        }
    }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The spacer has no data to bind.
        if (!isFooter(position)) {
            super.onBindViewHolder(holder, position);
        }
    }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == (-1 >>> 1)) {
            View view = new View(parent.getContext());
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2Px(13)));
            return new SpaceHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    static class SpaceHolder extends RecyclerView.ViewHolder {
        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }
}
