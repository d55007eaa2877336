/*
 * Success counterpart of DataProviderFailureRunnable: run by DataProviderTask.dispatchSuccess, it
 * removes the task's callback on the main thread and passes the result to onSuccess if the
 * callback was still registered.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

class DataProviderSuccessRunnable
  implements Runnable
{
  final DataProvider.DataProviderTask task;
  final Object result;

  DataProviderSuccessRunnable(DataProvider.DataProviderTask task, Object result)
  {
    this.task = task;
    this.result = result;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    DataProviderCallback callback = this.task.provider.removeCallback(this.task);
    if (callback != null)
      callback.onSuccess(this.result);
  }
}
