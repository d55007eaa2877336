/*
 * Adapts a DataProviderTask to Runnable so DataProviderTask.execute can hand it to a scheduled
 * executor, where run calls the task's doInBackground.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider;

import com.alipay.android.hackbyte.ClassVerifier;

class DataProviderBackgroundRunnable
  implements Runnable
{
  final DataProvider.DataProviderTask task;

  DataProviderBackgroundRunnable(DataProvider.DataProviderTask task)
  {
    this.task = task;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public void run()
  {
    this.task.doInBackground();
  }
}
