/*
 * Click handler for the index info section. It records a click with the view's SPM parameters,
 * then opens the company info action URL with an encoded title built from the stock name and a
 * fixed pull-refresh flag.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class IndexInfoClickListener implements OnClickListener {
    final AFWStockDetailIndexInfoView view;

    IndexInfoClickListener(AFWStockDetailIndexInfoView afwstockdetailindexinfoview) {
        view = afwstockdetailindexinfoview;
    }

    @Override
    public final void onClick(View view1) {
        try {
            // Tracking comes first, so the click is counted even if building or opening the URL
            // fails.
            SpmTracker.click(this, "SJS64.P2467.c8093.d14174", Constants.MONITOR_BIZ_CODE, SpmTrackerUtils.getSpmParams(view.stockDetailsData, view.mTemplateTag));

            String name;
            if (TextUtils.isEmpty(view.stockDetailsData.stockName)) {
                name = "简况";
            } else {
                name = view.stockDetailsData.stockName + "-简况";
            }

            // The encoded title is appended right after actionURL with no separator, so actionURL
            // must already end where a value is expected; only the title is encoded.
            String url = view.companyInfoResult.actionURL + URLEncoder.encode(name, "UTF-8") + "&pullRefresh=NO";
            SchemeUtils.process(url, "INDEX_INFO");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 were unsupported; String.valueOf makes a null stock name log
            // as "null".
            e.printStackTrace();
            Logger.logDebug("AFWStockDetailIndexInfoView", "[stock_detail_material]", "URL_ENCODER_EXCEPTION: " + String.valueOf(view.stockDetailsData.stockName));
        }
    }
}
