/*
 * RPC executor tied to the transfer-out activity; the base context and progress view go straight
 * to RpcExcutor, and its excute step returns null for any arguments.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;

public final class FundTransferOutActivity$1 extends RpcExcutor
{
  final FundTransferOutActivity activity;

  public FundTransferOutActivity$1(FundTransferOutActivity activity, Activity baseContext, View progressView)
  {
    super(baseContext, progressView);
    this.activity = activity;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final Object excute(Object[] args)
  {
    return null;
  }
}
