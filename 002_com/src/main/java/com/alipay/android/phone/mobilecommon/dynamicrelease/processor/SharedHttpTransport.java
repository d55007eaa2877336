/*
 * Transport that hands every request to the HttpManager owned by the LauncherRpcConfig that
 * created it, returning that manager's Future unchanged.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Transport;

import java.util.concurrent.Future;

class SharedHttpTransport
  implements Transport
{
  final LauncherRpcConfig outer;

  SharedHttpTransport(LauncherRpcConfig outer)
  {
    this.outer = outer;
  }

  public Future execute(Request request)
  {
    return this.outer.httpManager.execute(request);
  }
}
