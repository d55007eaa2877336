/*
 * Handles a tap on an extra entry by logging a click and then opening the entry's jumpUrl. The
 * click carries the entry's 1-based position together with its title, the group's traceId and
 * extInfo. Here logging comes before navigation, the reverse of the empty-data listener. Links
 * starting with "alipays" go through the SchemeService and are dropped when it is null; others
 * open as H5 pages.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.net.Uri;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.HashMap;

final class ExtraEntryClickListener implements View.OnClickListener {

    final int position;
    final CommonTipInfo tipInfo;
    final ExtraEntryView entryView;

    ExtraEntryClickListener(ExtraEntryView entryView, int position, CommonTipInfo tipInfo) {
        this.entryView = entryView;
        this.position = position;
        this.tipInfo = tipInfo;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            int position = this.position;
            String name = tipInfo.title;
            // The trace id is read through the owning ExtraEntryView, so its groupInfo must be set
            // before any tap.
            String traceId = this.entryView.groupInfo.traceId;
            String extInfo = tipInfo.extInfo;
            String spm = SpmTracker2.formatSpmCode("a144.b1358.c3027.%d", position + 1);
            SpmMonitorWrap.setViewSpmTag(spm, view);

            // Values go into the map as they are, so a null title, traceId or extInfo is stored as
            // null; HashMap accepts null values.
            HashMap<String, String> ext = new HashMap<String, String>();
            ext.put("name", name);
            ext.put("traceId", traceId);
            ext.put("extInfo", extInfo);

            SpmMonitorWrap.behaviorClick(view.getContext(), spm, ext);

            String jumpUrl = tipInfo.jumpUrl;
            // jumpUrl must be non-null here, because startsWith is called on it.
            if (jumpUrl.startsWith("alipays")) {
                SchemeService schemeService = ServiceLocator.getSchemeService();
                if (schemeService != null) {
                    schemeService.process(Uri.parse(jumpUrl));
                }
            } else {
                PassUtils.openH5Page(jumpUrl, false);
            }
        }
    }
}
