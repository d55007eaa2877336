/*
 * Retry handler for the network error view: when the logging superclass calls onValidClick, the
 * error model's listener is asked to refresh.
 */
package com.alipay.android.render.engine.viewbiz;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;

import java.util.Map;

class NetErrorRetryClickListener extends OnClickListenerWithLog {
    final NetErrorView netErrorView;

    NetErrorRetryClickListener(NetErrorView netErrorView, View view, String str, Map map) {
        super(view, str, map);
        this.netErrorView = netErrorView;
    }

    @Override
    public void onValidClick(View view) {
        // The model and its listener are both read at click time; if either is null, the click
        // does nothing.
        if (this.netErrorView.errorModel != null && this.netErrorView.errorModel.listener != null) {
            this.netErrorView.errorModel.listener.onNetErrorRefresh();
        }
    }
}
