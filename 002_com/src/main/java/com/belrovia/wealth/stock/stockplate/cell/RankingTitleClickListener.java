/*
 * Handles a tap on a ranking title. When the title model has an action URL and the cell's
 * exposeEnabled flag is set, it reports a click under the SPM id taken from the cell's result and
 * logs the URL. It then passes the rewritten URL to the scheme service and clears the flag,
 * letting one title tap through until the flag is set again.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.model.TitleModel;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

final class RankingTitleClickListener implements View.OnClickListener {
    final RankingChildCell cell;
    final TitleModel      model;

    RankingTitleClickListener(RankingChildCell cell, TitleModel model) {
        this.cell = cell;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {

        // 如果该请求没有actionUrl
        if (model == null || TextUtils.isEmpty(model.actionUrl)) {
            Logger.logError(cell.mTag, "[stock_quotation_rank]", "...actionUrl is Empty");
            return;
        }

        // A cleared flag makes further taps return silently, before any tracking or lookup.
        if (!cell.exposeEnabled) {
            return;
        }

        // add logger
        SpmTracker.click(cell, cell.result.getSpmId(), Constants.MONITOR_BIZ_CODE);
        Logger.logInfo(cell.mTag, "[stock_quotation_rank]", "....title...actionUrl is=" + model.actionUrl);

        // The service is fetched on each click from the launcher's micro application context.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SchemeService.class
                .getName());
        schemeService.process(Uri.parse(SchemeUtils.replaceUrl(model.actionUrl)));

        // The flag is cleared last, after the URL has been handed to the scheme service; onResume sets it again.
        cell.exposeEnabled = false;

    }

}
