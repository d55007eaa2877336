/*
 * Handles a tap on the news banner's root view: when the banner holds news data it sends a click
 * tracking event with ob_type "news", then hands the wrapper's action URL to SchemeUtils, tagged
 * with the banner TAG plus "_NEWS".
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

class BannerClickListener implements View.OnClickListener {
    final PortfolioNewsBanner banner;

    BannerClickListener(PortfolioNewsBanner portfolioNewsBanner) {
        this.banner = portfolioNewsBanner;
    }

    @Override
    public void onClick(View view) {
        // Taps made before any news has been cached or loaded do nothing.
        if (banner.mNewsWrapper != null) {
            Map spmParams = new HashMap<>();
            spmParams.put("ob_type", "news");
            spmParams.put("ob_id", "");
            // spmTracker
            SpmTracker.click(this, "SJS64.b1896.c8089.d14167", Constants.MONITOR_BIZ_CODE, spmParams);
            SchemeUtils.process(banner.mNewsWrapper.actionUrl, PortfolioNewsBanner.TAG + "_NEWS");
        }
    }
}
