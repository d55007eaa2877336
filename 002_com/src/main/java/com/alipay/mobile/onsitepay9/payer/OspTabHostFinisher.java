/*
 * Adapts the PageFinishListener callback to the tab host: finishSelf simply finishes the held
 * OspTabHostActivity.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.onsitepay9.utils.PageFinishListener;

final class OspTabHostFinisher implements PageFinishListener {
    final OspTabHostActivity activity;

    OspTabHostFinisher(OspTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishSelf() {
        activity.finish();
    }
}
