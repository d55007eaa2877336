/*
 * Runnable that picks which footer the payer list shows: neither while flipped, the in-list footer
 * when the list can scroll, and the fixed footer layout otherwise.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.ViewUtils;

final class LayoutSwitchTask implements Runnable {
    final PayeeQRActivity activity;

    LayoutSwitchTask(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // In the flipped state both footers are hidden with INVISIBLE, which keeps their space in
        // the layout.
        if (this.activity.isFlipped) {
            this.activity.listFooter.setVisibility(View.INVISIBLE);
            this.activity.footerLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // 是否需要显示另一种样式的收款列表
        if (ViewUtils.isListScrollable(this.activity.payerListView)) {
            this.activity.footerLayout.setVisibility(View.INVISIBLE);
            this.activity.listFooter.setVisibility(View.VISIBLE);
        } else {
            this.activity.listFooter.setVisibility(View.INVISIBLE);
            this.activity.footerLayout.setVisibility(View.VISIBLE);
        }
    }
}
