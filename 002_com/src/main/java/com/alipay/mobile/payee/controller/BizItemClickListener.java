/*
 * Handles a click on one signed business item. It opens the item's url or scheme, resets its badge
 * to the point style with a count of zero, and, when the ad service exists, reports a click on the
 * signed space for the content object id and the red-dot object id, each only if present.
 */
package com.alipay.mobile.payee.controller;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.payee.model.BizItemSigned;
import com.alipay.mobile.payee.util.JumpUtil;

final class BizItemClickListener implements View.OnClickListener {

    final BizItemSigned item;
    final BizController controller;
    final BadgeView badge;

    BizItemClickListener(BizController controller, final BizItemSigned item, final BadgeView badge) {
        super();
        this.controller = controller;
        this.item = item;
        this.badge = badge;
    }

    @Override
    public final void onClick(View view) {
        JumpUtil.openUrlOrScheme(item.url);
        badge.setStyleAndMsgCount(BadgeStyle.POINT, 0);
        AdvertisementService adService = controller.adService;

        // A null service skips only the feedback; the jump and the badge reset have already
        // happened.
        if (adService != null) {
            if (item.mInternal.contentObjectId != null) {
                adService.userFeedback("payee_maincode_signed", item.mInternal.contentObjectId,
                        AdvertisementService.Behavior.CLICK);
            }

            if (item.mInternal.redDotObjectId != null) {
                adService.userFeedback("payee_maincode_signed", item.mInternal.redDotObjectId,
                        AdvertisementService.Behavior.CLICK);
            }

        }
    }

}
