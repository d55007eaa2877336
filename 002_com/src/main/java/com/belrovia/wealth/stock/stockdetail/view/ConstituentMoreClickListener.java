/*
 * Handles the "more" tap on the constituent section: it records a click with the same fixed id the
 * announcement "more" uses, tagged as the constituent tab, then passes the index result's
 * moreActionUrl to the SchemeService.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ConstituentMoreClickListener implements View.OnClickListener {

    final AFWStockDetailConstituentView constituentView;

    ConstituentMoreClickListener(AFWStockDetailConstituentView view) {
        this.constituentView = view;
    }

    @Override
    public final void onClick(View v) {
        Map<String, String> params = SpmTrackerUtils.getSpmParams(this.constituentView.stockData, this.constituentView.mTemplateTag);
        params.put("tab_name", "constituent");
        SpmTracker.click(this, "SJS64.P2467.c3780.d5716", Constants.MONITOR_BIZ_CODE, params);

        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        // Unlike the announcement "more" link, the url is parsed as stored, without
        // SchemeUtils.replaceUrl.
        schemeService.process(Uri.parse(this.constituentView.indexResult.moreActionUrl));
    }
}
