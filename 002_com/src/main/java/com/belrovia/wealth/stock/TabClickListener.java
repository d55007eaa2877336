/*
 * Handles a tap on one tab item. If the activity has a fragment under optional, it marks that
 * portfolio fragment as selected only when the tapped tab's id is optional, then hands the tap to
 * MainActivity.clickTab.
 */
package com.belrovia.wealth.stock;

import android.text.TextUtils;
import android.view.View;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.PortfolioFragment;

final class TabClickListener implements View.OnClickListener {
    final MainActivity activity;
    final MainActivity.TabItem tab;

    TabClickListener(MainActivity activity, MainActivity.TabItem tabItem) {
        this.activity = activity;
        this.tab = tabItem;
    }

    public final void onClick(View view) {
        Logger.logDebug("MainActivity", "placing", "main activity: onClick  " + this.tab.id);
        // Runs before clickTab, so the portfolio fragment's selected state is already set when the
        // tab switch happens.
        if (this.activity.fragments.containsKey("optional")) {
            PortfolioFragment portfolioFragment = (PortfolioFragment) this.activity.fragments.get("optional");
            if (TextUtils.equals("optional", this.tab.id)) {
                portfolioFragment.setSelected(true);
            } else {
                portfolioFragment.setSelected(false);
            }
        }
        MainActivity.clickTab(this.activity, view, this.tab);
    }
}
