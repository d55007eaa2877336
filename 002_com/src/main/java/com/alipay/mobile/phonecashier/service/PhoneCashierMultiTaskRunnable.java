package com.alipay.mobile.phonecashier.service;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

/**
 * Starts one pay bean and records it in the helper's task list and as the current bean.
 */
final class PhoneCashierMultiTaskRunnable
  implements Runnable
{
  final PhoneCashierPayBean bean;
  final PhoneCashierMultiTaskHelper helper;

  PhoneCashierMultiTaskRunnable(PhoneCashierMultiTaskHelper paramPhoneCashierMultiTaskHelper, PhoneCashierPayBean paramPhoneCashierPayBean)
  {
    this.helper = paramPhoneCashierMultiTaskHelper;
    this.bean = paramPhoneCashierPayBean;
  }

  public final void run()
  {
    try
    {
        this.helper.tasks.add(bean);
        this.helper.currentBean = bean;
        // A finished bean reports success with a null result instead of starting again.
        if (this.bean.isFinished())
        {
          this.bean.getCallback().onPaySuccess(null);
        }
        else
        {
          MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().getMicroApplicationContext();
          PhoneCashierBootManager localPhoneCashierBootManager = new PhoneCashierBootManager(localMicroApplicationContext, bean.getBizParams(), this.bean.getOrderInfo());
          localPhoneCashierBootManager.start(this.bean.getCallback());
          this.bean.markStarted();
        }
    }
    catch (Throwable localThrowable)
    {
        LogUtils.printExceptionStackTrace(localThrowable);
    }
    finally
    {
        // Only setting beans clear the helper's setting mode, whether the start succeeded or
        // threw.
        if (PhoneCashierMultiTaskHelper.isSettingBean(this.bean))
            this.helper.settingMode = false;
    }
  }
}
