/*
 * Handles a tap on a tip shown in the empty-list view. It opens the tip's jumpUrl first, then
 * reports a click whose SPM code depends on the pass type and the tip's position. Links starting
 * with "alipays" go to the SchemeService from ServiceLocator and are dropped if that service is
 * null. Any other link opens as an H5 page.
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

public final class EmptyDataClickListener implements View.OnClickListener {
    final OffersListEmptyDataView view;
    final CommonTipInfo tipInfo;
    final int position;
    final String passType;

    public EmptyDataClickListener(OffersListEmptyDataView view, CommonTipInfo tipInfo, int position, String passType) {

        this.view = view;
        this.tipInfo = tipInfo;
        this.position = position;
        this.passType = passType;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils.isFastClick flags are ignored entirely, so neither navigation nor
        // logging happens for them.
        if (!CommonUtils.isFastClick()) {
            String jumpUrl = tipInfo.jumpUrl;
            // tipInfo.jumpUrl must be non-null, because startsWith is called on it directly.
            if (jumpUrl.startsWith("alipays")) {
                SchemeService schemeService = ServiceLocator.getSchemeService();
                if (schemeService != null) {
                    schemeService.process(Uri.parse(jumpUrl));
                }
            } else {
                PassUtils.openH5Page(jumpUrl, false);
            }

            int position = this.position;

            String passType = this.passType;

            // The default pattern covers every type except "card" and "ticket". That includes
            // "voucher" from OffersListEmptyDataView.getPassType, and also null, because
            // equalsIgnoreCase on the literal returns false for null.
            String fmt = "a144.b1451.c4921.%d";
            if ("card".equalsIgnoreCase(passType)) {
                fmt = "a144.b1450.c4920.%d";
            } else if ("ticket".equalsIgnoreCase(passType)) {
                fmt = "a144.b1452.c13150.%d";
            }

            // Position is 0-based, so the first tip (position 0) is reported with 1.
            String spm = SpmTracker2.formatSpmCode(fmt, position + 1);
            SpmMonitorWrap.setViewSpmTag(spm, v);
            SpmMonitorWrap.behaviorClick(v.getContext(), spm);
        }
    }
}
