/*
 * Click listener on the network failure tip that hides the tip container and posts MSG_LOAD, so
 * PasswordHandler retries the password check.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * listener for failed tip close.
 *
 */
final class TipCloseListener implements OnClickListener {
    final InputPasswordActivity activity;

    TipCloseListener(InputPasswordActivity passwordActivity) {
        this.activity = passwordActivity;
    }

    @Override
    public void onClick(View v) {
        // When the container is null the click does nothing at all, and no retry is posted.
        if (activity.disconnectedTipContainer != null) {
            activity.disconnectedTipContainer.setVisibility(View.GONE);

            InputPasswordActivity.handler.sendEmptyMessage(InputPasswordActivity.MSG_LOAD);
        }
    }
}
