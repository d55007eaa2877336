/*
 * Records one failed RPC request as a behaviour event. The API name, error code and message
 * captured at construction become parameters one to three when run() executes, so the task can be
 * queued and run later.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class RpcRequestErrorLogTask
  implements Runnable
{
  final String apiName;
  final int errorCode;
  final String errorMessage;

  RpcRequestErrorLogTask(String paramString1, int paramInt, String paramString2)
  {
    this.apiName = paramString1;
    this.errorCode = paramInt;
    this.errorMessage = paramString2;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-rpc-request-error");
    localBehavor.setSeedID("scan.rqe");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(this.apiName);
    // String.valueOf turns the code into decimal text, so 404 is sent as "404" and a negative code
    // keeps its minus sign.
    localBehavor.setParam2(String.valueOf(this.errorCode));
    localBehavor.setParam3(this.errorMessage);
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
