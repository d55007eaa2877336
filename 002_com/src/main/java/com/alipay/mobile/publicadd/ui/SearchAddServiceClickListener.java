/*
 * Click handler that opens the fixed search URI through the scheme service, then logs a
 * search-icon click. A failed app load is only traced, and the click log is written either way.
 */
package com.alipay.mobile.publicadd.ui;

import android.net.Uri;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;

final class SearchAddServiceClickListener implements View.OnClickListener {
    final PublicSearchActivity activity;

    SearchAddServiceClickListener(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The scheme service is looked up again on every click. An AppLoadException from the
            // launch is caught below, so the logging step still runs.
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ((SchemeService) microApplicationContext.findServiceByInterface(SchemeService.class.getName())).process(Uri.parse("appscheme://platformapi.example/startapp?appId=20001003&target=publiclife&closeSuggest=true"));
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("PP_PublicSearchActivity", "start app failed", e);
        }
        LogEntry logEntry = new LogEntry("UC-SERVICE-09", "clicked", "public", "publicSearchView", "addServiceView", "searchIcon", "");
        PublicLogAgent.writeLog(logEntry);
    }
}
