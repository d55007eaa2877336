/*
 * Shows the add-failed message as a short toast on the preview activity; showAddFailToast posts it
 * with runOnUiThread so callers on other threads can use it.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.widget.SimpleToast;

final class AddFailToastRunnable
  implements Runnable
{
  final AlipassPreviewActivity activity;

  AddFailToastRunnable(AlipassPreviewActivity paramAlipassPreviewActivity)
  {
    this.activity = paramAlipassPreviewActivity;
  }

  public final void run()
  {
    SimpleToast.makeToast(this.activity, R.string.alipass_add_failed_msg, 0).show();
  }
}
