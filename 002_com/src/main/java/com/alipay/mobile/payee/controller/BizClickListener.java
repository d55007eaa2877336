/*
 * Handles a tap on the business view shown before signing. It opens the unsigned item's link. When
 * set to dismiss, it records the click for the current user and hides one of its two red-dot
 * images. It then reports a click to the advertisement service, but only when the controller has
 * both that service and unsigned info.
 */
package com.alipay.mobile.payee.controller;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.Behavior;
import com.alipay.mobile.payee.model.BizInfoUnsigned;
import com.alipay.mobile.payee.util.JumpUtil;
import com.alipay.mobile.payee.util.SharedPreferencesMgr;

final class BizClickListener implements OnClickListener {

    final BizController controller;
    final BizInfoUnsigned unsigned;
    /**
     * dismissOnClick decides whether the click is recorded and a dot is hidden, and useFirstView
     * picks which of the two dot views is hidden.
     */
    final boolean dismissOnClick;
    final boolean useFirstView;
    final ImageView firstRedDotView;
    final ImageView secondRedDotView;

    BizClickListener(BizController controller, BizInfoUnsigned unsigned, boolean dismissOnClick, boolean useFirstView,
            ImageView firstRedDotView, ImageView secondRedDotView) {
        this.controller = controller;
        this.unsigned = unsigned;
        this.dismissOnClick = dismissOnClick;
        this.useFirstView = useFirstView;
        this.firstRedDotView = firstRedDotView;
        this.secondRedDotView = secondRedDotView;
    }

    public void onClick(View v) {
        JumpUtil.openUrlOrScheme(this.unsigned.url);

        if (dismissOnClick) {
            SharedPreferencesMgr.markBizViewClicked(controller.activity.userId);
            if (useFirstView) {
                firstRedDotView.setVisibility(View.GONE);
            } else {
                secondRedDotView.setVisibility(View.GONE);
            }
        }

        // The feedback reads controller.unsignedInfo rather than the unsigned field, so the id
        // reported is whichever unsigned info the controller holds at click time.
        if (controller.adService != null && controller.unsignedInfo != null) {
            controller.adService.userFeedback("payee_maincode_before_sign", controller.unsignedInfo.objectId, Behavior.CLICK);
        }
    }
}
