/*
 * Runnable that starts the given Intent through AlipayUtils and then asks the CardDetailActivity
 * to schedule a delayed refresh. The refresh is requested only after startActivity returns.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Intent;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

final class StartIntentTask implements Runnable {

    final CardDetailActivity activity;
    final Intent intent;

    StartIntentTask(CardDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        AlipayUtils.startActivity(intent);
        activity.scheduleDelayedRefresh();
    }
}
