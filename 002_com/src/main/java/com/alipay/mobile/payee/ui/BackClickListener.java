/*
 * Back button handler that runs the activity's back handling and then finishes the activity.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

final class BackClickListener
  implements View.OnClickListener
{
  final PayeeQRActivity activity;
  
  BackClickListener(PayeeQRActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View v)
  {
    this.activity.onBackPressed();
    this.activity.finish();
  }
}
