/*
 * Handles a tap on one half of a two-entry row. Unless the tap is a fast repeat click, it records
 * a click for the entry's index and opens the tip's jump URL. A URL starting with "alipays" goes
 * through the scheme service, and any other URL opens as a web page.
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

final class TwoExtraEntryClickListener implements View.OnClickListener {
    final TwoExtraEntryView view;
    final int position;
    final CommonTipInfo tipInfo;
    /**
     * The owning row view only supplies the context for click tracking. The position is 0 for the
     * left entry and 1 for the right.
     */
    TwoExtraEntryClickListener(TwoExtraEntryView view, int position, CommonTipInfo tipInfo) {
        this.view = view;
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

        SpmTracker2.trackSpmClick(this.view.getContext(), position);
        final String jumpUrl = tipInfo.jumpUrl;
        if (!jumpUrl.startsWith("alipays")) {
            PassUtils.openWebPage(jumpUrl, false);
        } else {
            SchemeService schemeService = ServiceLocator.getSchemeService();
            // If the scheme service cannot be found, the URL is dropped after the click has
            // already been tracked.
            if (schemeService != null) {
                schemeService.process(Uri.parse(jumpUrl));
            }
        }
    }
}
