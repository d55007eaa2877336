package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.phone.home.util.SpmLogUtil;

/**
 * Behaves exactly like LogActionClickListener.
 */
final class LogActionClickListener2 implements View.OnClickListener {
    final AppGroupActivity activity;

    LogActionClickListener2(AppGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppGroupActivity.onActionClick();
        SpmLogUtil.logCardItemThirdClick();
    }
}
