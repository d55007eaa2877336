/*
 * Opens a fixed URL on tap and then reports a click under one constant SPM code, ignoring taps
 * that CommonUtils.isFastClick flags. URLs starting with "alipays" are passed to the SchemeService
 * and skipped if none is available; all others open as H5 pages.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.framework.service.common.SchemeService;

public final class MarketingEntryClickListener implements OnClickListener {

    final String url;
    final MarketingEntryView entryView;

    public MarketingEntryClickListener(MarketingEntryView entryView, String url) {
        this.entryView = entryView;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        if (!CommonUtils.isFastClick()) {
            // url must be non-null, because the prefix check calls startsWith on it.
            if (url.startsWith("alipays")) {
                SchemeService schemeService = ServiceLocator.getSchemeService();
                if (schemeService != null) {
                    schemeService.process(Uri.parse(url));
                }
            } else {
                PassUtils.openH5Page(url, false);
            }
            SpmMonitorWrap.behaviorClick(v.getContext(), "a144.b1358.c11141.d20525");
        }
    }
}
