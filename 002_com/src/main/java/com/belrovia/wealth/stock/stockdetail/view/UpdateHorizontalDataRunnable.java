package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import com.belrovia.wealth.stock.log.Logger;

final class UpdateHorizontalDataRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    UpdateHorizontalDataRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.klineView.mLogTag, "updateData enter Runnable");
        // The right column is shown again only if it is GONE and mIndicatorLoading (set while the column is hidden) is false, so an
        // explicit hide survives a data refresh.
        if (!(this.klineView.mRightView == null || this.klineView.mRightView.getVisibility() != View.GONE || this.klineView.mIndicatorLoading)) {
            this.klineView.mRightView.setVisibility(View.VISIBLE);
        }
        this.klineView.mKLineHorizontalView.updateData(this.klineView.mKLineType, this.klineView.mRehabType, AFWStockDetailKLineViewHorizontal.sIndicatorName, this.klineView.getIndicatorRowType(), this.klineView.mKLineDataManager);
        // State 2 is set only after the chart has its new data.
        this.klineView.mLoadingView.showState(2);
    }
}
