/*
 * Handles a tap on a plate title. When the title model has an action URL and the cell's refreshing
 * flag is set, it records a click under a fixed SPM id, logs the URL, and hands the rewritten URL
 * to the scheme service for navigation. It then clears the flag, so at most one title tap gets
 * through until the flag is set again.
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

final class PlateTitleClickListener implements View.OnClickListener {
    final PlateChildCell cell;
    final TitleModel model;

    PlateTitleClickListener(PlateChildCell cell, TitleModel model) {
        this.cell = cell;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {

        // 如果该请求没有actionUrl
        if (model == null || TextUtils.isEmpty(model.actionUrl)) {
            Logger.logError(cell.mTag, "[stock_quotation_hotplate]", "...actionUrl is Empty");
            return;
        }

        // A false flag means a tap has already gone through, so this tap is dropped without
        // logging or tracking.
        if (!cell.refreshing) {
            return;
        }

        // add logger
        SpmTracker.click(cell, "SJS64.b1840.c3743.d5662", Constants.MONITOR_BIZ_CODE);
        Logger.logInfo(cell.mTag, "[stock_quotation_hotplate]", "....platetitle...actionUrl is=" + model.actionUrl);

        // The scheme service is looked up from the launcher's micro application context on every
        // click rather than being cached.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SchemeService.class
                .getName());
        // SchemeUtils.replaceUrl rewrites the URL first, and only its result is parsed into a Uri.
        schemeService.process(Uri.parse(SchemeUtils.replaceUrl(model.actionUrl)));

        // The flag is cleared only after the scheme service has been given the URL; onResume sets it again.
        cell.refreshing = false;

    }
}
