/*
 * Click listener on the income-list screen that opens the scene router with the fixed key
 * "app_yeb_b". Neither the clicked view nor the held activity is used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class HelpClickListener implements View.OnClickListener {
    final FundIncomeListActivity activity;

    HelpClickListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        FundCommonUtil.openSceneRouter("app_yeb_b");
    }
}
