/*
 * Runnable that restartAutoCloseTimer posts one minute ahead; when it fires it ends sharing, which
 * also tells the callback that sharing stopped, and then closes the page.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AutoCloseTask implements Runnable {
    final ShareLocationActivity activity;
    
    AutoCloseTask(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    public final void run() {
        LoggerFactory.getTraceLogger().info(ShareLocationActivity.LOG_TAG, "Auto close!");
        // 如果是自动退出，停止获取LBS信息
        activity.stopSharing();
        activity.finish();
    }
}
