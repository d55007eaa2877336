/*
 * Gives the Transformer engine the detail activity's list view as the view to check for exposure.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;

import com.belrovia.wealth.transformer.config.api.ITransformerConfigExposureHelper;

final class StockDetailExposureHelper extends ITransformerConfigExposureHelper {
    final StockDetailActivity activity;

    StockDetailExposureHelper(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View getAdapterView() {
        return activity.listView;
    }
}
