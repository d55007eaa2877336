/*
 * Opens ExpiredCardListActivity from the current card list when the view is clicked, and logs the
 * click under a fixed behaviour code first.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

final class OpenExpiredCardsClickListener implements View.OnClickListener {
    final CurrentCardListActivity activity;

    @Override
    public final void onClick(View view) {
        // When CommonUtils.isFastClick returns true, the click is dropped before both the log and
        // the navigation.
        if (CommonUtils.isFastClick()) return;
        SpmMonitorWrap.behaviorClick(this.activity, "a144.b1450.c2450.d3561");
        activity.startActivity(new Intent(activity, ExpiredCardListActivity.class));
    }

    OpenExpiredCardsClickListener(CurrentCardListActivity currentCardListActivity) {
        this.activity = currentCardListActivity;
    }
}
