/*
 * Menu click handler that logs two tracking events, starts PayeeActivityNew through the micro
 * application context for the current app, then hides the drop menu, which must already exist.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper;

final class OpenNewPayeeClickListener
  implements View.OnClickListener
{
  final PayeeQRActivity activity;
  
  OpenNewPayeeClickListener(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    LegacySpm.logReceiveCharge();
    SpmHelper.clickTransferPayEntry2207();
    Intent intent = new Intent(this.activity, PayeeActivityNew.class);
    this.activity.mMicroApplicationContext.startActivity(this.activity.mApp, intent);
    this.activity.floatMenu.hideDrop();
  }
}
