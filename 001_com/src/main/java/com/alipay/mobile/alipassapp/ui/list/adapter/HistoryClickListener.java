/*
 * Opens the history list screen when the history entry is tapped. Taps that arrive too close
 * together are dropped, and each accepted tap logs a behavior click before the activity starts.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.ui.list.activity.KbHistoryListActivity;

public final class HistoryClickListener implements View.OnClickListener {

    final PassListDelegate owner;
    public HistoryClickListener(PassListDelegate owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Repeated quick taps return early, so a double tap starts only one activity and logs one
        // click.
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Click event
        SpmMonitorWrap.behaviorClick(owner.context, "a5.b12.c8.d8");

        AlipayUtils.startActivity(new Intent(owner.context, KbHistoryListActivity.class));
    }

}
