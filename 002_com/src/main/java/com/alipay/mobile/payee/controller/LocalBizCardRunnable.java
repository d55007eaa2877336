/*
 * Places the locally built before-sign card in the container on the UI thread, replacing its
 * contents, and then refreshes the activity's empty view.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.mobile.payee.view.BizContainer;

// 只检测签约前状态
public final class LocalBizCardRunnable implements Runnable {

    final BizContainer container;
    final BizController controller;

    public LocalBizCardRunnable(BizController controller, BizContainer container) {
        super();
        this.controller = controller;
        this.container = container;
    }

    public final void run() {
        if (controller.activity.isFinishing()) {
            return;
        }

        // Skips when ad content is already stored, or unless the session explicitly says not
        // opened; a null session result therefore shows nothing.
        if ((controller.unsignedInfo != null) || !BizController.isNotOpened(controller.activity.sessionRes)) {
            return;
        }

        container.removeAllViews();
        container.addView(controller.createBizView());
        controller.activity.updateEmptyView();
    }

}
