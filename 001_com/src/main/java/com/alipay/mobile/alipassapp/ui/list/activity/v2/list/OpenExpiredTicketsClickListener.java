/*
 * On click, logs a fixed behaviour code and asks the current ticket activity to go to its expired
 * list.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

final class OpenExpiredTicketsClickListener implements View.OnClickListener {
    final CurrentTicketActivity activity;

    @Override
    public final void onClick(View view) {
        // When CommonUtils.isFastClick returns true, the click is dropped before the log and the
        // navigation.
        if (CommonUtils.isFastClick()) return;
        SpmMonitorWrap.behaviorClick(this.activity, "a144.b1452.c2876.d4048");
        activity.gotoExpiredListActivity();
    }

    OpenExpiredTicketsClickListener(CurrentTicketActivity currentTicketActivity) {
        this.activity = currentTicketActivity;
    }
}
