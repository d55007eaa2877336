package com.alipay.mobile.commonui.widget;

class PwdChangeNotifyRunnable
  implements Runnable
{
  final PwdTextWatcher watcher;

  PwdChangeNotifyRunnable(PwdTextWatcher watcher)
  {
    this.watcher = watcher;
  }

  public void run()
  {
    // Several posts within 100 ms all see the latest text, so only the first one reports it. The
    // rest find it equal to lastText.
    if (!this.watcher.box.currentText.equals(this.watcher.box.lastText))
    {
      this.watcher.box.lastText = this.watcher.box.currentText;
      this.watcher.box.changeListener.pwdInputed(this.watcher.box.boxId, this.watcher.box.editText.getEditableText());
    }
  }
}
