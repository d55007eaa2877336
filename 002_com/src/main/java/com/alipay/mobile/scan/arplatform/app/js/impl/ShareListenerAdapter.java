/*
 * Forwards a ShareManager share result to the owning ShareTask's JS callback, always with status
 * "OK" and that task's JsContext.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.mobile.scan.arplatform.app.share.ShareManager;

final class ShareListenerAdapter
  implements ShareManager.OnShareListener
{
  final ShareTask task;

  ShareListenerAdapter(ShareTask task)
  {
    this.task = task;
  }

  public final void onShare(String result)
  {
    this.task.callback.onResult("OK", result, this.task.context);
  }
}
