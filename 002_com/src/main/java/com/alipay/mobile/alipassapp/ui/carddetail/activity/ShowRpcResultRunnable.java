/*
 * Posted to the UI thread by PollPassInfoRunnable when polling times out; it shows the activity's
 * error dialog with a null result because no final answer arrived.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

final class ShowRpcResultRunnable implements Runnable {
    final PollPassInfoRunnable task;

    ShowRpcResultRunnable(PollPassInfoRunnable pollPassInfoRunnable) {
        this.task = pollPassInfoRunnable;
    }

    public final void run() {
        this.task.activity.showErrorDialog((KabaoCommonResult) null);
    }
}
