/*
 * Click listener for an operation button in the pass operation zone: it runs the zone's second
 * operation for the bound voucher and records a click event tagged with the template id.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class OperationClickListener implements OnClickListener {
    final VoucherInfoNew voucher;
    final PassOperationZone zone;
    
    OperationClickListener(PassOperationZone poz, VoucherInfoNew vin) {
        this.zone = poz;
        this.voucher = vin;
    }

    public final void onClick(View view) {
        // Clicks that come too quickly after the previous one are dropped, so neither the
        // operation nor the tracking runs twice.
        if (!CommonUtils.isFastClick()) {
            PassOperationZone.doSecondOperation(this.zone, this.voucher);
            // Defaults to an empty id when the zone has no voucher, so tracking still fires.
            String templateId = "";
            if (this.zone.voucherInfo != null) {
                templateId = this.zone.voucherInfo.templateId;
            }
            SpmTracker2.trackCouponClick(view, "a144.b2606.c5938.d9441", templateId, -1);
        }
    }
}
