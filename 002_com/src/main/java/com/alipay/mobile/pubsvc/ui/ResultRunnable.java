/*
 * Carries a server result and a flag, and passes both to the activity through callSuperResultTask.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

final class ResultRunnable implements Runnable {

    final PublicResult result;
    final boolean flag;
    final FunctionSettingActivity_ activity;

    ResultRunnable(FunctionSettingActivity_ activity, PublicResult publicResult, boolean flag) {
        this.activity = activity;
        this.result = publicResult;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // A finishing activity drops the result, so replies that arrive after it closes do not
        // reach it through this path.
        if (!activity.isFinishing())
            FunctionSettingActivity_.callSuperResultTask(activity, result, flag);
    }
}
