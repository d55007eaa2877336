/*
 * Opens the action URL of a space object when its view is clicked; the object is fixed when the
 * listener is built.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class SpaceObjectClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;
    final SpaceObjectInfo info;

    SpaceObjectClickListener(BarcodePayLiteFragment fragmentVar, SpaceObjectInfo infoVar) {
        fragment = fragmentVar;
        info = infoVar;
    }
    public final void onClick(View v) {
        ServiceUtil2.openUrl(info.actionUrl);
    }
}
