/*
 * On click, logs a fixed behaviour code and asks the current pass list activity to go to its
 * expired list.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

final class OpenExpiredPassesClickListener implements View.OnClickListener {
    final CurrentPassListActivity activity;

    @Override
    public final void onClick(View view) {
        // When CommonUtils.isFastClick returns true, nothing is logged and nothing opens.
        if (CommonUtils.isFastClick()) return;
        SpmMonitorWrap.behaviorClick(this.activity, "a144.b1451.c2620.d3565");
        activity.gotoExpiredListActivity();
    }

    OpenExpiredPassesClickListener(CurrentPassListActivity currentPassListActivity) {
        this.activity = currentPassListActivity;
    }
}
