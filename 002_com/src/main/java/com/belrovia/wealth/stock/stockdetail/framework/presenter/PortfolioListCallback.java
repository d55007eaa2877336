/*
 * Turns portfolio change events from PortfolioDataCenter into short messages on the bottom view,
 * reading the presenter's model and detail data directly.
 */
package com.belrovia.wealth.stock.stockdetail.framework.presenter;

import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;

import java.util.ArrayList;

final class PortfolioListCallback implements PortfolioDataCenter.IPortfolioListDataCenter {
    final BottomPresenterImpl presenter;

    PortfolioListCallback(BottomPresenterImpl bottomPresenterImpl) {
        this.presenter = bottomPresenterImpl;
    }

    /**
     * Query results get no handling here.
     */
    public final void onQueryPortfolioListSuccess(ArrayList arrayList, int i, boolean z, boolean z2) {
    }

    public final void onPortfolioOverLimitedError(String errorMsg) {
        this.presenter.view.showOptionMsg(errorMsg);
    }

    public final void onQueryPortfolioListFail() {
    }

    public final void onPortfolioListChangedFail() {
        // optionEnabled still holds the state from before the change. True means a removal failed
        // ("delete failed"), and false means an add failed ("add failed").
        if (this.presenter.model.optionEnabled) {
            this.presenter.view.showOptionMsg("删除失败");
        } else {
            this.presenter.view.showOptionMsg("添加失败");
        }
    }

    public final void onPortfolioListChangedSuccess(ArrayList list, int updateCount) {
        // Membership is re-read by stockId first, so "added" shows when the stock is now in the
        // portfolio and "deleted" otherwise.
        this.presenter.model.setOptionEnabled(PortfolioDataCenter.getInstence().isPortfolio(this.presenter.detailData.stockId));
        if (this.presenter.model.optionEnabled) {
            this.presenter.view.showOptionMsg("添加成功");
        } else {
            this.presenter.view.showOptionMsg("删除成功");
        }
    }
}
