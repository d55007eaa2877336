/*
 * Retry footer click: swaps the retry view for a loading view, removing first so addFooter accepts
 * it, then requests the next page.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

/** 点击重试listener */
final class FooterRetryListener implements View.OnClickListener {
    final HomeMsgListAdapter owner;

    FooterRetryListener(HomeMsgListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.removeFooter();
        owner.footerView = owner.createLoadingView();
        owner.addFooter();
        owner.onLoadMore();
    }
}
