/*
 * Callback for the grid adapter's fake item. It logs the click along with the detail-mode flag,
 * then opens the info cell's mActionUrl.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.adapter.MarketTrendGridViewAdapter;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;

final class MarketTrendInfoFakeItemClickListener implements MarketTrendGridViewAdapter
        .OnFakeItemClickListener {

    final MarketTrendInfoChildCell cell;

    MarketTrendInfoFakeItemClickListener(MarketTrendInfoChildCell cell) {

        this.cell = cell;
    }

    public final void onFakeItemClick() {
        Logger.logInfo("MarketTrendInfoChildCell", cell.mLogPrefix, "FakeItemClick, isInDetailView: " + cell.isInDetailView);
        // In detail mode the click is logged and nothing else happens.
        if (!cell.isInDetailView) {
            CommonUtils.jumpToActivityBySchemeUrl(cell.mActionUrl);
        }
    }
}
