/*
 * Hands the activity's expandable list to the transformer's automatic exposure config set up in
 * onCreate; the list field is read on each call, not captured at construction.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.view.View;

import com.belrovia.wealth.transformer.config.api.ITransformerConfigExposureHelper;

/**
 * 提供曝光计算所用的列表视图
 */
final class AdapterViewExposureHelper extends ITransformerConfigExposureHelper {
    final MarketTrendDetailActivity activity;

    AdapterViewExposureHelper(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final View getAdapterView() {
        return activity.listView;
    }
}
