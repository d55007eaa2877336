package com.alipay.mobile.commonui.widget;

class APSixNumberPwdInputBox$2$1
  implements Runnable
{
  final APSixNumberPwdInputBox$2 this$1;

  APSixNumberPwdInputBox$2$1(APSixNumberPwdInputBox$2 watcher)
  {
    this.this$1 = watcher;
  }

  public void run()
  {
    // Sends the text as it stands when this runs, 100 ms after the change, not as it was at the
    // change.
    this.this$1.this$0.listener.pwdInputed(this.this$1.this$0.boxId, this.this$1.this$0.editText.getEditableText());
  }
}
