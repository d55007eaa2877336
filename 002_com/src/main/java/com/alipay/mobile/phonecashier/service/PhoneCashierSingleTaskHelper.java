package com.alipay.mobile.phonecashier.service;

import android.os.Binder;
import android.text.TextUtils;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.Utils;
import com.alipay.mobile.common.info.AppInfo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Serializes cashier requests so that one pay or one setting task runs at a time. Requests reach a
 * single worker thread through pendingQueue.
 */
public class PhoneCashierSingleTaskHelper implements IPhoneCashierTaskHelper
{
  private static PhoneCashierSingleTaskHelper instance = null;
  private PhoneCashierTaskThread taskThread = null;
  final BlockingQueue pendingQueue = new LinkedBlockingQueue();
  boolean isPaying = false;
  boolean isSetting = false;
  PhoneCashierPayBean currentBean;
  PhoneCashierBootManager bootManager;

  /**
   * Creates the singleton and starts its worker thread on the first call only. Later calls return
   * the same instance under the class lock.
   */
  public static PhoneCashierSingleTaskHelper getInstance()
  {
    synchronized (PhoneCashierSingleTaskHelper.class)
    {
      if (instance == null) {
        LogUtils.record(4, "phonecashier#MspPayApp", "PhoneCashierSingleTaskHelper.getInstance", "PhoneCashierSingleTaskHelper init");

        instance = new PhoneCashierSingleTaskHelper();
        GlobalConstant.DEBUG = AppInfo.getInstance().isDebuggable();
        instance.taskThread = new PhoneCashierTaskThread(instance);
        instance.taskThread.setName("phonecashierthread");
        LogUtils.record(4, "phonecashier#MspPayApp", "PhoneCashierSingleTaskHelper.init", "mThread start");
        instance.taskThread.start();
      }

      return instance;
    }
  }

  /**
   * A bean is a setting task only when its order info contains biz_type="setting". A null bean or
   * empty order info gives false.
   */
  static boolean isSettingBean(PhoneCashierPayBean paramPhoneCashierPayBean)
  {
    boolean isSetting = false;
    if (paramPhoneCashierPayBean != null)
    {
      String str = paramPhoneCashierPayBean.getOrderInfo();
      if ((!TextUtils.isEmpty(str)) && (str.contains("biz_type=\"setting\"")))
        isSetting = true;
    }
    return isSetting;
  }

  public final boolean handlePayTask(PhoneCashierPayBean bean)
  {
    boolean accepted = true;
    synchronized (this)
    {
        LogUtils.record(4, "phonecashier#MspPayApp", "PhoneCashierSingleTaskHelper.toPay", "phonecashier helper toPay mIsPaying =" + this.isPaying + " mIsSetting =" + this.isSetting);

        // While a payment is running, a new request is dropped but still reported as accepted.
        if (!this.isPaying)
        {
          if (isSettingBean(bean))
            this.isSetting = true;
          else
            this.isPaying = true;
          Thread.State localState = this.taskThread.getState();
          LogUtils.record(4, "phonecashier#MspPayApp", "PhoneCashierSingleTaskHelper.toPay", "state start");

          // A terminated worker can no longer drain the queue. The instance is cleared so the next
          // getInstance builds a fresh one, and this request is refused.
          if (localState == Thread.State.TERMINATED)
          {
              synchronized (PhoneCashierSingleTaskHelper.class)
              {
                  instance = null;
              }
              accepted = false;
          }
          else if ((this.isSetting) && (this.pendingQueue.isEmpty()))
          {
              new Thread(new PayBeanTask(this, bean)).start();
          }
          else
          {
              this.pendingQueue.add(bean);
          }
        }
    }
    return accepted;
  }

  /**
   * Ends the current task, then discards every request still waiting.
   */
  public final void setTaskVisible(boolean isVisible)
  {
      this.setTaskEnabled(isVisible);
      this.pendingQueue.clear();
  }

  /**
   * Closes the current bean's trade UI. The finally block always clears the busy flag that matches
   * currentBean, even on a null bean or an exception.
   */
  public final void setTaskEnabled(boolean enable) {
		try {
			if (this.currentBean == null)
				return;
			// The trade key is the hash of this slot value, or 0 when there is none. A positive
			// registered biz id replaces it.
			String bizNo = Utils.AliyunSlot(this.currentBean.getOrderInfo());
			int refer;
			if (bizNo == null)
				refer = 0;
			else
				refer = bizNo.hashCode();
			int bizId = PayEntrance.getBizId(refer);
			if (bizId > 0)
				refer = bizId;
			// Outside a Binder call this is the current process's own id.
			int currentPid = android.os.Binder.getCallingPid();
			TradeManager trademanager = TradeManager.getInstance();
			if (trademanager.containsTrade(refer) && trademanager.getTradeByBizId(refer) != null) {
				if (this.bootManager != null) {
					this.bootManager.finish(enable);
				}
				FlybirdWindowManager FlyBirdWindowManager2 = FlyBirdTradeUiManager
						.getInstance().getWindowManager(refer);
				if (FlyBirdWindowManager2 != null) {
					FlyBirdWindowManager2.exit(null);
				}
			}

			// Also closes any trade owned by the calling process, except while a setting task is
			// active.
			Trade trade;
			trade = trademanager.getTradeByPid(currentPid);
			if (trade != null && !this.isSetting) {
				if (this.bootManager != null) {
					this.bootManager.finish(enable);
				}
				refer = trade.getBizId();
				FlybirdWindowManager FlyBirdWindowManager = FlyBirdTradeUiManager
						.getInstance().getWindowManager(refer);
				if (FlyBirdWindowManager != null) {
					FlyBirdWindowManager.exit(null);
					LogUtils.record(4, "phonecashier#MspPayApp", "mInstance.init", "");
				}

			}
		} catch (Exception e) {
			LogUtils.printExceptionStackTrace(e);
		} finally {
			synchronized (this) {
				if (isSettingBean(this.currentBean))
					this.isSetting = false;
				else
					this.isPaying = false;
			}
		}
	}

}
