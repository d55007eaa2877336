/*
 * Runnable that rethrows the stored RpcException on whatever thread runs it; DataLoadHandler uses
 * it to move a caught failure off its own thread.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.common.rpc.RpcException;

final class RpcExceptionThrower implements Runnable {
  private final DataLoadHandler handler;
  private final RpcException error;

  RpcExceptionThrower(DataLoadHandler dataHandler, RpcException exception) {
    this.handler = dataHandler;
    this.error = exception;
  }

  public final void run() {
    throw error;
  }

}
