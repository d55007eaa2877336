package com.alipay.mobile.commonui.widget;

class APSixNumberPwdInputBox$2$2
  implements Runnable
{
  final APSixNumberPwdInputBox$2 this$1;

  APSixNumberPwdInputBox$2$2(APSixNumberPwdInputBox$2 watcher)
  {
    this.this$1 = watcher;
  }

  public void run()
  {
    // Several posts within 100 ms all see the latest text, so only the first one reports it. The
    // rest find it equal to lastText.
    if (!this.this$1.this$0.currentText.equals(this.this$1.this$0.lastText))
    {
      this.this$1.this$0.lastText = this.this$1.this$0.currentText;
      this.this$1.this$0.changeListener.pwdInputed(this.this$1.this$0.boxId, this.this$1.this$0.editText.getEditableText());
    }
  }
}
