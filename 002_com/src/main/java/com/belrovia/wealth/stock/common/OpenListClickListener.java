/*
 * Records the click on the trade account view and opens an H5 page through a startApp schema URL.
 */
package com.belrovia.wealth.stock.common;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;
import com.belrovia.wealth.stockcommon.utils.JumpHelper;

import java.net.URLEncoder;

final class OpenListClickListener implements View.OnClickListener {
    final StockTitleBar titleBar;

    OpenListClickListener(StockTitleBar stockTitleBar) {
        this.titleBar = stockTitleBar;
    }

    public final void onClick(View view) {
        SpmTracker.click(this, "SJS64.b1468.c2507.d4348", Constants.MONITOR_BIZ_CODE);
        // The scheme comes from CommonUtils.getSchemaHeader(), and the page path is URL-encoded,
        // so "/www/open-list.html" becomes "%2Fwww%2Fopen-list.html" in the url parameter.
        JumpHelper.jumpToH5AddHeader(CommonUtils.getSchemaHeader() + "://platformapi/startApp?" + "appId=20001008" + "&url=" +
                URLEncoder.encode("/www/open-list.html"), false);
    }
}
