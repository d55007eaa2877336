/*
 * Background task that runs queryList on the list screen with a stored request and refresh flag.
 * It is keyed by an id and a serial so that the executor can track it.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class PassBaseInfoListTask extends BackgroundExecutor.Task {

    PassBaseInfoListTask(BusinessAlipassList_ list, String id, String serial, PassBaseInfoListReq request, boolean refresh) {
        // A delay of 0 lets the task start as soon as it is picked up; tasks that share a serial
        // run one after another.
        super(id, 0, serial);
        this.list = list;
        this.request = request;
        this.refresh = refresh;
    }

    final BusinessAlipassList_ list;
    final PassBaseInfoListReq request;
    final boolean refresh;

    @Override
    public final void execute() {
        try {
            list.queryList(request, refresh);
            return;
        } catch (Throwable exception) {
            // Any throwable is passed to the default uncaught handler, so it is not lost inside
            // the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
        }
    }
}
