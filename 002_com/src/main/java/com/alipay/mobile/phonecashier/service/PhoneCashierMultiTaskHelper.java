/*
 * Tracks phone cashier pay tasks and tears down their payment windows. handlePayTask marks
 * setting-type orders and hands the bean to a PhoneCashierMultiTaskRunnable on a new thread.
 * setTaskEnabled closes the window of currentBean and drops it from tasks, while setTaskVisible
 * closes the windows of every queued bean and then empties the queue. Both methods map a bean to a
 * trade key the same way, and neither closes a window once settingMode is on.
 */
package com.alipay.mobile.phonecashier.service;

import android.text.TextUtils;

import com.alipay.android.app.base.pay.PayEntrance;
import com.alipay.android.app.base.trade.Trade;
import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.Utils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class PhoneCashierMultiTaskHelper implements IPhoneCashierTaskHelper {
    /**
     * Created lazily under the class lock in getInstance, so concurrent first calls get one shared
     * helper.
     */
    private static volatile PhoneCashierMultiTaskHelper instance;
    PhoneCashierPayBean currentBean;
    /**
     * Queue of PhoneCashierPayBean objects; setTaskEnabled removes them one at a time and
     * setTaskVisible clears them all.
     */
    Deque           tasks       = new ArrayDeque();
    /**
     * Set here only to true, by handlePayTask for orders marked biz_type setting; while it is
     * true, neither teardown method exits a window.
     */
    boolean         settingMode = false;

    public static PhoneCashierMultiTaskHelper getInstance() {
        synchronized (PhoneCashierMultiTaskHelper.class) {
            if (instance == null) {
                LogUtils.record(4, "MspPayApp", "PhoneCashierMultiTaskHelper.getInstance");
                instance = new PhoneCashierMultiTaskHelper();
            }
            return instance;
        }
    }

    /**
     * The argument is not read, and the method returns quietly when there is no current bean. Any
     * exception is logged; one thrown before the removal step leaves the bean queued and current.
     */
    public final void setTaskEnabled(boolean paramBoolean) {
        try {
            if (this.currentBean != null) {
                String cOrder = Utils.AliyunSlot(this.currentBean.getOrderInfo());
                // Trade key is the hash of the Utils.AliyunSlot result, or 0 when that is null.
                // Example: a hash of 12345 stays 12345 when getBizId gives 0, but becomes 7 if
                // getBizId returns 7.
                int cOrderHashcode = (cOrder == null) ? 0 : cOrder.hashCode();
                // prefer the registered biz id over the raw hash when one exists
                int bizId = PayEntrance.getBizId(cOrderHashcode);
                if (bizId > 0) {
                    cOrderHashcode = bizId;
                }
                TradeManager tradeManager = TradeManager.getInstance();
                if (tradeManager.containsTrade(cOrderHashcode)) {
                    Trade _t = tradeManager.getTrade(cOrderHashcode);
                    if ((_t != null) && (!this.settingMode)) {
                        FlybirdWindowManager manager = FlyBirdTradeUiManager.getInstance().getWindowManager(cOrderHashcode);
                        if (manager != null) {
                            LogUtils.record(1, "clearCurrentPayTask", "windowManager.exit:" + cOrderHashcode);
                            manager.exit(null);
                        }
                    }
                }
                // Runs whether or not a window was exited, so the bean leaves the queue even when
                // no trade is registered under its key.
                this.tasks.remove(this.currentBean);
                this.currentBean = null;
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }
    }

    /**
     * Plain substring test on the order info; a null bean or empty info gives false.
     */
    static boolean isSettingBean(PhoneCashierPayBean payBean) {
        boolean bool = false;
        if (payBean != null) {
            String str = payBean.getOrderInfo();
            if (TextUtils.isEmpty(str)) {
                return bool;
            }
            if (str.contains("biz_type=\"setting\"")) {
                bool = true;
            }
        }
        return bool;
    }

    public final void setTaskVisible(boolean paramBoolean) {
        try {
            Iterator localIterator = this.tasks.iterator();
            while (localIterator.hasNext()) {
                PhoneCashierPayBean phoneCashierPayBean = (PhoneCashierPayBean) localIterator.next();
                if (phoneCashierPayBean != null) {
                    String cOrder = Utils.AliyunSlot(phoneCashierPayBean.getOrderInfo());

                    int cOrderHashCode = (cOrder == null) ? 0 : cOrder.hashCode();
                    int bizId = PayEntrance.getBizId(cOrderHashCode);
                    if (bizId > 0) {
                        cOrderHashCode = bizId;
                    }

                    TradeManager tradeManager = TradeManager.getInstance();
                    if (tradeManager.containsTrade(cOrderHashCode)) {
                        Trade trade = tradeManager.getTrade(cOrderHashCode);
                        // Retained trades keep their windows open, but their beans are still
                        // dropped by the clear below.
                        if ((trade != null) && (!trade.isRetained()) && (!this.settingMode)) {
                            FlybirdWindowManager manager = FlyBirdTradeUiManager.getInstance().getWindowManager(cOrderHashCode);
                            if (manager != null) {
                                LogUtils.record(1, "clearAllPayTasks", "windowManager.exit:" + cOrderHashCode);
                                manager.exit(null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }

        // Placed outside the try, so the state is reset even if closing a window threw partway
        // through the loop.
        this.currentBean = null;
        this.tasks.clear();
    }

    public final boolean handlePayTask(PhoneCashierPayBean paramPhoneCashierPayBean) {
        LogUtils.record(4, "phonecashier#MspPayApp", "PhoneCashierMultiTaskHelper.toPay");
        if (isSettingBean(paramPhoneCashierPayBean)) {
            this.settingMode = true;
        }
        // The return value is always true; the payment work runs on a new thread whose runnable
        // receives this helper and the bean.
        new Thread(new PhoneCashierMultiTaskRunnable(this, paramPhoneCashierPayBean)).start();
        return true;
    }
}
