/*
 * Menu click handler that starts an RPC pairing ShareCodeQueryRunnable with
 * ShareCodeQuerySubscriber, logs the click and closes the drop menu.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.payee.util.SpmHelper;

final class CreateBillClickListener
  implements View.OnClickListener
{
  final PayeeQRActivity activity;
  
  CreateBillClickListener(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    new RpcRunner(new ShareCodeQueryRunnable(this.activity), new ShareCodeQuerySubscriber(this.activity)).start();
    SpmHelper.clickTransferPayEntry8821();
    // Requires floatMenu to exist already.
    this.activity.floatMenu.hideDrop();
  }
}
