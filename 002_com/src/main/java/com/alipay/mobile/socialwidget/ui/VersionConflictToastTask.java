/*
 * Shows a fixed-text toast in the home page's context when run; an Exception from creating or
 * showing it is logged with the page's log tag rather than thrown, while Errors still propagate.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 版本冲突，弹出toast
 *
 */
final class VersionConflictToastTask implements Runnable {
    final SocialHomePage page;

    VersionConflictToastTask(SocialHomePage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        try {
            SimpleToast.makeToast(page.mContext, 0, "\u68c0\u6d4b\u5230\u6709\u65b0\u7248\u672c\u793e\u4ea4\u6570\u636e\u8986\u76d6\uff0c\u5efa\u8bae\u5347\u7ea7\u6700\u65b0\u7248\u672c\u6216\u5378\u8f7d\u91cd\u88c5", 1).show();
        } catch (Exception e) {
            SocialLogger.error(page.logTag, e);
        }
    }
}
