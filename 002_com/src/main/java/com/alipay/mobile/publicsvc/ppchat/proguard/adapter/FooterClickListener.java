/*
 * Handles a tap on the retry footer by swapping it for the loading footer and asking the adapter's
 * callback for the next page.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.view.View;

/**
 * 加载失败后点击底部项重新加载
 */
final class FooterClickListener implements View.OnClickListener {
    final CardListAdapter adapter;

    FooterClickListener(CardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.removeFooter();
        adapter.footerView = adapter.createLoadingView();
        adapter.addFooter();
        adapter.triggerLoadMore();
    }
}
