/*
 * Handles a tap on one grid cell built by MarketTrendGridViewAdapter, which creates one listener
 * per bound cell. It reads the adapter's package-private fields detailMode, index, trendGridView,
 * pageKey and fakeItemClickListener. A click is reported to SpmTracker first. It is then either
 * forwarded to the adapter's placeholder callback or used to open the model's actionUrl.
 */
package com.belrovia.wealth.stock.stockplate.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.MTRelateItemModel;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

final class ItemClickListener implements View.OnClickListener {

    final MTRelateItemModel model;
    final MarketTrendGridViewAdapter adapter;

    ItemClickListener(MarketTrendGridViewAdapter adapter, MTRelateItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public final void onClick(View v) {
        // Placeholder cells pass this check even when actionUrl is empty. Other cells with no URL
        // only log an error and are not tracked.
        if(!TextUtils.isEmpty(model.actionUrl) || model.isPlaceholder) {
            Map<String, String> map = new HashMap<>();
            map.put("ob_id", model.symbol);
            map.put("ob_type", model.isSector ? "plate" : "stock");
            // The id is one of two prefixes, picked by detailMode, followed by the module index.
            // For example, index 3 with detailMode false gives "SJS64.b1840.c9430.3".
            String spmid = adapter.detailMode ? "SJS64.b3952.c9433." + adapter.index : "SJS64.b1840.c9430." + adapter.index;
            SpmTracker.click(adapter.trendGridView, spmid, Constants.MONITOR_BIZ_CODE, map);

            Logger.logInfo("MarketTrendGridViewAdapter", adapter.pageKey, "....container...actionUrl is=" + model.actionUrl);
            // A placeholder only reaches the callback when one is set; otherwise it falls through
            // to the URL jump.
            if(model.isPlaceholder && adapter.fakeItemClickListener != null) {
                adapter.fakeItemClickListener.onFakeItemClick();
            } else {
                CommonUtils.jumpToPageBySchemeUrl(model.actionUrl);
            }
        } else {
            Logger.logError("MarketTrendGridViewAdapter", adapter.pageKey, ".....isRankingChildCellResultEmpty is true");
        }
    }
}
