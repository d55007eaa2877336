package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.ui.helper.CodeZoomHelper;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

/**
 * Click listener on a code zone that shows the bound barcode or QR bitmap enlarged and records a
 * click event with the current template id.
 */
final class ZoneLinkClickListener implements OnClickListener {
    final BarcodeInfo info;
    final PassOperationZone zone;
    
    ZoneLinkClickListener(PassOperationZone poz, BarcodeInfo barcodeinfo) {
        this.zone = poz;
        this.info = barcodeinfo;
    }

    public final void onClick(View view) {
        // The zone's context must be a FragmentActivity, otherwise this cast throws.
        CodeZoomHelper.showZoom((FragmentActivity) this.zone.getContext(), this.info.qrBitmap, this.info.isQrCode);
        // Empty id by default, so the event is still sent when the zone has no voucher.
        String templateId = "";
        if (this.zone.voucherInfo != null) {
            templateId = this.zone.voucherInfo.templateId;
        }
        SpmTracker2.trackCouponClick(view, "a144.b1960.c4092.d9425", templateId, -1);
    }
}
