/*
 * On a click, runs the zone's button action for the captured voucher and then records the click
 * with a fixed spm id and position -1, skipping clicks that CommonUtils.isFastClick flags.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class VoucherOperationClickListener implements View.OnClickListener {
    final ViewPassInfoAndOperationZone zone;
    final VoucherInfoNew voucherInfo;

    VoucherOperationClickListener(ViewPassInfoAndOperationZone zone, VoucherInfoNew voucherInfo) {
        this.zone = zone;
        this.voucherInfo = voucherInfo;
    }

    @Override
    public final void onClick(View v) {
        if (! CommonUtils.isFastClick()) {
            ViewPassInfoAndOperationZone.doBtnClickAction(zone, voucherInfo);

            // The tracked template id comes from the zone's current voucherInfo, not from the
            // voucher captured here, and is "" when that is null.
            SpmTracker2.trackCouponClick(v, "a144.b2606.c5937.d9442", zone.voucherInfo != null ? zone.voucherInfo.templateId : "", -1);

        }
    }
}
