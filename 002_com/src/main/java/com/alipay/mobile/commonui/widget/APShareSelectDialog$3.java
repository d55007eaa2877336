/*
 * Cancel-button click handler that dismisses the owning dialog without reporting any selection.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

class APShareSelectDialog$3
  implements View.OnClickListener
{
  final APShareSelectDialog this$0;

  APShareSelectDialog$3(APShareSelectDialog dialog)
  {
    this.this$0 = dialog;
  }

  public void onClick(View view)
  {
    this.this$0.dismiss();
  }
}
