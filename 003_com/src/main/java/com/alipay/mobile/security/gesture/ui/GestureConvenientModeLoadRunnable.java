/*
 * Loads the current user and fills the convenient-mode screen. It looks up AccountService and
 * reads the user info. If no gesture password is set, it closes the screen; otherwise it stores
 * userId, sets the switch item from the appear mode, and shows the modes for that user.
 */
package com.alipay.mobile.security.gesture.ui;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.security.gesture.data.ConfigItemData;
import com.alipay.mobile.security.gesture.service.GestureConfigImpl;

final class GestureConvenientModeLoadRunnable implements Runnable {
    final GestureConvenientModeActivity activity;

    GestureConvenientModeLoadRunnable(GestureConvenientModeActivity gestureConvenientModeActivity) {
        this.activity = gestureConvenientModeActivity;
    }

    @Override
    public final void run() {
        // Does nothing until both adapter and gestureConfig exist. A null user info also leaves
        // the screen untouched.
        if (this.activity.adapter != null && this.activity.gestureConfig != null) {
            ConfigItemData configItemData = this.activity.adapter.switchItem;
            this.activity.accountService2 = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AccountService.class.getName());
            this.activity.userInfo = this.activity.accountService2.getUserInfoBySql(null, null);
            if (this.activity.userInfo != null) {
                // With no stored gesture password there is nothing to configure, so the activity
                // finishes.
                if (TextUtils.isEmpty(this.activity.userInfo.getGesturePwd())) {
                    this.activity.finish();
                    return;
                }
                this.activity.userId = this.activity.userInfo.getUserId();
                // Only the exact value convenient turns the switch on (1); a null or any other
                // mode gives 0.
                if ("convenient".equals(this.activity.userInfo.getGestureAppearMode())) {
                    configItemData.setOn(1);
                } else {
                    configItemData.setOn(0);
                }
                GestureConfigImpl gestureConfigImpl = (GestureConfigImpl) this.activity.gestureConfig;
                // The config is cast to GestureConfigImpl and put into edit mode before the black
                // mode is read.
                gestureConfigImpl.setInEditMode(true);
                this.activity.showConvenientModes(gestureConfigImpl.getBlackMode(this.activity.userId));
                // The adapter is notified last, so the switch state and the modes appear in one
                // refresh.
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
