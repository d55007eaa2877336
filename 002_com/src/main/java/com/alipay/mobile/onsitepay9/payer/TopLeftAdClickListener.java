/*
 * Click handler for the top-left text ad. It opens the ad object's action URL, then reports a
 * CLICK feedback for that object under the top-left text space code.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class TopLeftAdClickListener implements View.OnClickListener {
    final LorrezoPaySuccessActivity activity;
    final SpaceObjectInfo spaceObject;

    TopLeftAdClickListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, SpaceObjectInfo spaceObjectInfo) {
        this.activity = lorrezoPaySuccessActivity;
        this.spaceObject = spaceObjectInfo;
    }

    public final void onClick(View v) {
        ServiceUtil2.openUrl(this.spaceObject.actionUrl);
        // The feedback code is the same LORREZO_PAYSUCCESS_TOPLEFT_TEXT space that
        // SpaceInfoDispatcher2 routes to renderTopLeftText.
        ServiceUtil2.getAdvertisementService().userFeedback("LORREZO_PAYSUCCESS_TOPLEFT_TEXT", this.spaceObject.objectId, "CLICK");
    }
}
