/*
 * Opens a URL on click and records the click with a fixed spm id and the row position, ignoring
 * clicks that CommonUtils.isFastClick flags as too quick.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class UrlClickListener implements View.OnClickListener {
    final int position;

    @Override
    public final void onClick(View v) {
        if (! CommonUtils.isFastClick()) {
            AlipayUtils.executeUrl(url);

            // The template id is read from the zone when the click happens. It becomes "" when the
            // zone has no voucherInfo.
            SpmTracker2.trackCouponClick(v, "a144.b2606.c5925.d9431", zone.voucherInfo != null ? zone.voucherInfo.templateId : "", position);
        }
    }

    final String url;

    final ViewPassInfoAndOperationZone zone;

    UrlClickListener(ViewPassInfoAndOperationZone zone, String url, int position) {
        this.zone = zone;
        this.url = url;
        this.position = position;
    }
}
