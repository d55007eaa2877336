/*
 * Runnable that rethrows a stored exception as RpcException on whichever thread runs it. A stored
 * exception of another type makes the cast throw ClassCastException instead.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.RpcException;

final class RpcExceptionTask implements Runnable {
  final GetPresentActivityF activity;
  final Exception exception;

  RpcExceptionTask(GetPresentActivityF getPresentActivityF, Exception exception) {
    this.activity = getPresentActivityF;
    this.exception = exception;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    throw (RpcException) this.exception;
  }
}
