/*
 * Click listener that opens the scene router with the key app_yeb_b through FundCommonUtil. The
 * handler uses neither the view nor the stored activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class IncomeListYebClickListener implements OnClickListener {
    final FundIncomeListActivity activity;

    IncomeListYebClickListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        FundCommonUtil.openSceneRouter("app_yeb_b");
    }
}
