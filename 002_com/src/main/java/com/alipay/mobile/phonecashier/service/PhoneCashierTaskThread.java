package com.alipay.mobile.phonecashier.service;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Worker that takes beans off the helper's queue one at a time and never exits the loop.
 */
final class PhoneCashierTaskThread extends Thread
{
  final PhoneCashierSingleTaskHelper helper;

  PhoneCashierTaskThread(PhoneCashierSingleTaskHelper paramPhoneCashierSingleTaskHelper)
  {
    this.helper = paramPhoneCashierSingleTaskHelper;
  }

  @Override
  public final void run()
  {
    while (true)
    {
      try
      {
        // Blocks until a bean is queued. currentBean is published here so setTaskEnabled can read
        // it.
        this.helper.currentBean = ((PhoneCashierPayBean)this.helper.pendingQueue.take());
        // A bean that is already finished reports success with a null result instead of starting
        // again.
        if (this.helper.currentBean.isFinished())
        {
          this.helper.currentBean.getCallback().onPaySuccess(null);
        }
        else
        {
          MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().getMicroApplicationContext();
          this.helper.bootManager = new PhoneCashierBootManager(localMicroApplicationContext, this.helper.currentBean.getBizParams(), this.helper.currentBean.getOrderInfo());
          this.helper.bootManager.start(this.helper.currentBean.getCallback());
          this.helper.currentBean.markStarted();
        }
      }
      catch (Throwable localThrowable)
      {
        LogUtils.printExceptionStackTrace(localThrowable);
      }
      finally
      {
        // On success or failure, this frees the helper for the next request. Which flag is cleared
        // depends on whether the bean is a setting task.
        synchronized (this.helper)
        {
          if (PhoneCashierSingleTaskHelper.isSettingBean(this.helper.currentBean))
            this.helper.isSetting = false;
          else
            this.helper.isPaying = false;
        }
      }
    }
  }
}
