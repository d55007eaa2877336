/*
 * Runnable that carries out one queued pay request for PhoneCashierSingleTaskHelper. A bean
 * already finished is reported straight to its callback with a null result. Otherwise a
 * PhoneCashierBootManager is started in the top running app's context and the bean is marked
 * started. In every case it then clears the helper's isSetting or isPaying flag under the helper's
 * lock, so the helper can take the next request of that kind.
 */
package com.alipay.mobile.phonecashier.service;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

final class PayBeanTask
    implements Runnable
{
    final PhoneCashierPayBean payBean;
    final PhoneCashierSingleTaskHelper helper;

    PayBeanTask(PhoneCashierSingleTaskHelper pysth, PhoneCashierPayBean pplyb)
    {
        helper = pysth;
        payBean = pplyb;
    }

    public final void run()
    {
        try
        {
            if (payBean.isFinished())
            {
                payBean.getCallback().onPaySuccess(null);
            } else
            {
                MicroApplicationContext obj = LauncherApplicationAgent.getInstance()
                        .getMicroApplicationContext().findTopRunningApp().getMicroApplicationContext();
                (new PhoneCashierBootManager(obj, payBean.getBizParams(), payBean.getOrderInfo())).start(payBean.getCallback());
                // Marked only after start returns, so a start that throws leaves the bean
                // unmarked.
                payBean.markStarted();
            }
        }
        catch (Throwable throwable)
        {
            // A failure is only logged; the callback hears nothing, and the flag reset below still
            // runs.
            LogUtils.printExceptionStackTrace(throwable);
        }
        finally
        {
            synchronized (helper)
            {
                // The flag to clear depends on whether this bean is a settings request.
                if (PhoneCashierSingleTaskHelper.isSettingBean(payBean))
                {
                    helper.isSetting = false;
                } else
                {
                    helper.isPaying = false;
                }
            }
        }
    }
}
