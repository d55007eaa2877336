/*
 * Dialog button that switches the user to the "convenient" appear mode. After logging, it updates
 * userInfo and saves it with updateUserGesture, but only when both userInfo and accountService are
 * non-null. onAlertHandled runs either way, so the dialog flow finishes even when nothing was
 * saved.
 */
package com.alipay.mobile.security.gesture.ui.shutdown;

import android.content.DialogInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class ConvenientModeClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    public ConvenientModeClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GestureShutdownHelper.logBehavior("UC-SECURITY-150714-02", "changetoconvenient");
        // 切换到简便模式并保存
        if (this.helper.activity.userInfo != null && helper.activity.accountService != null) {
            LoggerFactory.getTraceLogger().info("GestureShutdownHelper", "changeToConvenientMode");
            helper.activity.userInfo.setGestureAppearMode("convenient");
            helper.activity.accountService.updateUserGesture(helper.activity.userInfo);
        }
        this.helper.activity.onAlertHandled();
    }

}
