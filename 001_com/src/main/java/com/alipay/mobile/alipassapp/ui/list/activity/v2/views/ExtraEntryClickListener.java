/*
 * Handles a tap on an extra-entry item. After the fast-click check, it records a click for the
 * item's position and opens the tip's jump URL. URLs that start with "alipays" go to the scheme
 * service, and any other URL opens as a web page.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.net.Uri;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.framework.service.common.SchemeService;

final class ExtraEntryClickListener implements View.OnClickListener {
    final CommonTipInfo tipInfo;
    final int position;
    final ExtraEntryItem entryItem;
    /**
     * The position is the index reported to click tracking, and the tip supplies the target URL.
     */
    ExtraEntryClickListener(ExtraEntryItem entryItem, int position, CommonTipInfo tipInfo) {
        this.entryItem = entryItem;
        this.position = position;
        this.tipInfo = tipInfo;
        // Never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        SpmTracker2.trackSpmClick(entryItem.getContext(), position);
        final String jumpUrl = tipInfo.jumpUrl;
        if (!jumpUrl.startsWith("alipays")) {
            PassUtils.openWebPage(jumpUrl, false);
        } else {
            SchemeService schemeService = ServiceLocator.getSchemeService();
            // With no scheme service available, the tap is tracked but goes nowhere.
            if (schemeService != null) {
                schemeService.process(Uri.parse(jumpUrl));
            }
        }
    }
}
