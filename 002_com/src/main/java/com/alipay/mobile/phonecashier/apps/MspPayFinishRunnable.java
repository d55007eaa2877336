/*
 * Finishes app 20000125 only when app 20000270 is the top running app, setting mIsFinishMspPayApp
 * first; otherwise run does nothing.
 */
package com.alipay.mobile.phonecashier.apps;

import android.text.TextUtils;

import com.alipay.mobile.framework.app.MicroApplication;

final class MspPayFinishRunnable
  implements Runnable
{
  final MspPayApp mspPayApp;

  MspPayFinishRunnable(MspPayApp paramMspPayApp)
  {
    this.mspPayApp = paramMspPayApp;
  }

  public final void run()
  {
    MicroApplication localMicroApplication = this.mspPayApp.getMicroApplicationContext().findTopRunningApp();
    // findTopRunningApp may return null, in which case nothing is finished.
    if ((localMicroApplication != null) && (TextUtils.equals(localMicroApplication.getAppId(), "20000270")))
    {
      this.mspPayApp.mIsFinishMspPayApp = true;
      this.mspPayApp.getMicroApplicationContext().finishApp("", "20000125", null);
    }
  }
}
