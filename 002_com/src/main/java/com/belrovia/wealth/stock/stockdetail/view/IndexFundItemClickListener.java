/*
 * Click handler for one row of the index fund list. When the row's item has an action URL, it
 * records a click with the view's SPM parameters plus this row's fund type and id. It then opens
 * the URL through SchemeUtils after its replacement step. Rows with an empty URL only log.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.finscbff.finance.indexFund.IndexFundItemPB;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.Map;

final class IndexFundItemClickListener implements OnClickListener {
    final IndexFundItemPB item;
    final String fundType;
    final String fundId;
    final String spmId;
    final AFWStockDetailIndexFundView view;

    IndexFundItemClickListener(AFWStockDetailIndexFundView afwstockdetailindexfundview, IndexFundItemPB indexfunditempb, String s, String s1, String s2) {
        view = afwstockdetailindexfundview;
        item = indexfunditempb;
        fundType = s;
        fundId = s1;
        spmId = s2;
    }

    @Override
    public final void onClick(View view1) {
        // Checked before tracking, so clicks on rows without a target are never counted.
        if(TextUtils.isEmpty(item.actionUrl)){
            Logger.logDebug("AFWStockDetailIndexFundView", "[stock_detail_fundindex]", "ACTION_URL_ITEM_IS_EMPTY");
            return;
        }
        Map paramsMap = SpmTrackerUtils.getSpmParams(view.stockDetailsData, view.mTemplateTag);
        // Row keys go into the map returned for the view, replacing any entries already stored
        // under the same names.
        paramsMap.put("fund_type", fundType);
        paramsMap.put("fund_ID", fundId);
        SpmTracker.click(this, spmId, Constants.MONITOR_BIZ_CODE, paramsMap);
        SchemeUtils.process(SchemeUtils.replaceUrl(item.actionUrl), "AFWStockDetailIndexFundView_ITEM");

    }
}
