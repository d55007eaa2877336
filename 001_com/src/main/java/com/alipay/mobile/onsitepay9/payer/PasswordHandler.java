/*
 * Handler that drives InputPasswordActivity's password flow: MSG_LOAD validates the password if
 * the network is up and otherwise shows the network error tip, while MSG_DONE opens onsite pay.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.transport.utils.NetworkUtils;

/**
 * handler for network detection, alipay password confirm, etc.
 *
 */
final class PasswordHandler extends Handler {
    final InputPasswordActivity activity;

    PasswordHandler(InputPasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than MSG_LOAD and MSG_DONE are ignored.
        if (msg.what == InputPasswordActivity.MSG_LOAD) {
            // The network is checked when the message is handled, not when it was sent, so a retry
            // posted by TipCloseListener sees the current state.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                InputPasswordActivity.validatePassword(activity);
            } else {
                InputPasswordActivity.showNetworkErrorTip(activity);
            }
        } else if (InputPasswordActivity.MSG_DONE == msg.what) {
            InputPasswordActivity.openOnsitePay(activity);
        }
    }
}
