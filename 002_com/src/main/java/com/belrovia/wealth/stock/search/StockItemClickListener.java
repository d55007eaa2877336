/*
 * Adds the stock of a tapped row control to the portfolio through the adapter.
 */
package com.belrovia.wealth.stock.search;

import android.view.View;

import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;

final class StockItemClickListener implements View.OnClickListener {

    final private StockSearchListAdapter adapter;
    final private StockCodeInfo info;

    StockItemClickListener(StockSearchListAdapter adapter, StockCodeInfo info) {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View clicked) {
        // A control built without stock info does nothing when tapped.
        if (info == null) {
            return;
        }
        // The position tag is read from the clicked control's parent, the row, not from the
        // control itself.
        StockSearchListAdapter.addToPortfolio(this.adapter, StockSearchListAdapter.getPositionTag((View) clicked.getParent()));
    }
}
