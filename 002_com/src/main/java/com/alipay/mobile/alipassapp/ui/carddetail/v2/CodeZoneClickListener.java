/*
 * Opens a zoomed view of a card's barcode or QR code when the code zone is tapped. It passes the
 * bitmap and the isQrCode flag from BarcodeInfo to CodeZoomHelper, then logs an SPM click against
 * the current template id.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alipay.mobile.alipassapp.biz.model.BarcodeInfo;
import com.alipay.mobile.alipassapp.ui.helper.CodeZoomHelper;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class CodeZoneClickListener implements View.OnClickListener {

    final CodeZone zone;
    final BarcodeInfo info;

    CodeZoneClickListener(CodeZone zone, BarcodeInfo info) {
        this.zone = zone;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        Context context = zone.getContext();
        // The zoom helper needs a FragmentActivity. With any other context the tap does nothing
        // and is not tracked.
        if (context instanceof FragmentActivity) {
            CodeZoomHelper.showZoom((FragmentActivity) context,
                    info.qrBitmap, info.isQrCode);
            // SPM埋点 a144.b1960.c4092.d9425
            SpmTracker2.trackCouponClickDefault(view,
                    "a144.b1960.c4092.d9425", CardDetailActivity.templateId);
        }
    }
}
