package com.alipay.mobile.commonui.widget;

class PwdInputNotifyRunnable
  implements Runnable
{
  final APSixNumberPwdInputBox$2 watcher;

  PwdInputNotifyRunnable(APSixNumberPwdInputBox$2 watcher)
  {
    this.watcher = watcher;
  }

  public void run()
  {
    // Sends the text as it stands when this runs, 100 ms after the change, not as it was at the
    // change.
    this.watcher.this$0.listener.pwdInputed(this.watcher.this$0.boxId, this.watcher.this$0.editText.getEditableText());
  }
}
