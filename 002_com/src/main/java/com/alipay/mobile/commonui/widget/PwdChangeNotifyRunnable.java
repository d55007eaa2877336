package com.alipay.mobile.commonui.widget;

class PwdChangeNotifyRunnable
  implements Runnable
{
  final APSixNumberPwdInputBox$2 watcher;

  PwdChangeNotifyRunnable(APSixNumberPwdInputBox$2 watcher)
  {
    this.watcher = watcher;
  }

  public void run()
  {
    // Several posts within 100 ms all see the latest text, so only the first one reports it. The
    // rest find it equal to lastText.
    if (!this.watcher.this$0.currentText.equals(this.watcher.this$0.lastText))
    {
      this.watcher.this$0.lastText = this.watcher.this$0.currentText;
      this.watcher.this$0.changeListener.pwdInputed(this.watcher.this$0.boxId, this.watcher.this$0.editText.getEditableText());
    }
  }
}
