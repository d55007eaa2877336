/*
 * Click handler that opens the info cell's mActionUrl through
 * CommonUtils.jumpToActivityBySchemeUrl. Unlike the fake-item listener, it does not consult
 * isInDetailView.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.view.View;

import com.belrovia.wealth.stockcommon.utils.CommonUtils;

final class MarketTrendInfoClickListener implements View.OnClickListener {
    final MarketTrendInfoChildCell cell;

    MarketTrendInfoClickListener(MarketTrendInfoChildCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {
        CommonUtils.jumpToActivityBySchemeUrl(cell.mActionUrl);
    }
}
