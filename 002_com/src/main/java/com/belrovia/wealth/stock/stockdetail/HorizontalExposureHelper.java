/*
 * Supplies the landscape activity's container layout as the view the Transformer engine inspects
 * for exposure. The container is assigned in onCreate before the engine is initialized with this
 * helper.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;

import com.belrovia.wealth.transformer.config.api.ITransformerConfigExposureHelper;

final class HorizontalExposureHelper extends ITransformerConfigExposureHelper{
    final StockDetailActivityHorizontal activity;
    HorizontalExposureHelper(StockDetailActivityHorizontal stockDetailActivityHorizontal){
        this.activity = stockDetailActivityHorizontal;
    }
    @Override
    public final View getAdapterView() {
        return activity.container;
    }
}
