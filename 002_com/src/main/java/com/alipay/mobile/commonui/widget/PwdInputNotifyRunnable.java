package com.alipay.mobile.commonui.widget;

class PwdInputNotifyRunnable
  implements Runnable
{
  final PwdTextWatcher watcher;

  PwdInputNotifyRunnable(PwdTextWatcher watcher)
  {
    this.watcher = watcher;
  }

  public void run()
  {
    // Sends the text as it stands when this runs, 100 ms after the change, not as it was at the
    // change.
    this.watcher.box.listener.pwdInputed(this.watcher.box.boxId, this.watcher.box.editText.getEditableText());
  }
}
