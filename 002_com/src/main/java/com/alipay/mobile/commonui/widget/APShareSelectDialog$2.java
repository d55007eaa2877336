/*
 * Reports a plain share-type selection to the dialog's listener, if one is set, and then dismisses
 * the dialog even when no listener exists.
 */
package com.alipay.mobile.commonui.widget;

class APShareSelectDialog$2
  implements APShareSelectDialog$OnShareSelectListener
{
  final APShareSelectDialog this$0;

  APShareSelectDialog$2(APShareSelectDialog dialog)
  {
    this.this$0 = dialog;
  }

  public void onSelect(int shareType)
  {
    if (this.this$0.shareSelectListener != null)
      this.this$0.shareSelectListener.onSelect(shareType);

    this.this$0.dismiss();
  }
}
