/*
 * Opens the current banner ad's target link when the banner is tapped, then logs a click event
 * with fixed ids. The link and source id come from the fragment through the owning
 * BannerUpdateTask, so they are read when the tap happens, not when the listener is created.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.SchemeUtils2;

import java.util.HashMap;
import java.util.Map;

final class BannerClickListener implements View.OnClickListener {
    final BannerUpdateTask task;

    BannerClickListener(BannerUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        Map params = new HashMap();
        params.put("sourceId", this.task.fragment.currentViewId);

        SchemeUtils2.openScheme(this.task.fragment.adEntity.targetUrl, params);

        // The click is logged only after openScheme returns; if it throws, no event is recorded.
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-1119-01");
        behavor.setAppID("20000048");
        behavor.setSeedID("advCli");
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
