/*
 * Behaves exactly like OpenListClickListener: it records a click under the same tracking id, then
 * opens /www/open-list.html below PathConstant.startAppUrl as an H5 page via JumpHelper, so both
 * entries log identically.
 */
package com.belrovia.wealth.stock;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;

final class OpenListSecondClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenListSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        SpmTracker.click(this, "SJS64.b1468.c2507.d4348", Constants.MONITOR_BIZ_CODE);
        JumpHelper.jumpToH5AddHeader(PathConstant.startAppUrl + "/www/open-list.html", false);
    }
}
