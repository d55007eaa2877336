/*
 * Click listener that opens the action URL of the SpaceObjectInfo it was created with; which view
 * was clicked makes no difference.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class SpaceInfoClickListener implements View.OnClickListener {
    final SpaceObjectInfo info;
    final BarcodePayFragment fragment;

    SpaceInfoClickListener(BarcodePayFragment barcodePayFragment, SpaceObjectInfo spaceObjectInfo) {
        this.fragment = barcodePayFragment;
        this.info = spaceObjectInfo;
    }

    public final void onClick(View view) {
        // actionUrl is read from info at click time, not at construction.
        ServiceUtil2.openUrl(this.info.actionUrl);
    }
}
