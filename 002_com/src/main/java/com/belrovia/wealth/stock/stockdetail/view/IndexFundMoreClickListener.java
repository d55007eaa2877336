/*
 * Handles the index fund section's more control. It tracks the click, then builds the list URL
 * from the fund result's action URL, a name derived from the stock name and two fixed flags, and
 * hands it to SchemeUtils. An empty action URL stops it before tracking.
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

final class IndexFundMoreClickListener implements OnClickListener {
    final AFWStockDetailIndexFundView view;

    IndexFundMoreClickListener(AFWStockDetailIndexFundView afwstockdetailindexfundview) {
        view = afwstockdetailindexfundview;
    }

    @Override
    public final void onClick(View view1) {
        if(TextUtils.isEmpty(view.indexFundResult.actionUrl)){
            Logger.logDebug("AFWStockDetailIndexFundView", "[stock_detail_fundindex]", "ACTION_URL_MORE_IS_EMPTY");
            return;
        }
        SpmTracker.click(this, "SJS64.P2467.c8092.d14173", Constants.MONITOR_BIZ_CODE, SpmTrackerUtils.getSpmParams(view.stockDetailsData, view.mTemplateTag));
        try{
            String urlStr = SchemeUtils.replaceUrl(view.indexFundResult.actionUrl);
            String name;
            // Without a stock name the fixed suffix is used alone; otherwise it follows the name
            // and a hyphen.
            if(TextUtils.isEmpty(view.stockDetailsData.stockName)){
                name = "相关基金";
            }else{
                name = view.stockDetailsData.stockName + "-相关基金";
            }
            // The whole "&name=..." fragment is encoded, so the separator and equals sign are
            // escaped too, e.g. "&name=A" appends "%26name%3DA"; the two flags below are appended
            // raw.
            urlStr += URLEncoder.encode("&name=" + name, "UTF-8");

            urlStr += "&pullRefresh=NO";
            urlStr += "&startMutiApp=true";
            SchemeUtils.process(urlStr, "AFWStockDetailIndexFundView_MORE");
        }catch (UnsupportedEncodingException exception){
            Logger.logError("AFWStockDetailIndexFundView", "[stock_detail_fundindex]", "encode error: " + exception.toString());
        }
    }
}
