/*
 * Handles the news section's view-more tap. It reports a click with a fixed spm id, then asks the
 * framework's SchemeService to process a url built from the view's newsModel.viewMoreUrl.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.Map;

final class NewsMoreClickListener implements View.OnClickListener {
    final AFWStockDetailImportantNewsView view;

    NewsMoreClickListener(AFWStockDetailImportantNewsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Map<String, String> params = SpmTrackerUtils.getSpmParams(view.stockDetailData,
                                                                  view.mTemplateTag);
        params.put("tab_name", "news");
        // After the click is reported, the stock name is appended to viewMoreUrl without encoding.
        // The joined string goes through SchemeUtils.replaceUrl and Uri.parse before SchemeService
        // processes it.
        SpmTracker.click(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, params);
        ((SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName()))
                .process(Uri
                                 .parse(SchemeUtils.replaceUrl(view.newsModel.viewMoreUrl
                                                                       + view.stockDetailData.stockName)));
    }
}
