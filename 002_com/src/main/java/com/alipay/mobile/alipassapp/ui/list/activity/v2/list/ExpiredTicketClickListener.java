/*
 * Title-bar click handler on the current ticket list; it records a click event and then opens the
 * expired-ticket list.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

/***
 * 点击事件<br>
 * 查看卡券过期列表
 *
 */
final class ExpiredTicketClickListener implements OnClickListener {
    final CurrentTicketActivity activity;

    ExpiredTicketClickListener(CurrentTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // For repeated taps flagged by isFastClick, both the tracking and the navigation are
        // skipped.
        if (!CommonUtils.isFastClick()) {
            SpmMonitorWrap.behaviorClick(activity, "a144.b1452.c2876.d4048");
            activity.gotoExpiredListActivity();
        }
    }
}
