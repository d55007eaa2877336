/*
 * Handles a tap on one announcement entry: it records a click event tagged with the notice tab and
 * the entry's infoId, then opens the entry's url through the announcement view's static helper.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoV50PB;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class AnnouncementItemClickListener implements View.OnClickListener {

    final AFWStockDetailAnnouncementView announcementView;

    final IndividualShareInfoV50PB shareInfo;

    /**
     * The click id suffix is position plus one, so position 0 reports "SJS64.P2467.c3780.1".
     */
    final int position;

    AnnouncementItemClickListener(AFWStockDetailAnnouncementView view, IndividualShareInfoV50PB infoPB, int i) {
        this.announcementView = view;
        this.shareInfo = infoPB;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {

        Map<String, String> params = SpmTrackerUtils.getSpmParams(this.announcementView.stockDetailsData, this.announcementView.mTemplateTag);
        params.put("tab_name", "notice");
        params.put("tab_contextId", this.shareInfo.infoId);
        // Tracking comes before the url is opened, so the click is recorded even if opening
        // throws.
        SpmTracker.click(this, "SJS64.P2467.c3780." + (this.position + 1), Constants.MONITOR_BIZ_CODE, params);

        AFWStockDetailAnnouncementView.openAnnouncementUrl(this.shareInfo.url);
    }
}
