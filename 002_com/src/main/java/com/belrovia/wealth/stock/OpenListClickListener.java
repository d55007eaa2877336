/*
 * On click, records a tracking click and then opens PathConstant.startAppUrl plus
 * /www/open-list.html through JumpHelper.jumpToH5AddHeader, passing false as its second argument.
 */
package com.belrovia.wealth.stock;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;

final class OpenListClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SpmTracker.click(this, "SJS64.b1468.c2507.d4348", Constants.MONITOR_BIZ_CODE);
        JumpHelper.jumpToH5AddHeader(PathConstant.startAppUrl + "/www/open-list.html", false);
    }
}
