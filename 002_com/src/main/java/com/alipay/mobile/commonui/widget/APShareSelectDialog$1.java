/*
 * Dismisses the owning dialog when the share panel's background is touched, but only while the
 * dialog is still showing.
 */
package com.alipay.mobile.commonui.widget;

class APShareSelectDialog$1
  implements APShareSelectDialog$OnTouchBackgroundListener
{
  final APShareSelectDialog this$0;

  APShareSelectDialog$1(APShareSelectDialog dialog)
  {
    this.this$0 = dialog;
  }

  public void OnTouch()
  {
    if (this.this$0 == null)
      return;

    if (this.this$0.isShowing())
      this.this$0.dismiss();
  }
}
