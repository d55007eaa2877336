/*
 * Routes the retry action on a network-error card back to the processor, which sends a fresh index
 * request tagged as a net_error retry.
 */
package com.alipay.android.widget.fh.service;

import com.alipay.android.render.engine.listener.NetErrorRefreshListener;

class NetErrorRetryListener implements NetErrorRefreshListener {
    final FortuneDataProcessor processor;

    NetErrorRetryListener(FortuneDataProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onNetErrorRefresh() {
        processor.netErrorFetch();
    }
}
