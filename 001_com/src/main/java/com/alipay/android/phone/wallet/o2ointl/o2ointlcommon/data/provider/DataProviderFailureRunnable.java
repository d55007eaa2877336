/*
 * Run on the main thread by DataProviderTask.dispatchFailure: it claims the task's callback from
 * its provider and reports the error, doing nothing if the callback was already removed or
 * cleared.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;

class DataProviderFailureRunnable
  implements Runnable
{
  final DataProvider.DataProviderTask task;
  final O2oError error;

  DataProviderFailureRunnable(DataProvider.DataProviderTask task, O2oError error)
  {
    this.task = task;
    this.error = error;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    DataProviderCallback callback = this.task.provider.removeCallback(this.task);
    if (callback != null)
      callback.onFailure(this.error);
  }
}
