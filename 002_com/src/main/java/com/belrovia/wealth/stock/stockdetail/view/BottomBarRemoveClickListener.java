/*
 * On click, hands the list given at construction to PortfolioDataCenter's saveEidtPortfolioList
 * with the "remove" action; the field holds that same list object, so changes made to it before
 * the click are what gets saved.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;

import java.util.ArrayList;

final class BottomBarRemoveClickListener implements View.OnClickListener {

    final AFWDetailBottomBarView bottomBarView;

    final ArrayList portfolioList;

    BottomBarRemoveClickListener(AFWDetailBottomBarView view, ArrayList list) {
        this.bottomBarView = view;
        this.portfolioList = list;
    }

    @Override
    public final void onClick(View v) {
        PortfolioDataCenter.getInstence().saveEidtPortfolioList(this.portfolioList, "remove");
    }
}
