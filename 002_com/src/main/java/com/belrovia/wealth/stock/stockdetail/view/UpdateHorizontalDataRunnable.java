package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class UpdateHorizontalDataRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    UpdateHorizontalDataRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.this$0.mLogTag, "updateData enter Runnable");
        // The right column is shown again only if it is GONE and mIndicatorLoading (set while the column is hidden) is false, so an
        // explicit hide survives a data refresh.
        if (!(this.this$0.mRightView == null || this.this$0.mRightView.getVisibility() != 8 || this.this$0.mIndicatorLoading)) {
            this.this$0.mRightView.setVisibility(0);
        }
        this.this$0.mKLineHorizontalView.updateData(this.this$0.mKLineType, this.this$0.mRehabType, AFWStockDetailKLineViewHorizontal.sIndicatorName, this.this$0.getIndicatorRowType(), this.this$0.mKLineDataManager);
        // State 2 is set only after the chart has its new data.
        this.this$0.mLoadingView.showState(2);
    }
}
