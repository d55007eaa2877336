/*
 * Entry app for a cashier payment: it takes an order suffix from the launch or restart bundle and
 * either routes a synch-marked suffix to an already open cashier window or hands the payment to a
 * task helper. onCreate stores the bundle and picks the multi-task or single-task helper by
 * GlobalConstant.MULTI_TASK_ENABLED; onStart and onRestart then share doParseOrderSuffix and
 * toPay. toPay records cert-pay, scheme-pay and mqp scheme-pay details in ResultCodeInstance,
 * registers a scheme-pay callback keyed by external_info, and builds a PhoneCashierPayBean with
 * the callback found for the suffix. onStop posts MspPayFinishRunnable, and canRestart allows
 * restarts only while the sync switch is on.
 */
package com.alipay.mobile.phonecashier.apps;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.base.util.MspSyncSwitchUtil;
import com.alipay.android.app.flybird.ui.FlyBirdTradeUiManager;
import com.alipay.android.app.flybird.ui.FlybirdWindowManager;
import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.helper.MspSchemePayPhoneCashierCallback;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.android.app.ui.quickpay.util.ResultCodeInstance;
import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.phonecashier.service.IPhoneCashierTaskHelper;
import com.alipay.mobile.phonecashier.service.PhoneCashierMultiTaskHelper;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayAssist;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayBean;
import com.alipay.mobile.phonecashier.service.PhoneCashierSingleTaskHelper;

import java.net.URLDecoder;

public class MspPayApp extends ActivityApplication {

    /**
     * Replaced on each restart; onStart finishes the app at once when it is null.
     */
    private Bundle mParams;
    public static final String tag = "MspPayApp";
    private static final String H5_APP_ID = "20000067";
    public static final String MSP_APP_ID = "20000125";

    /**
     * 收银台支付任务处理器
     */
    private IPhoneCashierTaskHelper mHelper;
    /**
     * Marker that makes a suffix target an existing window instead of starting a new payment.
     */
    private static final String SYNCH_FILTER = "==synch==";
    boolean mIsFinishMspPayApp = false;
    /**
     * Created on the thread that constructs the app, so runnables posted in onStop run on that
     * thread's looper after onStop returns.
     */
    private Handler mPostHandler = new Handler();

