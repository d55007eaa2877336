/*
 * Supplies the payee account icon as a rounded-corner bitmap, decoding the drawable through the
 * activity's resources each time call() runs.
 */
package com.alipay.mobile.payee.ui;

import android.graphics.BitmapFactory;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.RounderBorderImagePlugin;
import com.alipay.mobile.payee.util.fp.Function0;

final class AccountIconLoader
  implements Function0
{
  final PayeeQRActivity activity;
  
  AccountIconLoader(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  public final Object call()
  {
    return RounderBorderImagePlugin.roundCorners(BitmapFactory.decodeResource(activity.getResources(), R.drawable.payee_account_icon));
  }
}
