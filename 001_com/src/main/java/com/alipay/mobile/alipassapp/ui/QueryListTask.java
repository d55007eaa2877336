/*
 * Background task that runs BusinessAlipassList_.queryList with a stored request and refresh flag.
 * The two strings and a zero go to the Task base constructor.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class QueryListTask extends Task {
  final boolean refresh;
  final PassBaseInfoListReq request;
  final BusinessAlipassList_ list;

  QueryListTask(BusinessAlipassList_ businessAlipassList_, String str, String str2, PassBaseInfoListReq passBaseInfoListReq, boolean z) {
    super(str, 0, str2);
    this.list = businessAlipassList_;
    this.request = passBaseInfoListReq;
    this.refresh = z;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void execute() {
    try {
      this.list.queryList(this.request, this.refresh);
    } catch (Throwable th) {
      // Anything thrown is passed, with the current thread, to the process-wide default uncaught
      // handler instead of escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
    }
  }
}
