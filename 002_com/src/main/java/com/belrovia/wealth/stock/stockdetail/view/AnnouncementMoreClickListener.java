/*
 * Handles the "view more" tap on the announcement section: it records a click under the notice tab
 * with a fixed id, then looks up the SchemeService from the launcher's micro-application context
 * and hands it the announcement model's viewMoreUrl after SchemeUtils.replaceUrl rewrites it.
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

final class AnnouncementMoreClickListener implements View.OnClickListener {

    final AFWStockDetailAnnouncementView announcementView;

    AnnouncementMoreClickListener(AFWStockDetailAnnouncementView view) {
        this.announcementView = view;
    }

    @Override
    public final void onClick(View v) {

        Map<String, String> params = SpmTrackerUtils.getSpmParams(this.announcementView.stockDetailsData, this.announcementView.mTemplateTag);
        params.put("tab_name", "notice");
        SpmTracker.click(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, params);

        // The service is looked up again on every click rather than held, and the cast relies on
        // the registered service implementing SchemeService.
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        schemeService.process(Uri.parse(SchemeUtils.replaceUrl(this.announcementView.announcementModel.viewMoreUrl)));
    }
}