    /*
     * (non-Javadoc)
     * 
     * @see com.alipay.mobile.framework.app.ActivityApplication#getEntryClassName()
     */
    @Override
    public String getEntryClassName() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onCreate(android.os
     * .Bundle)
     */
    @Override
    protected void onCreate(Bundle params) {
        // Logs the previous restart flag before it is reset below.
        LogUtils.record(8, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".onCreate",
                        "onCreate" + mIsOnRestart);
        mIsOnRestart = false;
        mParams = params;
        if (GlobalConstant.MULTI_TASK_ENABLED){
            mHelper = PhoneCashierMultiTaskHelper.getInstance();
        } else {
            mHelper = PhoneCashierSingleTaskHelper.getInstance();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onStart()
     */
    @Override
    protected void onStart() {
        LogUtils.record(8, "phonecashier#" + tag, tag + ".onStart", "onStart");
        String orderSuffix = null;
        if (mParams == null) {
            getMicroApplicationContext().finishApp("", MSP_APP_ID, null);
            return;
        }
        // 同时带appId和externalOrderSuffix时不传订单后缀
        if (!(mParams.containsKey("appId") && mParams
                .containsKey("externalOrderSuffix"))) {
            orderSuffix = mParams.getString("orderSuffix");
        }

        // The synch check uses the raw suffix even when the appId and externalOrderSuffix case has
        // dropped it, so a window action can still run; if no window matches, toPay gets the
        // possibly null orderSuffix.
        String rawOrderSuffix = mParams.getString("orderSuffix");
        if(!TextUtils.isEmpty(rawOrderSuffix) && rawOrderSuffix.contains(SYNCH_FILTER)){
        	if(doParseOrderSuffix(rawOrderSuffix)){
        		return;
        	}
        }
        toPay(orderSuffix);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onStop()
     */
    @Override
    protected void onStop() {
        LogUtils.record(8, "phonecashier#" + tag, tag + ".onStop", "onStop");
        // Posting defers the finish work until after onStop has returned.
        mPostHandler.post(new MspPayFinishRunnable(this));
    }

    /**
     * Set true in onRestart and cleared in onCreate, so it tells whether the current start came
     * through onRestart.
     */
    private boolean mIsOnRestart = false;
    public boolean isOnRestart()
    {
        LogUtils.record(8, "phonecashier#" + tag, tag + ".isOnRestart", "isOnRestart"+ mIsOnRestart);
        return mIsOnRestart;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onRestart(android
     * .os.Bundle)
     */
    @Override
    protected void onRestart(Bundle extras) {
        mIsOnRestart = true;
        LogUtils.record(8, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".onRestart", "onRestart" + " = true");
        mParams = extras;
        // Unlike onStart, the restart path keeps the suffix even when appId and
        // externalOrderSuffix are both present.
        String orderSuffix = mParams.getString("orderSuffix");
        if (!TextUtils.isEmpty(orderSuffix) && orderSuffix.contains(SYNCH_FILTER)
                && doParseOrderSuffix(orderSuffix)) {
            return;
        }
        // The helper task is made visible again before the new payment is handed over.
        mHelper.setTaskVisible(true);
        toPay(orderSuffix);
    }

    /**
     * 解析带窗口标识的订单后缀并在对应窗口执行动作，找到窗口时返回true
     */
    private boolean doParseOrderSuffix(String orderSuffix) {
        try {
            LogUtils.record(8, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".doParseOrderSuffix",
                    "doParseOrderSuffix");
            // 窗口标识位于==synch==之后，动作位于==action==之后，均以==结束

            String windowKey = null;
            // Example: abc==synch==123&x==action==%7B%7D== yields key 123&x; if a window is keyed
            // 123 the key becomes 123, the action decodes to {} and that window runs CashierMain
            // with bizContext {"action":{}}.
            if (orderSuffix.contains(SYNCH_FILTER)) {
                windowKey = orderSuffix.substring(orderSuffix
                        .indexOf(SYNCH_FILTER) + SYNCH_FILTER.length());

                if (windowKey.contains("==")) {
                    windowKey = windowKey.substring(0, windowKey.indexOf("=="));
                }
            }

            if (!TextUtils.isEmpty(windowKey)) {
                SparseArray windowList = FlyBirdTradeUiManager
                        .getInstance().getWindowManagers();
                int size = windowList.size();
                // There is no break, so when several window ids prefix the key the last one in
                // array order wins; when none match, the & cut below still isolates the number.
                for (int i = 0; i < size; i++) {
                    String batchId = String.valueOf(windowList.keyAt(i));
                    if (windowKey.startsWith(batchId)) {
                        windowKey = batchId;
                    }
                }
            }

            if (!TextUtils.isEmpty(windowKey) && windowKey.contains("&")) {
                windowKey = windowKey.substring(0, windowKey.indexOf("&"));
            }
            // A key that is missing or not numeric throws here and lands in the catch, so the
            // method returns false and the caller goes on to toPay.
            int winKey = Integer.parseInt(windowKey);

            FlybirdWindowManager manager = FlyBirdTradeUiManager.getInstance()
                    .getWindowManager(winKey);
            if (manager != null) {
                String action = null;
                if (orderSuffix.contains("==action==")) {
                    action = orderSuffix.substring(orderSuffix
                            .indexOf("==action==") + "==action==".length());
                    if (action.contains("==")) {
                        action = action.substring(0, action.indexOf("=="));
                    }
                    action = URLDecoder.decode(action, "utf-8");
                }

                if (!TextUtils.isEmpty(action)) {
                    // The decoded action is inserted as a raw JSON value, so it has to be valid
                    // JSON text on its own.
                    String bizcontext = "{\"action\":" + action + "}";
                    FlybirdActionType actionType = new FlybirdActionType(
                            FlybirdActionType.Type.CashierMain);
                    // Every event type of the CashierMain action receives the same bizContext.
                    FlybirdActionType.EventType[] eventTypes = actionType.getEventTypes();
                    for (FlybirdActionType.EventType eventType : eventTypes) {
                        eventType.setBizContext(bizcontext);
                    }

                    manager.executeOnloadAction(actionType);
                } else {
                    // Without an action the window reruns its plain CashierMain onload action.
                    manager.executeOnloadAction(new FlybirdActionType(
                            FlybirdActionType.Type.CashierMain));
                }

                return true;
            }
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
        }

        return false;
    }

    /**
     * Order matters: the ResultCodeInstance setters and the scheme-pay callback must be in place
     * before the callback lookup and handlePayTask at the end.
     */
    private void toPay(String orderSuffix)
    {
        int loglevel = 2;
        StatisticManager statisticManager = new StatisticManager();
        LogUtils.record(loglevel, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".toPay", "toPay");
        if (mParams.containsKey("certPaySession"))
        {
            String session = mParams.getString("certPaySession");
            String resultUrl = mParams.getString("certPayCallBackUrl");
            String paypid = mParams.getString("certPaypid");
            String target = mParams.getString("packageName");
            ResultCodeInstance.getInstance().setCertPayInfo(session,resultUrl,paypid,target);
        }
        if (mParams.containsKey("schemePaySession"))
        {
            String session = mParams.getString("schemePaySession");
            String desKey = mParams.getString("desKey");
            String packageName = mParams.getString("packageName");
            ResultCodeInstance.getInstance().setSchemePayInfo(session,desKey,packageName);
        }
        // mqpSchemePay holds Base64 (no line wrap) UTF-8 JSON; its external_info replaces
        // orderSuffix, so the callback registered below is the one looked up later in this method.
        if (mParams.containsKey("mqpSchemePay")) {
            try {
                if (null != statisticManager) {
                    statisticManager.recordEvent("schemePay", "enter", "");
                }
                String payload = mParams.getString("mqpSchemePay");
                payload = new String(Base64.decode(payload, Base64.NO_WRAP), "UTF-8");
                JSONObject json = JSON.parseObject(payload);
                String tid = json.getString("external_info");
                orderSuffix = tid;
                String callingPkgName = json.getString("pkgName");
                String mqpPayLoad = json.getString("session");
                ResultCodeInstance.MqpSchemePayContext context  = ResultCodeInstance.getSchemePayContext(tid);
                // A context already stored under the same tid is marked duplex before a fresh
                // context replaces it in the map.
                if (null != context)
                {
                    if (null != statisticManager) {
                        statisticManager.recordEvent("schemePay", "duplex", "");
                    }
                    context.duplex =  true;
                }
                context = new ResultCodeInstance.MqpSchemePayContext();
                context.resultCode =  Integer.MAX_VALUE;
                // elapsedRealtime is monotonic, so durations measured from this start time are
                // unaffected by wall-clock changes.
                context.startTime = SystemClock.elapsedRealtime();
                ResultCodeInstance.putSchemePayContext(tid,context);
                PhoneCashierPayAssist.getInstance().putCallback(tid,
                        new MspSchemePayPhoneCashierCallback(mqpPayLoad, callingPkgName, tid, context));
            } catch (Throwable t)
            {
                LogUtils.printExceptionStackTrace(t);
                // Any decode or parse failure abandons the payment; the app is destroyed only when
                // canRestart refuses a restart.
                if (!canRestart(null)) {
                    destroy(null);
                }
                return;
            }

        }
        // When the framework can find the H5 app by id, ResultCodeInstance is told so.
        if (getMicroApplicationContext() != null
                && getMicroApplicationContext().findAppById(H5_APP_ID) != null)
        {
            ResultCodeInstance.getInstance().setHasH5App();
            LogUtils.record(loglevel, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".toPay", "has_h5_app");
        }

        // The static flag is consumed once by the next toPay, which hides the helper task before
        // paying.
        if (mNeedClearTask) {
            mHelper.setTaskVisible(false);
            mNeedClearTask = false;
        }

        // callback may be null when nothing was registered for this suffix; the bean is built
        // regardless.
        PhoneCashierCallback callback = PhoneCashierPayAssist.getInstance().getCallback(
                orderSuffix);

        PhoneCashierPayBean bean = new PhoneCashierPayBean(callback,orderSuffix);
        // When the helper declines the task, the helper is fetched again by the current
        // MULTI_TASK_ENABLED setting; this payment is not retried.
        if (!(mHelper.handlePayTask(bean))) {
            if (GlobalConstant.MULTI_TASK_ENABLED){
                mHelper = PhoneCashierMultiTaskHelper.getInstance();
            } else {
                mHelper = PhoneCashierSingleTaskHelper.getInstance();
            }
        }

    }

    public static boolean mNeedClearTask = false;

    @Override
    protected void onDestroy(Bundle bundle) {
        LogUtils.record(8, "phonecashier#" + MspPayApp.tag, MspPayApp.tag + ".onDestroy", "onDestroy");

        if (mIsFinishMspPayApp) {
            mIsFinishMspPayApp = false;
        }

        // In single-task mode the helper's task is re-enabled when the app is destroyed.
        if (!GlobalConstant.MULTI_TASK_ENABLED){
            mHelper.setTaskEnabled(true);
        }

    }

    @Override
    public boolean canRestart(Bundle bundle) {
        // 仅在同步开关打开时允许重启
        if (MspSyncSwitchUtil.isSyncSwitchOn()){
            // With the switch on the base class decides; with it off restart is refused, which
            // also makes toPay destroy the app on a scheme-pay failure.
            return super.canRestart(bundle);
        }

        return false;
    }

}
