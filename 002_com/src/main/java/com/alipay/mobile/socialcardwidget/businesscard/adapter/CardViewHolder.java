/*
 * Bare RecyclerView holder for card item views, built on the pull-refresh list's base holder type.
 */
package com.alipay.mobile.socialcardwidget.businesscard.adapter;

import android.view.View;

import com.alipay.mobile.beehive.template.view.recyclerview.BosomPullRefreshRecyclerView;

/**
 * Card view holder
 */
final class CardViewHolder extends BosomPullRefreshRecyclerView.BaseViewHolder {

    CardViewHolder(View itemView) {
        super(itemView);
    }
}
