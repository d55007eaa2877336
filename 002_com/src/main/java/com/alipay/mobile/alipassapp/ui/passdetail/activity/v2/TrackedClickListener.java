/*
 * A pass link listener that first runs the parent's click handling and then reports the click to
 * SpmTracker2, with a fixed spm id, the template id and the row position given at construction.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.framework.app.ActivityApplication;

final class TrackedClickListener extends PassLinkClickListener {

    private String templateId;
    private int position;

    TrackedClickListener(Context context, String type, String value, ActivityApplication activityApplication,
            int position, String templateIdVal) {
        super(context, type, value, activityApplication);
        this.templateId = templateIdVal;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The parent's handling runs before tracking, so the click is logged after the link action
        // has been dispatched.
        super.onClick(v);
        SpmTracker2.trackCouponClick(v, "a144.b2606.c5940.d9439", templateId, position);
    }

}
