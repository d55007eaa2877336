/*
 * Toggles masking of the main screen's amounts on each click and saves the choice per app in
 * shared preferences.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HideAmountClickListener implements View.OnClickListener {
    final FundMainNewActivity activity;

    HideAmountClickListener(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        boolean z;
        try {
            // isFirstLoad serves as the visible flag here. While it is true the amounts show, so a
            // click hides them and clears the flag, and the next click restores both.
            if (this.activity.isFirstLoad) {
                FundMainNewActivity.hideAmounts(this.activity);
                this.activity.isFirstLoad = false;
            } else {
                FundMainNewActivity.showAmounts(this.activity);
                this.activity.isFirstLoad = true;
            }
            // The saved value is the inverse of the flag, so it is "true" after hiding. The key is
            // the app id followed by _fund_hide_cache_key.
            if (!this.activity.isFirstLoad) {
                z = true;
            } else {
                z = false;
            }
            UserCacheUtil.putSharedPrefString(this.activity.mApp.getAppId() + "_fund_hide_cache_key", String.valueOf(z));
        } catch (Exception e) {
            // Failures while toggling or saving are reported as a monitor event instead of being
            // thrown to the click dispatch.
            LoggerFactory.getMonitorLogger().mtBizReport("20000032", "HIDE_AMOUNT_FAILED", "1", null);
        }
    }
}
